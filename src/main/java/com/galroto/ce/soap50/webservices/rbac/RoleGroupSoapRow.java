/*
 * Bean of one binding, holding the role id, group id and project id as plain strings; these are
 * the rows of the RoleGroupSoapList that listGroupRolesByProject returns.
 */
package com.galroto.ce.soap50.webservices.rbac;

/**
 * A group bound to a role in a project.
 */
public class RoleGroupSoapRow
{
    private String mRoleId;
    private String mGroupId;
    private String mProjectId;

    public String getRoleId()
    {
        return mRoleId;
    }

    public void setRoleId(String roleId)
    {
        mRoleId = roleId;
    }

    public String getGroupId()
    {
        return mGroupId;
    }

    public void setGroupId(String groupId)
    {
        mGroupId = groupId;
    }

    public String getProjectId()
    {
        return mProjectId;
    }

    public void setProjectId(String projectId)
    {
        mProjectId = projectId;
    }
}
