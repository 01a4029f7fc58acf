package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for an operation that the session's user may not do.
 */
public class PermissionDeniedFault extends AxisFault
{
    public PermissionDeniedFault(String message)
    {
        super(message);
    }
}
