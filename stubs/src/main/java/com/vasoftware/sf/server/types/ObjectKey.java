// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * Key of a server object: its GUID.
 */
public class ObjectKey
{
    private final String mGuid;

    public ObjectKey(String guid)
    {
        mGuid = guid;
    }

    public String getGuid()
    {
        return mGuid;
    }
}
