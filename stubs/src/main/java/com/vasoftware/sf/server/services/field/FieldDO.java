// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * A tracker field: where it is, its member name in the artifact, how it is shown, its defaults.
 * Default users are held by their user ids.
 */
public class FieldDO extends ObjectDO
{
    private FolderPath mFolderPath;
    private FolderKey mFolderId;
    private String mMemberName;
    private String mName;
    private String mValueType;
    private boolean mIsRequired;
    private boolean mIsDisabled;
    private boolean mIsHiddenOnCreate;
    private int mDisplayLines;
    private int mDisplaySize;
    private String mUserFilter;
    private FieldDisplayType mFieldDisplayType;
    private String mDefaultTextValue;
    private FieldValueDO[] mFieldValues;
    private String[] mDefaultUserKeys;

    public FieldDO()
    {
        super(ObjectKey.class);
    }

    public FolderPath getFolderPath()
    {
        return mFolderPath;
    }

    public void setFolderPath(FolderPath folderPath)
    {
        mFolderPath = folderPath;
    }

    public FolderKey getFolderId()
    {
        return mFolderId;
    }

    public void setFolderId(FolderKey folderId)
    {
        mFolderId = folderId;
    }

    public String getMemberName()
    {
        return mMemberName;
    }

    public void setMemberName(String memberName)
    {
        mMemberName = memberName;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public String getValueType()
    {
        return mValueType;
    }

    public void setValueType(String valueType)
    {
        mValueType = valueType;
    }

    public boolean getIsRequired()
    {
        return mIsRequired;
    }

    public void setIsRequired(boolean isRequired)
    {
        mIsRequired = isRequired;
    }

    public boolean getIsDisabled()
    {
        return mIsDisabled;
    }

    public void setIsDisabled(boolean isDisabled)
    {
        mIsDisabled = isDisabled;
    }

    public boolean getIsHiddenOnCreate()
    {
        return mIsHiddenOnCreate;
    }

    public void setIsHiddenOnCreate(boolean isHiddenOnCreate)
    {
        mIsHiddenOnCreate = isHiddenOnCreate;
    }

    public int getDisplayLines()
    {
        return mDisplayLines;
    }

    public void setDisplayLines(int displayLines)
    {
        mDisplayLines = displayLines;
    }

    public int getDisplaySize()
    {
        return mDisplaySize;
    }

    public void setDisplaySize(int displaySize)
    {
        mDisplaySize = displaySize;
    }

    public String getUserFilter()
    {
        return mUserFilter;
    }

    public void setUserFilter(String userFilter)
    {
        mUserFilter = userFilter;
    }

    public FieldDisplayType getFieldDisplayType()
    {
        return mFieldDisplayType;
    }

    public void setFieldDisplayType(FieldDisplayType fieldDisplayType)
    {
        mFieldDisplayType = fieldDisplayType;
    }

    public String getDefaultTextValue()
    {
        return mDefaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue)
    {
        mDefaultTextValue = defaultTextValue;
    }

    public FieldValueDO[] getFieldValues()
    {
        return mFieldValues;
    }

    public void setFieldValues(FieldValueDO[] fieldValues)
    {
        mFieldValues = fieldValues;
    }

    public String[] getDefaultUserKeys()
    {
        return mDefaultUserKeys;
    }

    public void setDefaultUserKeys(String[] defaultUserKeys)
    {
        mDefaultUserKeys = defaultUserKeys;
    }
}
