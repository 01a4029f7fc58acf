// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;

public class RoleDO extends ObjectDO
{
    private String mTitle;
    private String mDescription;
    private ProjectPath mCreatedInProject;

    public RoleDO()
    {
        super(RoleKey.class);
    }

    public RoleKey key()
    {
        return (RoleKey) getId();
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    public ProjectPath getCreatedInProject()
    {
        return mCreatedInProject;
    }

    public void setCreatedInProject(ProjectPath createdInProject)
    {
        mCreatedInProject = createdInProject;
    }
}
