// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.user;

public class InvalidUsernameException extends Exception
{
    public InvalidUsernameException(String message)
    {
        super(message);
    }
}
