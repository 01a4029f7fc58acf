/*
 * Carries a role over SOAP as a JavaBean: its title, description and owning project id, added to
 * the common fields inherited from ObjectSoapDO, such as the id, creator and version that the
 * tests read back.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDO;

/**
 * SOAP bean of a role.
 */
public class RoleSoapDO extends ObjectSoapDO
{
    private String mTitle;
    private String mDescription;
    private String mProjectId;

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

    public String getProjectId()
    {
        return mProjectId;
    }

    public void setProjectId(String projectId)
    {
        mProjectId = projectId;
    }
}
