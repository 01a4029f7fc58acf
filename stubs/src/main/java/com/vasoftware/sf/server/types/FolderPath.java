// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * Path of a folder inside its project, its parts joined by '/'; "" is the project's root.
 */
public class FolderPath
{
    private final String mFolderPath;

    public FolderPath(String folderPath)
    {
        mFolderPath = folderPath;
    }

    public String getFolderPathString()
    {
        return mFolderPath;
    }

    /**
     * The path without its last part; null for the root, which has no parent.
     */
    public FolderPath getParentFolderPath()
    {
        if (mFolderPath.length() == 0)
        {
            return null;
        }
        return new FolderPath(mFolderPath.substring(0, Math.max(mFolderPath.lastIndexOf('/'), 0)));
    }

    public String toString()
    {
        return mFolderPath;
    }
}
