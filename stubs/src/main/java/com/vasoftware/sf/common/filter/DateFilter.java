// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFilter extends Filter
{
    private DateFilter(StringFilterable column, String operator, Date value)
    {
        super(column, operator, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value));
    }

    public static DateFilter newBeforeFilter(StringFilterable column, Date value)
    {
        return new DateFilter(column, "before", value);
    }

    public static DateFilter newAfterFilter(StringFilterable column, Date value)
    {
        return new DateFilter(column, "after", value);
    }
}
