// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

/**
 * The columns of a list, by member name.
 */
public interface FilterableCollection
{
    public StringFilterable getStringFilterable(String memberName) throws NoSuchFilterException;

    public FieldValueFilterable getFieldValueFilterable(String memberName)
        throws NoSuchFilterException;

    public MultiselectFilterable getMultiselectFilterable(String memberName)
        throws NoSuchFilterException;
}
