package com.galroto.ce.soap50.webservices.rbac;

/**
 * Bean carrying the operation clusters of a role over SOAP.
 */
public class RoleClusterSoapList
{
    private RoleClusterSoapRow[] mDataRows;

    public RoleClusterSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(RoleClusterSoapRow[] dataRows)
    {
        mDataRows = dataRows;
    }
}
