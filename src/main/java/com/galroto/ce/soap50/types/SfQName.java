package com.galroto.ce.soap50.types;

import javax.xml.namespace.QName;

/**
 * The QNames of the SOAP beans: one namespace for all, the class's short name as the local part.
 */
public class SfQName
{
    private static final String NAMESPACE = "http://schema.galroto.com/ce/soap50/type";

    public static QName getQName(Class beanClass)
    {
        String name = beanClass.getName();
        return new QName(NAMESPACE, name.substring(name.lastIndexOf('.') + 1));
    }
}
