// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

public class NoSuchFilterException extends Exception
{
    public NoSuchFilterException(String message)
    {
        super(message);
    }
}
