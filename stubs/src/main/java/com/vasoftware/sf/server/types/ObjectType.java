// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * Type of a server object; its key class has a public constructor taking the GUID.
 */
public class ObjectType
{
    private final Class mKeyClass;

    public ObjectType(Class keyClass)
    {
        mKeyClass = keyClass;
    }

    public Class getKeyClass()
    {
        return mKeyClass;
    }
}
