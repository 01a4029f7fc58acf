// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common;

public class NoSuchObjectException extends Exception
{
    public NoSuchObjectException(String message)
    {
        super(message);
    }
}
