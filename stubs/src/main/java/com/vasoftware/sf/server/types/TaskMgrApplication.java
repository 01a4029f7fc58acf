// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * The task application: its folder sits at the same path in every project.
 */
public class TaskMgrApplication
{
    public static String getApplicationFolderPathAsString()
    {
        return "tasks";
    }
}
