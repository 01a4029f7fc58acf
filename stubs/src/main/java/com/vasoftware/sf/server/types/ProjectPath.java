// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * A project's path (e.g. "projects.alpha") with a folder path inside it ("" for the project).
 */
public class ProjectPath extends FolderPath
{
    private final String mProjectPath;

    public ProjectPath(String projectPath, String folderPath)
    {
        super(folderPath);
        mProjectPath = projectPath;
    }

    public String getProjectPathString()
    {
        return mProjectPath;
    }

    public String toString()
    {
        return mProjectPath + "/" + getFolderPathString();
    }
}
