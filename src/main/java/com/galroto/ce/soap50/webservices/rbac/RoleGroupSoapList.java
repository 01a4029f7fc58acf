package com.galroto.ce.soap50.webservices.rbac;

/**
 * Bean carrying role and group pairs over SOAP.
 */
public class RoleGroupSoapList
{
    private RoleGroupSoapRow[] mDataRows;

    public RoleGroupSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(RoleGroupSoapRow[] dataRows)
    {
        mDataRows = dataRows;
    }
}
