// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common;

public class ObjectAlreadyExistsException extends Exception
{
    public ObjectAlreadyExistsException(String message)
    {
        super(message);
    }
}
