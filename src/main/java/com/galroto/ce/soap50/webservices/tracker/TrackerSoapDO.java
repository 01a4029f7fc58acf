package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP data object for Trackers. Since trackers are folders, they extend FolderSoapDO.
 */
public class TrackerSoapDO extends FolderSoapDO {

   /**
    * The name of the member in an artifact that holds value being used for auto assignment
    */
   private String autoAssignField;

   /**
    * With auto assignments, user gives preference to users who will automatically get tasks
    * assigned to them, along with the values in the autoAssignField mapped to them.
    * autoAssignField and assignments always must be used together.
    */
   private SoapNamedValues assignments;

   public String getAutoAssignField() {
      return autoAssignField;
   }

   public void setAutoAssignField(String autoAssignField) {
      this.autoAssignField = autoAssignField;
   }

   public SoapNamedValues getAssignments() {
      return assignments;
   }

   public void setAssignments(SoapNamedValues assignments) {
      this.assignments = assignments;
   }

   /**
    * Register type mapping for all of the types embedded in this object that are not primitives.
    *
    * @param call
    */
   public static void registerTypeMappings(Call call) {
      // Registers this bean under its SfQName, using the same class/QName pair for the serializer
      // and the deserializer. It then registers the types it embeds, SoapNamedValues for
      // assignments and the FolderSoapDO types, so Axis can serialize every nested value.
      Class            myClass = TrackerSoapDO.class;
      QName            qn = SfQName.getQName(myClass);
      call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                               new BeanDeserializerFactory(myClass, qn));
      SoapNamedValues.registerTypeMappings(call);
      FolderSoapDO.registerTypeMappings(call);
   }

}
