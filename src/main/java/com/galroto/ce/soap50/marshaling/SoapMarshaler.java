package com.galroto.ce.soap50.marshaling;

/**
 * Converts between the server's data objects (RMI) and SOAP beans.
 */
public interface SoapMarshaler
{
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException;

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException;
}
