/*
 * Bean that Axis serializes to send an array of user rows, as UserSoapListMarshaler fills it.
 */
package com.galroto.ce.soap50.webservices.cemain;

/**
 * Bean carrying user rows over SOAP.
 */
public class UserSoapList
{
    private UserSoapRow[] mDataRows;

    public UserSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(UserSoapRow[] dataRows)
    {
        mDataRows = dataRows;
    }
}
