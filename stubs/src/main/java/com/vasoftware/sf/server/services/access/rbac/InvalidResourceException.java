// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

public class InvalidResourceException extends Exception
{
    public InvalidResourceException(String message)
    {
        super(message);
    }
}
