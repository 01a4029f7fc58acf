/*
 * One user as sent over SOAP, holding the username and full name that UserSoapListMarshaler copies
 * from a server UserRow.
 */
package com.galroto.ce.soap50.webservices.cemain;

/**
 * A user in a UserSoapList.
 */
public class UserSoapRow
{
    private String mUserName;
    private String mFullName;

    public String getUserName()
    {
        return mUserName;
    }

    public void setUserName(String userName)
    {
        mUserName = userName;
    }

    public String getFullName()
    {
        return mFullName;
    }

    public void setFullName(String fullName)
    {
        mFullName = fullName;
    }
}
