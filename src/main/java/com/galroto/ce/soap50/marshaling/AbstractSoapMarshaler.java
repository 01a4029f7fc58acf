package com.galroto.ce.soap50.marshaling;

/**
 * Base of the marshalers of lists and rows, which have no common data to transfer: subclasses
 * copy their own fields, then call these.
 */
public abstract class AbstractSoapMarshaler implements SoapMarshaler
{
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
    }
}
