package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for a filter that can't be applied.
 */
public class InvalidFilterFault extends AxisFault
{
    public InvalidFilterFault(String message)
    {
        super(message);
    }
}
