// Stand-in for the host application (see README): an in-memory host, not the real server.
package com.vasoftware.sf.server.api;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.InvalidResourceException;
import com.vasoftware.sf.server.services.access.rbac.Rbac;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleNotFoundException;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.access.rbac.RoleUserList;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users, projects, groups, folders and the operation clusters the host knows come from the data
 * file; sessions, roles and their bindings live in memory. Site admins may do everything, a
 * project's admins everything in their project, anyone else nothing.
 */
public class HostStandIn implements SfMain, Rbac
{
    /** Each row is an array of the data file's fields, after the row's kind. */
    private final Map<String, String[]> mUsersByName = new HashMap<String, String[]>();
    private final Map<String, String[]> mProjects = new HashMap<String, String[]>();
    private final Map<String, String[]> mGroups = new HashMap<String, String[]>();
    private final Map<String, String[]> mFolders = new HashMap<String, String[]>();
    private final Set<String> mClusters = new HashSet<String>();

    private final Map<String, String> mSessions = new HashMap<String, String>();
    private final Map<String, RoleDO> mRoles = new LinkedHashMap<String, RoleDO>();
    private final Map<String, Map<String, List<Resource>>> mRoleClusters =
        new HashMap<String, Map<String, List<Resource>>>();
    /** Bindings as {role id, username or group id, project id}. */
    private final List<List<String>> mRoleUsers = new ArrayList<List<String>>();
    private final List<List<String>> mRoleGroups = new ArrayList<List<String>>();
    private int mLastRoleNumber = 1000;

    /**
     * Reads the data file: "user id name password siteAdmin full name", "project id path
     * admin,...", "group id name member,...", "folder id projectId path", "clusters name ...".
     */
    public HostStandIn(File dataFile)
    {
        List<String> lines;
        try
        {
            lines = Files.readAllLines(dataFile.toPath());
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Can't read " + dataFile, e);
        }
        for (String line : lines)
        {
            String[] f = line.trim().split("\\s+", 6);
            if ("user".equals(f[0]))
            {
                mUsersByName.put(f[2], f);
            }
            else if ("project".equals(f[0]))
            {
                mProjects.put(f[1], f);
            }
            else if ("group".equals(f[0]))
            {
                mGroups.put(f[1], f);
            }
            else if ("folder".equals(f[0]))
            {
                mFolders.put(f[1], f);
            }
            else if ("clusters".equals(f[0]))
            {
                List<String> names = Arrays.asList(line.trim().split("\\s+"));
                mClusters.addAll(names.subList(1, names.size()));
            }
        }
    }

    public synchronized UserSessionKey login(String username, String password)
        throws InvalidUsernameException
    {
        String[] user = mUsersByName.get(username);
        if (user == null || !user[3].equals(password))
        {
            throw new InvalidUsernameException("Invalid username or password");
        }
        String sessionId = UUID.randomUUID().toString();
        mSessions.put(sessionId, username);
        return new UserSessionKey(sessionId);
    }

    public synchronized String getSessionUsername(UserSessionKey session)
    {
        return mSessions.get(session.getSessionId());
    }

    public synchronized ProjectPath getProjectPath(UserSessionKey session, String projectId)
        throws NoSuchObjectException
    {
        return new ProjectPath(get(mProjects, projectId, "project")[2], "");
    }

    public synchronized ProjectPath getFolderPath(UserSessionKey session, String folderId)
        throws NoSuchObjectException
    {
        String[] folder = get(mFolders, folderId, "folder");
        return new ProjectPath(get(mProjects, folder[2], "project")[2], folder[3]);
    }

    public synchronized String getFolderId(UserSessionKey session, ProjectPath folderPath)
        throws NoSuchObjectException
    {
        String projectId = projectId(folderPath);
        for (String[] folder : mFolders.values())
        {
            if (folder[2].equals(projectId) && folder[3].equals(folderPath.getFolderPathString()))
            {
                return folder[1];
            }
        }
        throw new NoSuchObjectException("No such folder: " + folderPath);
    }

    public synchronized boolean hasPermission(UserSessionKey session, String operation,
        ProjectPath project)
    {
        String[] user = mUsersByName.get(getSessionUsername(session));
        if (user == null)
        {
            return false;
        }
        if (Boolean.parseBoolean(user[4]))
        {
            return true;
        }
        String[] p = mProjects.get(projectId(project));
        return p != null && Arrays.asList(p[3].split(",")).contains(user[2]);
    }

    public synchronized String getUserId(UserSessionKey session, String username)
        throws NoSuchObjectException
    {
        return get(mUsersByName, username, "user")[1];
    }

    public synchronized String getUsername(UserSessionKey session, String userId)
        throws NoSuchObjectException
    {
        for (String[] user : mUsersByName.values())
        {
            if (user[1].equals(userId))
            {
                return user[2];
            }
        }
        throw new NoSuchObjectException("No such user: " + userId);
    }

    public synchronized RoleDO createRole(UserSessionKey session, String title,
        ProjectPath project, String description) throws ObjectAlreadyExistsException
    {
        for (RoleDO role : mRoles.values())
        {
            if (role.getTitle().equals(title) && projectId(role.getCreatedInProject())
                .equals(projectId(project)))
            {
                throw new ObjectAlreadyExistsException("Role already exists: " + title);
            }
        }
        RoleDO role = new RoleDO();
        role.setId(new RoleKey("role" + ++mLastRoleNumber));
        role.setTitle(title);
        role.setDescription(description);
        role.setCreatedInProject(new ProjectPath(project.getProjectPathString(), ""));
        role.setCreatedBy(getSessionUsername(session));
        role.setCreatedDate(new Date());
        role.setLastModifiedBy(role.getCreatedBy());
        role.setLastModifiedDate(role.getCreatedDate());
        role.setVersion(1);
        mRoles.put(role.key().getGuid(), role);
        mRoleClusters.put(role.key().getGuid(), new LinkedHashMap<String, List<Resource>>());
        return role;
    }

    public synchronized RoleDO getRole(UserSessionKey session, RoleKey role)
        throws RoleNotFoundException
    {
        RoleDO roleDO = mRoles.get(role.getGuid());
        if (roleDO == null)
        {
            throw new RoleNotFoundException("No such role: " + role.getGuid());
        }
        return roleDO;
    }

    public synchronized void deleteRole(UserSessionKey session, RoleKey role)
        throws RoleNotFoundException
    {
        getRole(session, role);
        mRoles.remove(role.getGuid());
        mRoleClusters.remove(role.getGuid());
        mRoleUsers.removeAll(bindings(mRoleUsers, role.getGuid(), 0));
        mRoleGroups.removeAll(bindings(mRoleGroups, role.getGuid(), 0));
    }

    public synchronized void addCluster(UserSessionKey session, RoleKey role, String cluster,
        Resource resource) throws RoleNotFoundException, InvalidResourceException,
        ObjectAlreadyExistsException, NoSuchOperationClusterException
    {
        List<Resource> resources = clusterResources(session, role, cluster);
        if (!resource.getValue().equals("*"))
        {
            try
            {
                getFolderId(session, new ProjectPath(getRole(session, role)
                    .getCreatedInProject().getProjectPathString(), resource.getValue()));
            }
            catch (NoSuchObjectException e)
            {
                throw new InvalidResourceException("Invalid resource: " + resource);
            }
        }
        if (resources.contains(resource))
        {
            throw new ObjectAlreadyExistsException("Cluster " + cluster + " is already on "
                + resource);
        }
        resources.add(resource);
    }

    public synchronized void removeCluster(UserSessionKey session, RoleKey role, String cluster,
        Resource resource) throws NoSuchOperationClusterException, NoSuchObjectException
    {
        if (!clusterResources(session, role, cluster).remove(resource))
        {
            throw new NoSuchObjectException("Cluster " + cluster + " is not on " + resource);
        }
    }

    public synchronized Map listClusters(UserSessionKey session, RoleKey role)
        throws RoleNotFoundException
    {
        getRole(session, role);
        Map<String, List<Resource>> clusters = new LinkedHashMap<String, List<Resource>>();
        for (Map.Entry<String, List<Resource>> e : mRoleClusters.get(role.getGuid()).entrySet())
        {
            if (!e.getValue().isEmpty())
            {
                clusters.put(e.getKey(), new ArrayList<Resource>(e.getValue()));
            }
        }
        return clusters;
    }

    public synchronized void addUser(UserSessionKey session, String username, RoleKey role,
        ProjectPath project) throws RoleNotFoundException, InvalidUsernameException,
        ObjectAlreadyExistsException
    {
        getRole(session, role);
        if (!mUsersByName.containsKey(username))
        {
            throw new InvalidUsernameException("No such user: " + username);
        }
        bind(mRoleUsers, role, username, project);
    }

    public synchronized void removeUser(UserSessionKey session, String username, RoleKey role,
        ProjectPath project) throws NoSuchObjectException
    {
        getRole(session, role);
        unbind(mRoleUsers, role, username, project);
    }

    public synchronized void addGroup(UserSessionKey session, String groupId, RoleKey role,
        ProjectPath project) throws RoleNotFoundException, ObjectAlreadyExistsException
    {
        getRole(session, role);
        if (!mGroups.containsKey(groupId))
        {
            throw new IllegalArgumentException("No such group: " + groupId);
        }
        bind(mRoleGroups, role, groupId, project);
    }

    public synchronized void removeGroup(UserSessionKey session, String groupId, RoleKey role,
        ProjectPath project) throws NoSuchObjectException
    {
        getRole(session, role);
        unbind(mRoleGroups, role, groupId, project);
    }

    public synchronized RoleList listRolesByProject(UserSessionKey session, ProjectPath project)
    {
        RoleList list = new RoleList();
        for (RoleDO role : mRoles.values())
        {
            if (projectId(role.getCreatedInProject()).equals(projectId(project)))
            {
                list.add(new RoleRow(role.key(), role.getTitle(), role.getDescription()));
            }
        }
        return list;
    }

    public synchronized RoleList listRolesByUser(UserSessionKey session, String username,
        ProjectPath project)
    {
        return rolesOf(bindings(mRoleUsers, username, 1), project);
    }

    public synchronized RoleList listRolesByGroup(UserSessionKey session, String groupId,
        ProjectPath project)
    {
        return rolesOf(bindings(mRoleGroups, groupId, 1), project);
    }

    public synchronized RoleUserList getUsers(UserSessionKey session, RoleKey role)
    {
        RoleUserList list = new RoleUserList();
        for (List<String> b : bindings(mRoleUsers, role.getGuid(), 0))
        {
            list.add(userRow(b.get(1)));
        }
        return list;
    }

    public synchronized RoleGroupList getGroups(UserSessionKey session, RoleKey role)
    {
        return groupRows(bindings(mRoleGroups, role.getGuid(), 0));
    }

    public synchronized RoleGroupList listGroupRolesByProject(UserSessionKey session,
        ProjectPath project)
    {
        return groupRows(bindings(mRoleGroups, projectId(project), 2));
    }

    public synchronized GroupMemberList getRoleGroupUsers(UserSessionKey session, RoleKey role)
    {
        List<String> members = new ArrayList<String>();
        for (List<String> b : bindings(mRoleGroups, role.getGuid(), 0))
        {
            for (String member : mGroups.get(b.get(1))[3].split(","))
            {
                if (!members.contains(member))
                {
                    members.add(member);
                }
            }
        }
        GroupMemberList list = new GroupMemberList();
        for (String member : members)
        {
            list.add(userRow(member));
        }
        return list;
    }

    private static String[] get(Map<String, String[]> rows, String id, String kind)
        throws NoSuchObjectException
    {
        String[] row = rows.get(id);
        if (row == null)
        {
            throw new NoSuchObjectException("No such " + kind + ": " + id);
        }
        return row;
    }

    /**
     * The id of the project at the path's project path, or "" for none.
     */
    private String projectId(ProjectPath path)
    {
        for (String[] project : mProjects.values())
        {
            if (project[2].equals(path.getProjectPathString()))
            {
                return project[1];
            }
        }
        return "";
    }

    private List<Resource> clusterResources(UserSessionKey session, RoleKey role, String cluster)
        throws RoleNotFoundException, NoSuchOperationClusterException
    {
        getRole(session, role);
        if (!mClusters.contains(cluster))
        {
            throw new NoSuchOperationClusterException("No such operation cluster: " + cluster);
        }
        Map<String, List<Resource>> clusters = mRoleClusters.get(role.getGuid());
        if (!clusters.containsKey(cluster))
        {
            clusters.put(cluster, new ArrayList<Resource>());
        }
        return clusters.get(cluster);
    }

    private void bind(List<List<String>> bindings, RoleKey role, String member,
        ProjectPath project) throws ObjectAlreadyExistsException
    {
        List<String> b = Arrays.asList(role.getGuid(), member, projectId(project));
        if (bindings.contains(b))
        {
            throw new ObjectAlreadyExistsException(member + " already has role " + role.getGuid());
        }
        bindings.add(b);
    }

    private void unbind(List<List<String>> bindings, RoleKey role, String member,
        ProjectPath project) throws NoSuchObjectException
    {
        if (!bindings.remove(Arrays.asList(role.getGuid(), member, projectId(project))))
        {
            throw new NoSuchObjectException(member + " doesn't have role " + role.getGuid());
        }
    }

    /**
     * The bindings whose field at index is value.
     */
    private static List<List<String>> bindings(List<List<String>> bindings, String value,
        int index)
    {
        List<List<String>> found = new ArrayList<List<String>>();
        for (List<String> b : bindings)
        {
            if (b.get(index).equals(value))
            {
                found.add(b);
            }
        }
        return found;
    }

    private RoleList rolesOf(List<List<String>> bindings, ProjectPath project)
    {
        RoleList list = new RoleList();
        for (List<String> b : bindings)
        {
            RoleDO role = mRoles.get(b.get(0));
            if (b.get(2).equals(projectId(project)))
            {
                list.add(new RoleRow(role.key(), role.getTitle(), role.getDescription()));
            }
        }
        return list;
    }

    private RoleGroupList groupRows(List<List<String>> bindings)
    {
        RoleGroupList list = new RoleGroupList();
        for (List<String> b : bindings)
        {
            list.add(new RoleGroupRow(new RoleKey(b.get(0)), new ObjectKey(b.get(1)),
                mGroups.get(b.get(1))[2], b.get(2)));
        }
        return list;
    }

    private UserRow userRow(String username)
    {
        return new UserRow(username, mUsersByName.get(username)[5]);
    }
}
