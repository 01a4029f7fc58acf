// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.RoleKey;

public class RoleRow
{
    private final RoleKey mId;
    private final String mTitle;
    private final String mDescription;

    public RoleRow(RoleKey id, String title, String description)
    {
        mId = id;
        mTitle = title;
        mDescription = description;
    }

    public RoleKey getId()
    {
        return mId;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getDescription()
    {
        return mDescription;
    }
}
