package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SoapFilter;

import java.rmi.RemoteException;

/**
 * Soap Interface Layer to the Server
 */
public interface IGalroToSoap
{
    /**
     * Returns the software version number.
     * 
     * @param sessionId the session identifier
     * @return the version
     * @throws RemoteException
     */
    public String getVersion(String sessionId) throws RemoteException;

    /**
     * Returns the release API version
     * 
     * @return the version
     * @throws RemoteException
     */
    public String getApiVersion() throws RemoteException;

    /**
     * Keep the session alive.
     * 
     */
    public void keepAlive(String sessionId) throws RemoteException;

    /**
     * Login with the anonymous credentials.
     * 
     * @return String session id.
     */
    public String loginAnonymous(String timeZone) throws RemoteException;

    /**
     * Login with user name and password.
     * 
     * @param userName the user name
     * @param password the password
     * @return the session identifier
     * @throws RemoteException
     */
    public String login(String userName, String password)
            throws RemoteException;

    /**
     * Login with a login token.
     * 
     * @param loginToken the login token
     * @param timezone the time zone
     * @return the session identifier
     * @throws RemoteException
     */
    public String loginWithToken(String loginToken, String timezone)
            throws RemoteException;

    /**
     * Logoff.
     * 
     */
    public void logoff(String passwordToken, String userId)
            throws RemoteException;

    /**
     * Checks if a user has the given permission on the object
     * 
     * @param sessionId the session id
     * @param userId the GUID of user
     * @param objectId the GUID of the object
     * @param permission the permission to check
     * @return true if the user has the permission, false otherwise
     */
    public boolean hasPermission(String sessionId, String userId,
            String objectId, String permission) throws RemoteException;

    /**
     * Get list of projects that the user is member of.
     * 
     * @return list of projects.
     */
    public ProjectSoapList getProjectList(String sessionId)
            throws RemoteException;

    /**
     * Get list of projects to which the current user belongs
     * 
     * @param sessionId the session ID
     * @return list of ProjectSoapDO for projects of which the current user is
     *         a member
     * @throws RemoteException
     */
    public ProjectSoapList getUserProjectList(String sessionId)
            throws RemoteException;

    /**
     * Get list of projects that this user or group is member of.
     * 
     * @param userId the userId or groupId.
     * @return list of projects.
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String userId)
            throws RemoteException;

    /**
     * Retrieves all the projects that are visible to current user and contains
     * the specified user.
     * 
     * @param username the username to filter on. Return projects that contains
     *            only this member.
     * @return the projects that contains the user specified in the 'username'
     *         parameter.
     */
    public ProjectSoapList getProjectsForUser(String sessionId,
            String username) throws RemoteException;

    /**
     * Create a project for this entity.
     * 
     * @param projectId the project's projectId
     * @param title the project's title
     * @param description the description.
     * 
     * @return returns the newly created project.
     */
    public ProjectSoapDO createProject(String sessionId, String projectId,
            String title, String description) throws RemoteException;

    /**
     * Create a project, from the specified template project.
     * 
     * @param projectId the projectId of the project to create.
     * @param title the project's title
     * @param description the description.
     * @param templateProjectId the projectId of the template project.
     * @return the newly created project.
     * @throws RemoteException
     */
    public ProjectSoapDO createProjectFromTemplate(String sessionId,
            String projectId, String title, String description,
            String templateProjectId) throws RemoteException;

    /**
     * List all project templates.
     * 
     * @return the list of project templates.
     * @throws RemoteException
     */
    public ProjectSoapList listTemplates(String sessionId)
            throws RemoteException;

    /**
     * Finds projects that contain the query string.
     * 
     * @param queryString the query string.
     * @return the list of projects matching the query string.
     */
    public ProjectSoapList findProjects(String sessionId, String queryString)
            throws RemoteException;

    /**
     * Gets the project data.
     * 
     * @param projectTitle the project.
     * @return the project data.
     */
    public ProjectSoapDO getProjectData(String sessionId, String projectTitle)
            throws RemoteException;

    /**
     * Get the list of project members.
     * 
     * @param projectId the project projectId.
     * @return the list of members of project.
     */
    public ProjectMemberSoapList getProjectMemberList(String sessionId,
            String projectId) throws RemoteException;

    /**
     * List the administrators of the project.
     * 
     * @param projectTitle the project.
     * @return list of project administrator.
     */
    public UserSoapList listProjectAdmins(String sessionId, String projectTitle)
            throws RemoteException;

    /**
     * Get the list of project groups.
     * 
     * @param projectId the project projectId.
     * @return list of project groups.
     */
    public GroupSoapList getProjectGroupList(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Add a user to the project.
     * 
     * @param userId the users's userId.
     */
    public void addProjectMember(String sessionId, String projectId,
            String userId) throws RemoteException;

    /**
     * Remove user's membership from this project.
     * 
     * @param userId the users's userId.
     */
    public void removeProjectMember(String sessionId, String projectId,
            String userId) throws RemoteException;

    /**
     * Create a group with the given project projectId.
     * 
     * @param projectId the project entity projectId.
     * @return the new group object.
     */
    public GroupSoapDO createGroup(String sessionId, String projectId,
            String groupName) throws RemoteException;

    /**
     * Gets the group data based on ID.
     * 
     * @param groupId the group entity ID.
     * @return the group data.
     */
    public GroupSoapDO getGroupData(String sessionId, String groupId)
            throws RemoteException;

    /**
     * Modifies the group data.
     */
    public void setGroupData(String sessionId, GroupSoapDO data)
            throws RemoteException;

    /**
     * Delete a group from the system.
     * 
     * @param groupId the group entity ID to delete.
     */
    public void deleteGroup(String sessionId, String groupId)
            throws RemoteException;

    /**
     * Get a list of all the groups that meet the given criteria
     * 
     * @param sessionId the session ID
     * @param filter describes the filter query
     * @return List of Group2SoapDO objects
     * @throws RemoteException
     */
    public Group2SoapList getGroupList2(String sessionId, SoapFilter filter)
            throws RemoteException;

    /**
     * Get a list of all the groups that meet the given criteria
     * 
     * @param sessionId
     * @param filter Describes the filter query
     * @return List of GroupSoapDO objects
     * @throws RemoteException
     */
    public GroupSoapList getGroupList(String sessionId, SoapFilter filter)
            throws RemoteException;

    /**
     * Get a list of groups that the given user belongs to
     * 
     * @param sessionId the session ID
     * @param userId the UserId
     * @return List of groups the user belongs to
     * @throws RemoteException
     */
    public GroupSoapList getUserGroupList(String sessionId, String userId)
            throws RemoteException;

    /**
     * Gets the list of members of a group
     * 
     * @param sessionId the session ID
     * @param projectId the projectId.
     * @return the list of members of group.
     * @throws RemoteException
     */
    public UserSoapList getActiveGroupMembers(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Adds a user to a group
     * 
     * @param sessionId the session ID
     * @param groupName the group name
     * @param userId the user ID
     * @throws RemoteException
     */
    public void addGroupMember(String sessionId, String groupName, String userId)
            throws RemoteException;

    /**
     * Remove a user from the group.
     * 
     * @param sessionId the session ID
     * @param groupName the group name
     * @param userName the name of the group user that will be removed from the
     *            group.
     * @throws RemoteException
     */
    public void removeGroupMember(String sessionId, String groupName,
            String userName) throws RemoteException;

    /**
     * Create user on the system.
     * 
     * @param userId the username of the new account.
     * @param firstName the first name of the new user.
     * @param lastName the last name of the new user.
     * @param email the e-mail address of the new user
     * @return the new user data.
     */
    public UserSoapDO createUser(String sessionId, String userId,
            String firstName, String lastName, String email, String password,
            boolean emailVisible, boolean onSiteMessage, String language)
            throws RemoteException;

    /**
     * Gets the user data based on Id.
     * 
     * @param userId the user Id.
     * @return the user data.
     */
    public UserSoapDO getUserData(String sessionId, String userId)
            throws RemoteException;

    /**
     * Modifies the user data.
     */
    public void setUserData(String sessionId, UserSoapDO data)
            throws RemoteException;

    /**
     * Finds users based on a partial match.
     * 
     * @param queryText the text with which to match.
     * @return the list of matching users.
     * @throws RemoteException
     */
    public UserSoapList findUsers(String sessionId, String queryText)
            throws RemoteException;

    /**
     * Get a list of SoapUsers that satisfy the filter criteria
     * 
     * @param sessionId session ID
     * @param filter Describes the filter
     * @return list of SoapResults
     * @throws RemoteException
     */
    public UserSoapList getUserList(String sessionId, SoapFilter filter)
            throws RemoteException;

    /**
     * Gets an access level of the project.
     * 
     * @param projectTitle the project
     * @return the access level of the project.
     */
    public int getProjectAccessLevel(String sessionId, String projectTitle)
            throws RemoteException;

    /**
     * Sets an access level of the project.
     */
    public void setProjectAccessLevel(String sessionId, String projectTitle,
            int publicAccess) throws RemoteException;

    /**
     * Gets Comments attached to an artifact
     * 
     * @param sessionId the session ID
     * @param artifactId the artifact ID
     * @throws RemoteException
     */
    public CommentSoapList getCommentList(String sessionId, String artifactId)
            throws RemoteException;

    /**
     * Gets Attachments attached to an artifact
     * 
     * @param sessionId the session ID
     * @param artifactId the artifact ID
     * @throws RemoteException
     */
    public AttachmentSoapList listAttachments(String sessionId,
            String artifactId) throws RemoteException;

    /**
     * Deletes an Attachment from an artifact
     * 
     * @param sessionId the session ID
     * @param artifactId the artifact ID
     * @param attachmentId the attachment ID
     * @throws RemoteException
     */
    public void deleteAttachment(String sessionId, String artifactId,
            String attachmentId) throws RemoteException;

    /**
     * Create an association record.
     * 
     * @param sessionId the session ID
     * @param sourceId the source artifact's ID.
     * @param targetId the target artifact's ID.
     * @param associationType the type of the association.
     */
    public void createAssociation(String sessionId, String sourceId,
            String targetId, String associationType) throws RemoteException;

    /**
     * Delete an association.
     * 
     * @param sessionId the session ID
     * @param sourceId the source artifact's ID.
     * @param targetId the target artifact's ID.
     */
    public void deleteAssociation(String sessionId, String sourceId,
            String targetId) throws RemoteException;

    /**
     * Deletes the project with the given projectId, using the session given first like the other
     * calls here; any failure reaches the caller as a RemoteException.
     */
    public void deleteProject(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Finds the list of associations of which the given artifact is a source or
     * target.
     * 
     * @param sessionId the session ID
     * @param artifactId the artifact's ID
     * @return the list of associations of which the given artifact is a source
     *         or target.
     */
    public AssociationSoapList getAssociationList(String sessionId,
            String artifactId) throws RemoteException;

    /**
     * Returns a history of modifications for the given artifact
     * 
     * @param sessionId the session ID
     * @param artifactId the artifactId
     * @return A list of the audit history records
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId,
            String artifactId) throws RemoteException;

    /**
     * Returns a list of VersionInformationSoapDO about an object's version
     * control storage.
     * 
     * @param sessionId the session ID
     * @param objectId the Id of the object
     * @return list of VersionInformation objects.
     */
    public VersionInformationSoapList getVersionInformationList(
            String sessionId, String objectId) throws RemoteException;

    /**
     * Reindex the object.
     * 
     * @param objectId the object to reindex.
     */
    public void reindexObject(String sessionId, String objectId)
            throws RemoteException;

    /**
     * Checks to see if the system is running in hosted mode.
     * 
     * @return true if system is running in hosted mode, false otherwise.
     */
    public boolean isHostedMode(String sessionId) throws RemoteException;

    /**
     * Retrieves the disk usage of the project in bytes.
     * 
     * @param projectTitle the project to generate the disk usage for.
     * @return the disk usage of the project.
     */
    public long getProjectDiskUsage(String sessionId, String projectTitle)
            throws RemoteException;

    /**
     * Retrieves the quota of the project.
     * 
     * @param sessionId
     * @param projectTitle the project.
     * @return the quota of the project.
     */
    public long getProjectQuota(String sessionId, String projectTitle)
            throws RemoteException;

    /**
     * @param sessionId
     * @param projectTitle
     * @throws RemoteException
     */
    public void setProjectQuota(String sessionId, String projectTitle,
            long quota) throws RemoteException;

    /**
     * Returns the value of the configuration
     * 
     * @param sessionId session id
     * @param key the key of the configuration
     * @return configuration value
     * @throws RemoteException
     */
    public String getConfigurationValue(String sessionId, String key)
            throws RemoteException;

    /**
     * Invalidate the resource bundle cache.
     * 
     * @throws RemoteException
     */
    public void invalidateResourceBundleCache(String sessionId)
            throws RemoteException;

    /**
     * Invalidate email template.
     * 
     * @throws RemoteException
     */
    public void invalidateEmailTemplate(String sessionId)
            throws RemoteException;
}
