// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.user;

public class UserRow
{
    private final String mUsername;
    private final String mFullName;

    public UserRow(String username, String fullName)
    {
        mUsername = username;
        mFullName = fullName;
    }

    public String getUsername()
    {
        return mUsername;
    }

    public String getFullName()
    {
        return mFullName;
    }
}
