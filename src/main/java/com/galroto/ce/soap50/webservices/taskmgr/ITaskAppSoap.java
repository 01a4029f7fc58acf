/*
 * Declares the remote operations on task groups and tasks. For groups it covers listing, creating,
 * reordering, renaming, moving and deleting; for tasks it covers listing with filters, text
 * search, reading, updating, moving and deleting, plus the dependencies between tasks. Every
 * operation takes the session id first and may throw a RemoteException, which Axis faults extend.
 * Results come back as TaskGroupSoapDO, TaskSoapDO or the list beans that wrap arrays of them.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * SOAP interface of the server's Task service.
 */
public interface ITaskAppSoap {
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
            throws RemoteException;

    /**
     * The groups under parentFolderId are then listed in the order of taskGroupIds; the stub test
     * turns Design, Build into Build, Design this way.
     */
    public void reorderTaskGroups(String sessionId, String parentFolderId, String[] taskGroupIds)
            throws RemoteException;

    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId, String title,
            String description) throws RemoteException;

    /**
     * In the stub test, a deleted group's sub-groups are gone with it.
     */
    public void deleteTaskGroup(String sessionId, String taskGroupId) throws RemoteException;

    /**
     * A null filters array lists every task in the container. Given filters must all match, and a
     * filter with an unknown name is a fault.
     */
    public TaskSoapList getTaskList(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException;

    public TaskSoapList findTasks(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException;

    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws RemoteException;

    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId, String newTitle)
            throws RemoteException;

    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
            String targetTaskGroupId) throws RemoteException;

    public TaskSoapDO getTaskData(String sessionId, String taskId) throws RemoteException;

    public void setTaskData(String sessionId, TaskSoapDO taskData, String comment)
            throws RemoteException;

    public TaskSoapDO createTask(String sessionId, String taskGroupId, String title,
            String description, int priority, String userAssignedTo, String status,
            Date startDate, Date endDate, int estimatedHours, int requiredHours,
            boolean includeWeekends) throws RemoteException;

    public void deleteTask(String sessionId, String taskId) throws RemoteException;

    public TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId)
            throws RemoteException;

    /**
     * originTaskId becomes a predecessor of targetTaskId, so the pair shows up in the target's
     * getPredecessorTaskList and in the origin's getSuccessorTaskList.
     */
    public void createTaskDependency(String sessionId, String originTaskId, String targetTaskId)
            throws RemoteException;

    public void deleteTaskDependency(String sessionId, String originTaskId, String targetTaskId)
            throws RemoteException;

    public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId)
            throws RemoteException;

    public boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId)
            throws RemoteException;

    public TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId)
            throws RemoteException;
}
