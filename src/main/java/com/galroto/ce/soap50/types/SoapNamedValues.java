/*
 * Bean that carries name and value pairs over SOAP, with a static hook that registers its Axis
 * bean serializer and deserializer, under its QName, on a client Call.
 */
package com.galroto.ce.soap50.types;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Names with their values, as two arrays of the same length.
 */
public class SoapNamedValues
{
    /**
     * The name at index i pairs with the value at index i of mValues, but neither setter checks
     * that the two lengths match.
     */
    private String[] mNames;
    private String[] mValues;

    public String[] getNames()
    {
        return mNames;
    }

    public void setNames(String[] names)
    {
        mNames = names;
    }

    public String[] getValues()
    {
        return mValues;
    }

    public void setValues(String[] values)
    {
        mValues = values;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = SoapNamedValues.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
