// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.util;

public class StringUtil
{
    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
}
