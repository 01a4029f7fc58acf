// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;

import java.util.Date;

/**
 * Base of the server's data objects: key, type, audit fields and version.
 */
public class ObjectDO
{
    private final ObjectType mType;
    private ObjectKey mId;
    private String mCreatedBy;
    private Date mCreatedDate;
    private String mLastModifiedBy;
    private Date mLastModifiedDate;
    private int mVersion;

    protected ObjectDO(Class keyClass)
    {
        mType = new ObjectType(keyClass);
    }

    public ObjectType getType()
    {
        return mType;
    }

    public ObjectKey getId()
    {
        return mId;
    }

    public void setId(ObjectKey id)
    {
        mId = id;
    }

    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy)
    {
        mCreatedBy = createdBy;
    }

    public Date getCreatedDate()
    {
        return mCreatedDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        mCreatedDate = createdDate;
    }

    public String getLastModifiedBy()
    {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        mLastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate()
    {
        return mLastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        mLastModifiedDate = lastModifiedDate;
    }

    public int getVersion()
    {
        return mVersion;
    }

    public void setVersion(int version)
    {
        mVersion = version;
    }
}
