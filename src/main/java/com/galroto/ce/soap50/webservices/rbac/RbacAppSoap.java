/*
 * Role-based access control operations are exposed as SOAP calls that delegate to the RBAC service
 * returned by getRbac(). Every method first validates the required string arguments with
 * validateString, then calls checkAndSaveSessionId before any call to getSessionKey. Most methods
 * then resolve a project or folder path, check a permission and call the RBAC service with the
 * session key. RMI data objects returned by the service pass through marshalers to become SOAP
 * objects, and checked service exceptions are rethrown as the matching SOAP faults.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapListMarshaler;
import com.galroto.ce.soap50.webservices.cemain.OperationClusterConstants;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapListMarshaler;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.access.rbac.InvalidResourceException;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleNotFoundException;
import com.vasoftware.sf.server.services.access.rbac.RoleUserList;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;

import java.util.Map;

/**
 * Role operations mostly look the role up first, because the permission check needs the role's key
 * and the project it was created in.
 */
public class RbacAppSoap extends WebService implements IRbacAppSoap {
    /**
     * Resource value that addCluster uses when a cluster is not bound to a folder, and for
     * star-star clusters.
     */
    private final static String RESOURCE_STAR = "*";


    public RbacAppSoap() {
    }

    /**
     * Creates a role in the project named by projectId. Only projectId and title are validated;
     * description is passed through as given. The caller needs CREATE_ROLE on that project.
     */
    public RoleSoapDO createRole(String sessionId, String projectId,
            String title, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {

        // validate input parameters
        validateString("projectId", projectId);
        validateString("title", title);
        checkAndSaveSessionId(sessionId);
        // Resolving the path before the permission check lets the same ProjectPath serve both the
        // check and the createRole call.
        ProjectPath pp = getProjectPath(projectId);

        // check permission
        checkPermission(pp, ProjectType.CATEGORY_CREATE.CREATE_ROLE);

        // invoke RMI service
        RoleDO roleDO;
        try {
            roleDO = getRbac().createRole(getSessionKey(),
                    title, pp, description);
            // The marshaled result gets its projectId from the request argument, which overwrites
            // whatever the marshaler set.
            RoleSoapDO result = (RoleSoapDO) RoleSoapDOMarshaler.getInstance()
                    .rmiToSoap(roleDO);
            result.setProjectId(projectId);
            return result;
        } catch (ObjectAlreadyExistsException e) {
            // Only the duplicate case is translated here; other failures propagate through the
            // declared faults.
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Deletes a role after checking DELETE permission on the role within the project it was
     * created in.
     */
    public void deleteRole(String sessionId, String roleId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        try {
            // The role is fetched before deleting, so an unknown roleId surfaces as
            // NoSuchObjectFault before any permission check happens.
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            checkPermission(role.key(), RoleType.CATEGORY_DELETE.DELETE, role
                    .getCreatedInProject());
            getRbac().deleteRole(getSessionKey(), role.key());
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Grants an operation cluster to a role, either project-wide (resource value "*") or on one
     * folder (resource value set to the folder's path string).
     */
    public void addCluster(String sessionId, String roleId,
            String operationCluster, String folderId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        // validate input parameters
        validateString("roleId", roleId);
        validateString("operationCluster", operationCluster);
        checkAndSaveSessionId(sessionId);

        // check operationCluster parameter validity
        if (!OperationClusterConstants.isValidClusterName(operationCluster)) {
            throw new IllegalArgumentFault(
                    "Illegal operation cluster: "
                            + operationCluster);
        }

        // A folder binding needs a non-null, non-empty folderId; both null and "" mean
        // project-wide.
        boolean isFolder = folderId != null && folderId.length() != 0;
        String folderResourceValue = RESOURCE_STAR; // means non-folder cluster
        // Star-star clusters accept only an empty string for folderId. For example, null or "f1"
        // is rejected with IllegalArgumentFault, while "" continues with isFolder false and
        // resource value "*".
        if (OperationClusterConstants.isStarStarCluster(operationCluster)) {
            // folderId must be an empty string
            if (folderId == null || folderId.length() != 0) {
                throw new IllegalArgumentFault("folderId", "must be empty");
            }
        } else {
            // For other clusters, a null or empty folderId keeps the "*" value, and a non-empty
            // one is resolved through getFolderPath to its path string.
            if (isFolder) {
                ProjectPath pp = getFolderPath(folderId);
                folderResourceValue = pp.getFolderPathString();
            }
        }

        try {
            // get role
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            // Adding a cluster requires ADD_OPERATION on the role in its creating project.
            checkPermission(role.key(), RoleType.CATEGORY_EDIT.ADD_OPERATION,
                    role.getCreatedInProject());
            Resource resource;

            // Every app branch builds the Resource in the same way from
            // getClusterResource(operationCluster, isFolder) and folderResourceValue; the chain
            // only decides whether some app accepts the cluster.
            if (OperationClusterConstants.isProjectAdminApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants.isTrackerApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants.isDiscussionsApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants.isScmApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants
                    .isFileReleasesApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants.isDocumentsApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants.isTasksApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else if (OperationClusterConstants.isWikiApp(operationCluster)) {
                resource = new Resource(OperationClusterConstants
                        .getClusterResource(operationCluster, isFolder),
                        folderResourceValue);
            } else {
                // A cluster name that passed isValidClusterName but matches none of the app checks
                // ends here, after the role lookup and the permission check.
                throw new IllegalArgumentFault(
                        "Illegal operation cluster: " + operationCluster);
            }
            // The cluster name is passed unchanged alongside the resource built above.
            getRbac().addCluster(getSessionKey(), role.key(),
                    operationCluster, resource);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidResourceException e) {
            // Both a rejected resource and an unknown cluster on the service side are reported to
            // the caller as IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchOperationClusterException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Removes an operation cluster from a role; the resource to remove is chosen by folderId as
     * described below.
     */
    public void removeCluster(String sessionId, String roleId,
            String operationCluster, String folderId)
            throws InvalidSessionFault, IllegalArgumentFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        // validate input parameters
        validateString("roleId", roleId);
        validateString("operationCluster", operationCluster);
        checkAndSaveSessionId(sessionId);

        Resource resource;
        // Null or empty folderId removes the wildcard resource. Otherwise folderId is resolved
        // through getFolderPath to the folder's path string, the resource value addCluster stored.
        // The folder form of the cluster resource is always requested.
        if (StringUtil.isEmpty(folderId)) {
            resource = Resource.WILDCARD;
        } else {
            // Unlike addCluster, this path does not check the cluster name against
            // OperationClusterConstants before building the resource.
            resource = new Resource(OperationClusterConstants
                    .getClusterResource(operationCluster, true), getFolderPath(folderId)
                    .getFolderPathString());
        }

        // The resource is built before the role lookup, so a bad folderId faults before an unknown
        // roleId is detected.
        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            // Removal requires REMOVE_OPERATION on the role in its creating project.
            checkPermission(role.key(),
                    RoleType.CATEGORY_EDIT.REMOVE_OPERATION, role
                            .getCreatedInProject());

            getRbac().removeCluster(getSessionKey(), role.key(),
                    operationCluster, resource);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchOperationClusterException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            // A cluster or resource not currently on the role arrives as NoSuchObjectException and
            // becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists the clusters granted to a role; viewing needs only VIEW permission on the role, not
     * edit or admin.
     */
    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws InvalidSessionFault, IllegalArgumentFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        // validate input parameters
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        // list clusters
        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            checkPermission(role.key(), RoleType.CATEGORY_VIEW.VIEW, role
                    .getCreatedInProject());

            // The service returns a raw Map, which the marshaler below converts into the SOAP
            // list.
            Map clusters = getRbac().listClusters(
                    getSessionKey(), role.key());
            // This marshaler is built per call with the session key and the role's project, unlike
            // the shared getInstance() marshalers used elsewhere.
            SoapMarshaler marshaler = RoleClusterSoapListMarshaler
                    .getInstance(getSessionKey(), role.getCreatedInProject());
            return (RoleClusterSoapList) marshaler.rmiToSoap(clusters);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Adds a user to a role in the role's creating project. Requires ADD_OPERATION, the same
     * permission that addCluster uses.
     */
    public void addUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        // validate input parameters
        validateString("roleId", roleId);
        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        // add user to role
        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            checkPermission(role.key(), RoleType.CATEGORY_EDIT.ADD_OPERATION,
                    role.getCreatedInProject());
            getRbac().addUser(getSessionKey(), username,
                    role.key(), role.getCreatedInProject());

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            // An unknown or invalid username becomes IllegalArgumentFault rather than
            // NoSuchObjectFault.
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }

    }

    /**
     * Removes a user from a role in the role's creating project; requires REMOVE_OPERATION.
     */
    public void removeUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, IllegalArgumentFault {

        // validate input parameters
        validateString("roleId", roleId);
        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            checkPermission(role.key(), RoleType.CATEGORY_EDIT.REMOVE_OPERATION,
                    role.getCreatedInProject());
            getRbac().removeUser(getSessionKey(), username,
                    role.key(), role.getCreatedInProject());
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            // A user who is not a member of the role is reported the same way as a missing role.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Binds a group to a role within the project named by projectId, which need not be the project
     * the role was created in.
     */
    public void addGroup(String sessionId, String groupId, String roleId,
            String projectId) throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault {

        // validate input parameters
        validateString("groupId", groupId);
        validateString("roleId", roleId);
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        // The project path is resolved before the role lookup, so a bad projectId faults first.
        ProjectPath pp = getProjectPath(projectId);

        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            // Group changes require ADMIN on the role in its creating project, not the EDIT
            // permissions that the user and cluster methods check.
            checkPermission(role.key(), RoleType.CATEGORY_ADMIN.ADMIN, role
                    .getCreatedInProject());
            getRbac().addGroup(getSessionKey(), groupId,
                    role.key(), pp);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Unbinds a group from a role within the given project; its checks mirror addGroup.
     */
    public void removeGroup(String sessionId, String groupId, String roleId,
            String projectId) throws IllegalArgumentFault, InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        // validate input parameters
        validateString("groupId", groupId);
        validateString("roleId", roleId);
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        ProjectPath pp = getProjectPath(projectId);

        // remove role from group in app scope
        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            checkPermission(role.key(), RoleType.CATEGORY_ADMIN.ADMIN, role
                    .getCreatedInProject());
            getRbac().removeGroup(getSessionKey(), groupId,
                    role.key(), pp);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists the roles of a project; requires ADMIN on that project.
     */
    public RoleSoapList getRoleList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        // validate input parameters
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        ProjectPath pp = getProjectPath(projectId);
        checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        RoleList roles = getRbac().listRolesByProject(
                getSessionKey(), pp);
        return (RoleSoapList) RoleSoapListMarshaler.getInstance()
                .rmiToSoap(roles);
    }

    /**
     * Lists the users assigned to a role. The caller must be ADMIN of the project the role was
     * created in.
     */
    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        // validate input parameters
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        // get members of role
        try {
            // The role is loaded here only for the permission check; the member query below builds
            // a new RoleKey from roleId.
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            ProjectPath pp = role.getCreatedInProject();
            checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        } catch (RoleNotFoundException e) {
            // The fault is built from the roleId string rather than from the caught exception.
            throw new NoSuchObjectFault(roleId);
        }
        RoleUserList users = getRbac().getUsers(getSessionKey(),
                new RoleKey(roleId));
        return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
                users);
    }

    /**
     * Lists the roles held by one user within the project named by projectId; requires ADMIN on
     * that project.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectId,
            String username) throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        // validate input parameters
        validateString("username", username);
        checkAndSaveSessionId(sessionId);
        ProjectPath pp = getProjectPath(projectId);
        checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        // The username goes straight to the service; no InvalidUsernameException is caught here.
        RoleList roles = getRbac()
                .listRolesByUser(getSessionKey(), username, pp);
        return (RoleSoapList) RoleSoapListMarshaler.getInstance()
                .rmiToSoap(roles);
    }

    /**
     * Lists the roles bound to a group within the given project; requires ADMIN on that project.
     */
    public RoleSoapList getGroupRoleList(String sessionId, String groupId,
            String projectId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, IllegalArgumentFault {

        // validate input parameters
        validateString("groupId", groupId);
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        ProjectPath pp = getProjectPath(projectId);
        checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        // get roles of the group in app scope
        RoleList roles = getRbac().listRolesByGroup(
                getSessionKey(), groupId, pp);
        return (RoleSoapList) RoleSoapListMarshaler.getInstance()
                .rmiToSoap(roles);
    }

    /**
     * Lists the groups bound to a role, with the same lookup-then-check pattern as
     * getRoleMemberList.
     */
    public GroupSoapList getRoleGroupList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {

        // validate input parameters
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        // get groups of role
        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            ProjectPath pp = role.getCreatedInProject();
            checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(roleId);
        }
        // Groups are fetched by role key only, so bindings are returned for every project, not
        // just the role's creating project.
        RoleGroupList groups = getRbac().getGroups(
                getSessionKey(), new RoleKey(roleId));
        return (GroupSoapList) GroupSoapListMarshaler.getInstance().rmiToSoap(
                groups);
    }

    /**
     * Lists the group-to-role bindings of a project; requires ADMIN on that project.
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId,
            String projectId) throws IllegalArgumentFault,
            InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {

        // validate input parameters
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        ProjectPath pp = getProjectPath(projectId);
        checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        RoleGroupList groups = getRbac()
                .listGroupRolesByProject(getSessionKey(), pp);
        return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance()
                .rmiToSoap(groups);
    }

    /**
     * Lists the users who reach a role through groups. The caller must be ADMIN of both the
     * project named by projectId and the role's creating project.
     */
    public UserSoapList getRoleGroupUsers(String sessionId, String projectId,
            String roleId) throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        // validate input parameters
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);
        ProjectPath pp = getProjectPath(projectId);

        // This check runs before the role lookup, so lacking ADMIN on the given project faults
        // even for an unknown roleId.
        checkPermission(pp, ProjectType.CATEGORY_ADMIN.ADMIN);
        try {
            RoleDO role = getRbac().getRole(getSessionKey(),
                    new RoleKey(roleId));
            checkPermission(role.getCreatedInProject(),
                    ProjectType.CATEGORY_ADMIN.ADMIN);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(roleId);
        }
        // The query uses only the role key; the projectId argument serves only the first
        // permission check.
        GroupMemberList users = getRbac()
                .getRoleGroupUsers(getSessionKey(), new RoleKey(roleId));
        return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
                users);
    }
}
