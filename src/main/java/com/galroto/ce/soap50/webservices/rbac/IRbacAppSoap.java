/*
 * Declares the SOAP operations of the role service: create and delete roles, add and remove
 * clusters, users and groups, and list roles, members, groups and clusters. Every operation takes
 * the caller's session id first. Every declared fault is an AxisFault subclass, so errors reach
 * clients as SOAP faults. Lists come back as list beans that each hold an array of row beans.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;

/**
 * SOAP interface of the role-based access control service.
 */
public interface IRbacAppSoap {
    public RoleSoapDO createRole(String sessionId, String projectId, String title,
            String description) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault;

    /**
     * Unlike every other method here that takes a role id, this one declares no
     * IllegalArgumentFault.
     */
    public void deleteRole(String sessionId, String roleId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault;

    /**
     * listClusters returns rows holding this same pair of cluster name and folder id.
     */
    public void addCluster(String sessionId, String roleId, String operationCluster,
            String folderId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault;

    public void removeCluster(String sessionId, String roleId, String operationCluster,
            String folderId) throws InvalidSessionFault, IllegalArgumentFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault;

    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault;

    public void addUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault;

    public void removeUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault;

    /**
     * Here and in removeGroup, groupId comes before roleId and a projectId follows; swapping the
     * two ids still compiles but sends the wrong values.
     */
    public void addGroup(String sessionId, String groupId, String roleId, String projectId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault;

    public void removeGroup(String sessionId, String groupId, String roleId, String projectId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault;

    /**
     * The throws clause also names ObjectAlreadyExistsFault, so clients must handle that fault
     * here too.
     */
    public RoleSoapList getRoleList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault;

    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault;

    /**
     * projectId comes before username.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectId, String username)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault;

    public RoleSoapList getGroupRoleList(String sessionId, String groupId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault;

    public GroupSoapList getRoleGroupList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault;

    /**
     * Each row is a RoleGroupSoapRow holding a role id, a group id and a project id.
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault;

    /**
     * projectId comes before roleId; the result is the same UserSoapList bean that
     * getRoleMemberList returns.
     */
    public UserSoapList getRoleGroupUsers(String sessionId, String projectId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault;
}
