package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for an object that isn't there.
 */
public class NoSuchObjectFault extends AxisFault
{
    public NoSuchObjectFault(Exception e)
    {
        super(e.getMessage());
    }

    public NoSuchObjectFault(String message)
    {
        super(message);
    }
}
