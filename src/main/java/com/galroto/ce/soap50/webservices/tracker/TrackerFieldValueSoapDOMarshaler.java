package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FieldValueKey;

/**
 * Translates between TrackerFieldValueSoapDO and FieldValueDO objects.
 */
public class TrackerFieldValueSoapDOMarshaler implements SoapMarshaler {

   // private constructor to ensure singleton
   private TrackerFieldValueSoapDOMarshaler() {}

   /**
    * One stateless instance is shared by all callers, since marshaling a value needs no session or
    * per-call state.
    */
   private static SoapMarshaler smInstance = new TrackerFieldValueSoapDOMarshaler();

   public static SoapMarshaler getInstance() {
      return smInstance;
   }

   /**
    * Creates a new FieldValueDO and populates it from the specified SOAP object
    * 
    * @param soapObject
    * @return a FieldValueDO object
    */
   public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
      TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
      FieldValueDO rmiDO = new FieldValueDO();
      protectedSoapToRmi(soapDO, rmiDO);
      return rmiDO;
   }

   /**
    * Populates a FieldValueDO object with information from the specified SOAP transfer object
    *
    * @param soapObject containing the information to translate
    * @param rmiObject to receive the information
    */
   protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
      TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
      FieldValueDO rmiDO = (FieldValueDO) rmiObject;

      // A missing SOAP id stays a null key instead of becoming a key wrapping null.
      if (soapDO.getId() != null) {
         rmiDO.setId(new FieldValueKey(soapDO.getId()));
      }
      else {
         rmiDO.setId(null);
      }
      rmiDO.setValue(soapDO.getValue());
      rmiDO.setIsDefault(soapDO.getIsDefault());
      rmiDO.setValueClass(soapDO.getValueClass());
   }

   /**
    * Creates a new TrackerFieldValueSoapDO and populates it from the
    * specified RMI object
    *
    * @param rmiObject
    * @return a TrackerFieldValueSoapDO object
    */
   public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
      TrackerFieldValueSoapDO soapDO = new TrackerFieldValueSoapDO();
      FieldValueDO rmiDO = (FieldValueDO) rmiObject;
      protectedRmiToSoap(soapDO, rmiDO);
      return soapDO;
   }

   /**
    * Populates the specified SOAP object from the specified RMI object.
    *
    * @param soapObject
    * @param rmiObject
    */
   protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
      TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
      FieldValueDO rmiDO = (FieldValueDO) rmiObject;

      soapDO.setValue(rmiDO.getValue());
      soapDO.setValueClass(rmiDO.getValueClass());
      soapDO.setIsDefault(rmiDO.getIsDefault());
      // The RMI value must carry an id, and its GUID string becomes the SOAP id.
      soapDO.setId(rmiDO.getId().getGuid());
   }
}
