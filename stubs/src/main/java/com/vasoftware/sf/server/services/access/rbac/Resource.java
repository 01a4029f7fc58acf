// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

/**
 * What an operation cluster of a role applies to: a resource type ("folder", "taskGroup", ...,
 * or "*") and a value (a folder path in the role's project, or "*").
 */
public class Resource
{
    public static final Resource WILDCARD = new Resource("*", "*");

    private final String mType;
    private final String mValue;

    public Resource(String type, String value)
    {
        mType = type;
        mValue = value;
    }

    public String getValue()
    {
        return mValue;
    }

    public boolean equals(Object o)
    {
        return o instanceof Resource && toString().equals(o.toString());
    }

    public int hashCode()
    {
        return toString().hashCode();
    }

    public String toString()
    {
        return mType + ":" + mValue;
    }
}
