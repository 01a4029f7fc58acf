// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FieldValueKey;

/**
 * One of the values that a select field offers.
 */
public class FieldValueDO
{
    private FieldValueKey mId;
    private String mValue;
    private boolean mIsDefault;
    private String mValueClass;

    public FieldValueKey getId()
    {
        return mId;
    }

    public void setId(FieldValueKey id)
    {
        mId = id;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        mValue = value;
    }

    public boolean getIsDefault()
    {
        return mIsDefault;
    }

    public void setIsDefault(boolean isDefault)
    {
        mIsDefault = isDefault;
    }

    public String getValueClass()
    {
        return mValueClass;
    }

    public void setValueClass(String valueClass)
    {
        mValueClass = valueClass;
    }
}
