// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

/**
 * A column that can be filtered on, by its name.
 */
public class StringFilterable
{
    private final String mName;

    public StringFilterable(String name)
    {
        mName = name;
    }

    public String toString()
    {
        return mName;
    }
}
