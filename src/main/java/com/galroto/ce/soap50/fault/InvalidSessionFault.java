package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for a session id that the server doesn't know.
 */
public class InvalidSessionFault extends AxisFault
{
    public InvalidSessionFault(String message)
    {
        super(message);
    }
}
