package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.Rbac;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Base of the server-side SOAP services. Axis makes an instance for each request, so the session
 * checked by checkAndSaveSessionId is kept in a field for the rest of the request.
 */
public abstract class WebService
{
    private UserSessionKey mSessionKey;

    /**
     * Rejects a null or empty argument.
     */
    protected void validateString(String name, String value) throws IllegalArgumentFault
    {
        if (value == null || value.length() == 0)
        {
            throw new IllegalArgumentFault(name, "must not be empty");
        }
    }

    protected void checkAndSaveSessionId(String sessionId) throws InvalidSessionFault
    {
        UserSessionKey sessionKey = new UserSessionKey(sessionId);
        if (getSfMain().getSessionUsername(sessionKey) == null)
        {
            throw new InvalidSessionFault("Invalid session: " + sessionId);
        }
        mSessionKey = sessionKey;
    }

    protected UserSessionKey getSessionKey()
    {
        return mSessionKey;
    }

    protected ProjectPath getProjectPath(String projectId) throws NoSuchObjectFault
    {
        try
        {
            return getSfMain().getProjectPath(mSessionKey, projectId);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * The folder's project, with the folder's path in it.
     */
    protected ProjectPath getFolderPath(String folderId) throws NoSuchObjectFault
    {
        try
        {
            return getSfMain().getFolderPath(mSessionKey, folderId);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }

    protected void checkPermission(ProjectPath projectPath, String operation)
        throws PermissionDeniedFault
    {
        if (!getSfMain().hasPermission(mSessionKey, operation, projectPath))
        {
            throw new PermissionDeniedFault("Permission denied: " + operation + " in "
                + projectPath.getProjectPathString());
        }
    }

    /**
     * An operation on a role is checked in the project that the role was created in.
     */
    protected void checkPermission(RoleKey roleKey, String operation, ProjectPath projectPath)
        throws PermissionDeniedFault
    {
        checkPermission(projectPath, operation);
    }

    protected Rbac getRbac()
    {
        return (Rbac)ClientSideApiStubFactory.getClientSideApiStub(Rbac.class);
    }

    private static SfMain getSfMain()
    {
        return (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }
}
