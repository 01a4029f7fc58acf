// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

public class NumericFilter extends Filter
{
    private NumericFilter(StringFilterable column, Integer value)
    {
        super(column, "=", value);
    }

    public static NumericFilter newEqualFilter(StringFilterable column, Integer value)
    {
        return new NumericFilter(column, value);
    }
}
