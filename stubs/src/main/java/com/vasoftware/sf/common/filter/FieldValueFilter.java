// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

import java.util.Arrays;

public class FieldValueFilter extends Filter
{
    private FieldValueFilter(FieldValueFilterable column, String[] values)
    {
        super(column, "in", Arrays.asList(values));
    }

    public static FieldValueFilter newInFilter(FieldValueFilterable column, String[] values)
    {
        return new FieldValueFilter(column, values);
    }
}
