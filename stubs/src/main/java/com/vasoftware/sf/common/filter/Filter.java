// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

/**
 * A condition on one column: it holds the criterion and prints it.
 */
public class Filter
{
    private final String mCriterion;

    protected Filter(Object column, String operator, Object value)
    {
        mCriterion = column + " " + operator + " " + value;
    }

    public String toString()
    {
        return mCriterion;
    }
}
