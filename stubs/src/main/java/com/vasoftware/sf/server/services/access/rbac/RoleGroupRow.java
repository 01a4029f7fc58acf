// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.RoleKey;

/**
 * A group bound to a role in a scope (the project's id).
 */
public class RoleGroupRow
{
    private final RoleKey mRole;
    private final ObjectKey mGroup;
    private final String mGroupName;
    private final String mScope;

    public RoleGroupRow(RoleKey role, ObjectKey group, String groupName, String scope)
    {
        mRole = role;
        mGroup = group;
        mGroupName = groupName;
        mScope = scope;
    }

    public RoleKey getRole()
    {
        return mRole;
    }

    public ObjectKey getGroup()
    {
        return mGroup;
    }

    public String getGroupName()
    {
        return mGroupName;
    }

    public String getScope()
    {
        return mScope;
    }
}
