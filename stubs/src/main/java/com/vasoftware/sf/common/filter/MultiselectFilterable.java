// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

/**
 * A column holding the ids of several field values.
 */
public class MultiselectFilterable extends StringFilterable
{
    public MultiselectFilterable(String name)
    {
        super(name);
    }
}
