// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

public class StringFilter extends Filter
{
    private StringFilter(StringFilterable column, String operator, String value)
    {
        super(column, operator, "'" + value + "'");
    }

    public static StringFilter newEqualsFilter(StringFilterable column, String value)
    {
        return new StringFilter(column, "=", value);
    }

    public static StringFilter newContainsFilter(StringFilterable column, String value)
    {
        return new StringFilter(column, "contains", value);
    }
}
