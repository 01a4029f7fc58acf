/*
 * SOAP bean of a folder. It adds no fields of its own, only those it inherits, plus the call that
 * maps it to its QName and Axis bean serializers on a client Call.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean of a folder.
 */
public class FolderSoapDO extends ObjectSoapDO
{
    public static void registerTypeMappings(Call call)
    {
        Class myClass = FolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
