// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The AND of the filters added to it.
 */
public class FilterAndCombiner extends Filter
{
    private final List mFilters = new ArrayList();

    public FilterAndCombiner()
    {
        super(null, null, null);
    }

    public void add(Filter filter)
    {
        mFilters.add(filter);
    }

    public String toString()
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < mFilters.size(); i++)
        {
            s.append(i == 0 ? "" : " AND ").append(mFilters.get(i));
        }
        return s.toString();
    }
}
