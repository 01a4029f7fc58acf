/*
 * A bean that carries an array of RoleSoapRow values for SOAP transport. It also has a helper that
 * registers its Axis bean serializer and deserializer under the QName supplied by SfQName.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleSoapList
{
    /**
     * Null until setDataRows is called. The array is stored and returned exactly as given.
     */
    RoleSoapRow[] mDataRows;

    public RoleSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(RoleSoapRow[] rows)
    {
        mDataRows = rows;
    }

    /**
     * Registers this class and then RoleSoapRow on the same Call, so the nested row type can be
     * serialized as well.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = RoleSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
        RoleSoapRow.registerTypeMappings(call);
    }
}
