/*
 * Bean that Axis serializes to send an array of group rows, as GroupSoapListMarshaler fills it.
 */
package com.galroto.ce.soap50.webservices.cemain;

/**
 * Bean carrying group rows over SOAP.
 */
public class GroupSoapList
{
    private GroupSoapRow[] mDataRows;

    public GroupSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(GroupSoapRow[] dataRows)
    {
        mDataRows = dataRows;
    }
}
