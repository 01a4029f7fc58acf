package com.galroto.ce.soap50.marshaling;

/**
 * Raised when an object can't be marshaled. Unchecked, so that a marshaler may leave it out of
 * its throws clause.
 */
public class SoapMarshalingException extends RuntimeException
{
    public SoapMarshalingException(String message)
    {
        super(message);
    }

    public SoapMarshalingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
