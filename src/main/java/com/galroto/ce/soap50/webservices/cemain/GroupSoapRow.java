/*
 * One group as sent over SOAP: its id, taken from the group's guid by GroupSoapListMarshaler, and
 * its full name.
 */
package com.galroto.ce.soap50.webservices.cemain;

/**
 * A group in a GroupSoapList.
 */
public class GroupSoapRow
{
    private String mId;
    private String mFullName;

    public String getId()
    {
        return mId;
    }

    public void setId(String id)
    {
        mId = id;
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
