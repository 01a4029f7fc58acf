package com.galroto.ce.soap50.webservices.taskmgr;

import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.TaskMgrApplication;

/**
 * Utility class for Task Application Services
 */
public abstract class TaskAppSoapUtil {
    /**
     * Given a task group path, finds the base folder of that path,
     * i.e. the ancestor whose parent is the task application folder.
     * @param taskGroupPath path of task group
     * @return base folder for the given task group path
     */
    public static FolderPath getBaseFolderPath (FolderPath taskGroupPath) {
        String taskApplicationFolderPathString = TaskMgrApplication.getApplicationFolderPathAsString();
        while(!taskGroupPath.getParentFolderPath().getFolderPathString().equals(taskApplicationFolderPathString) ) {
            taskGroupPath = taskGroupPath.getParentFolderPath();
        }
        return taskGroupPath;
    }
}
