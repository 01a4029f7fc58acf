// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

/**
 * A column holding a field value's id; getStringFilterable() filters on the value's text.
 */
public class FieldValueFilterable extends StringFilterable
{
    public FieldValueFilterable(String name)
    {
        super(name);
    }

    public StringFilterable getStringFilterable()
    {
        return new StringFilterable(this + ".value");
    }
}
