/*
 * SOAP bean of one tracker field. On top of the common object fields it holds the field's name,
 * value type and field type, three flags, display lines and size, a user filter, a text default,
 * default usernames and the array of the field's values. It has only plain getters and setters;
 * unlike FolderSoapDO, it has no method that registers a type mapping.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.webservices.tracker.TrackerFieldValueSoapDO;

/**
 * SOAP bean of a tracker field.
 */
public class TrackerFieldSoapDO extends ObjectSoapDO
{
    private String mName;
    private String mValueType;
    /**
     * The three flags are primitive booleans, so any flag that is not set reads false; their
     * getters use the get prefix, not is.
     */
    private boolean mRequired;
    private boolean mDisabled;
    private boolean mHiddenOnCreate;
    /**
     * The display sizes are ints and read 0 when they are never set.
     */
    private int mDisplayLines;
    private int mDisplaySize;
    private String mUserFilter;
    private String mFieldType;
    private String mDefaultTextValue;
    /**
     * Holds TrackerFieldValueSoapDO beans from the tracker package; the setter stores the array as
     * given and the getter returns that same array, with no copy made.
     */
    private TrackerFieldValueSoapDO[] mFieldValues;
    /**
     * Plain username strings, stored as given like the other array.
     */
    private String[] mDefaultUsernames;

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

    public boolean getRequired()
    {
        return mRequired;
    }

    public void setRequired(boolean required)
    {
        mRequired = required;
    }

    public boolean getDisabled()
    {
        return mDisabled;
    }

    public void setDisabled(boolean disabled)
    {
        mDisabled = disabled;
    }

    public boolean getHiddenOnCreate()
    {
        return mHiddenOnCreate;
    }

    public void setHiddenOnCreate(boolean hiddenOnCreate)
    {
        mHiddenOnCreate = hiddenOnCreate;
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

    public String getFieldType()
    {
        return mFieldType;
    }

    public void setFieldType(String fieldType)
    {
        mFieldType = fieldType;
    }

    public String getDefaultTextValue()
    {
        return mDefaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue)
    {
        mDefaultTextValue = defaultTextValue;
    }

    public TrackerFieldValueSoapDO[] getFieldValues()
    {
        return mFieldValues;
    }

    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues)
    {
        mFieldValues = fieldValues;
    }

    public String[] getDefaultUsernames()
    {
        return mDefaultUsernames;
    }

    public void setDefaultUsernames(String[] defaultUsernames)
    {
        mDefaultUsernames = defaultUsernames;
    }
}
