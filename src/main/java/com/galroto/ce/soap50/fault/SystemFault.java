package com.galroto.ce.soap50.fault;

import org.apache.axis.AxisFault;

/**
 * Fault for an error of the server itself.
 */
public class SystemFault extends AxisFault
{
}
