// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.access;

public class NoSuchOperationClusterException extends Exception
{
    public NoSuchOperationClusterException(String message)
    {
        super(message);
    }
}
