package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for an object, or a binding, that is there already.
 */
public class ObjectAlreadyExistsFault extends AxisFault
{
    public ObjectAlreadyExistsFault(Exception e)
    {
        super(e.getMessage());
    }
}
