// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

public class TrackerKey extends FolderKey
{
    public TrackerKey(String guid)
    {
        super(guid);
    }
}
