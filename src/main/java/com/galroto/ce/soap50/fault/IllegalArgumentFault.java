/*
 * AxisFault for a rejected argument, built from a plain message, from an argument name and a
 * reason, or from another exception's message.
 */
package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for an argument that the operation can't take.
 */
public class IllegalArgumentFault extends AxisFault
{
    public IllegalArgumentFault(String message)
    {
        super(message);
    }

    public IllegalArgumentFault(String argument, String message)
    {
        super("Illegal argument " + argument + ": " + message);
    }

    public IllegalArgumentFault(Exception e)
    {
        super(e.getMessage());
    }
}
