// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;

/**
 * The RBAC service: roles of a project, their operation clusters, users and groups.
 */
public interface Rbac
{
    public RoleDO createRole(UserSessionKey session, String title, ProjectPath project,
        String description) throws ObjectAlreadyExistsException;

    public RoleDO getRole(UserSessionKey session, RoleKey role) throws RoleNotFoundException;

    public void deleteRole(UserSessionKey session, RoleKey role) throws RoleNotFoundException;

    public void addCluster(UserSessionKey session, RoleKey role, String cluster, Resource resource)
        throws RoleNotFoundException, InvalidResourceException, ObjectAlreadyExistsException,
        NoSuchOperationClusterException;

    public void removeCluster(UserSessionKey session, RoleKey role, String cluster,
        Resource resource) throws NoSuchOperationClusterException, NoSuchObjectException;

    /**
     * Cluster name to the Resources (a List) that it is bound on.
     */
    public Map listClusters(UserSessionKey session, RoleKey role) throws RoleNotFoundException;

    public void addUser(UserSessionKey session, String username, RoleKey role,
        ProjectPath project) throws RoleNotFoundException, InvalidUsernameException,
        ObjectAlreadyExistsException;

    public void removeUser(UserSessionKey session, String username, RoleKey role,
        ProjectPath project) throws NoSuchObjectException;

    public void addGroup(UserSessionKey session, String groupId, RoleKey role,
        ProjectPath project) throws RoleNotFoundException, ObjectAlreadyExistsException;

    public void removeGroup(UserSessionKey session, String groupId, RoleKey role,
        ProjectPath project) throws NoSuchObjectException;

    public RoleList listRolesByProject(UserSessionKey session, ProjectPath project);

    public RoleList listRolesByUser(UserSessionKey session, String username, ProjectPath project);

    public RoleList listRolesByGroup(UserSessionKey session, String groupId, ProjectPath project);

    public RoleUserList getUsers(UserSessionKey session, RoleKey role);

    public RoleGroupList getGroups(UserSessionKey session, RoleKey role);

    public RoleGroupList listGroupRolesByProject(UserSessionKey session, ProjectPath project);

    public GroupMemberList getRoleGroupUsers(UserSessionKey session, RoleKey role);
}
