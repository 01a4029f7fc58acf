// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.api.sfmain;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The host's main API: sessions, projects, folders, users and permissions.
 */
public interface SfMain
{
    public UserSessionKey login(String username, String password) throws InvalidUsernameException;

    /**
     * The session's username, or null for a session that the host doesn't know.
     */
    public String getSessionUsername(UserSessionKey session);

    public ProjectPath getProjectPath(UserSessionKey session, String projectId)
        throws NoSuchObjectException;

    /**
     * The folder's project, with the folder's path in it.
     */
    public ProjectPath getFolderPath(UserSessionKey session, String folderId)
        throws NoSuchObjectException;

    public String getFolderId(UserSessionKey session, ProjectPath folderPath)
        throws NoSuchObjectException;

    public boolean hasPermission(UserSessionKey session, String operation, ProjectPath project);

    public String getUserId(UserSessionKey session, String username) throws NoSuchObjectException;

    public String getUsername(UserSessionKey session, String userId) throws NoSuchObjectException;
}
