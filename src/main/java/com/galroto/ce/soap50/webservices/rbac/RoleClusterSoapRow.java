package com.galroto.ce.soap50.webservices.rbac;

/**
 * An operation cluster of a role, and the folder it is on ("" for none).
 */
public class RoleClusterSoapRow
{
    private String mClusterName;
    private String mFolderId;

    public String getClusterName()
    {
        return mClusterName;
    }

    public void setClusterName(String clusterName)
    {
        mClusterName = clusterName;
    }

    public String getFolderId()
    {
        return mFolderId;
    }

    public void setFolderId(String folderId)
    {
        mFolderId = folderId;
    }
}
