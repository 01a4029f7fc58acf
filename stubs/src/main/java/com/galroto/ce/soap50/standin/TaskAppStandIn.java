// Stand-in for the server's Task service (see README): in memory, deployed as TaskApp.
package com.galroto.ce.soap50.standin;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDO;
import com.galroto.ce.soap50.webservices.taskmgr.ITaskAppSoap;
import com.galroto.ce.soap50.webservices.taskmgr.TaskFilterUtils;
import com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO;
import com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapList;
import com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO;
import com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TaskMgrApplication;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Task groups under a project's task application folder (a folder of the host at
 * TaskMgrApplication's path) or under other task groups, tasks in groups, and dependencies
 * between tasks. One instance serves all requests (application scope).
 */
public class TaskAppStandIn implements ITaskAppSoap {
    /** In the order that getTaskGroupList gives. */
    private final Map<String, TaskGroupSoapDO> mGroups = new LinkedHashMap<String, TaskGroupSoapDO>();
    /** Group id to the path of its project. */
    private final Map<String, String> mGroupProjects = new HashMap<String, String>();
    private final Map<String, TaskSoapDO> mTasks = new LinkedHashMap<String, TaskSoapDO>();
    private final Set<String> mChangedTasks = new HashSet<String>();
    /** Each a list of origin and target task id. */
    private final List<List<String>> mDependencies = new ArrayList<List<String>>();
    private int mLastId = 1000;

    public synchronized TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
            throws RemoteException {
        checkSession(sessionId);
        projectOf(sessionId, parentId);
        TaskGroupSoapList list = new TaskGroupSoapList();
        list.setDataRows(children(parentId).toArray(new TaskGroupSoapDO[0]));
        return list;
    }

    public synchronized void reorderTaskGroups(String sessionId, String parentFolderId,
            String[] taskGroupIds) throws RemoteException {
        checkSession(sessionId);
        for (String id : taskGroupIds) {
            if (!group(id).getParentFolderId().equals(parentFolderId)) {
                throw new NoSuchObjectFault("No task group " + id + " in " + parentFolderId);
            }
        }
        for (String id : taskGroupIds) {
            mGroups.put(id, mGroups.remove(id));
        }
    }

    public synchronized TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
            String title, String description) throws RemoteException {
        String username = checkSession(sessionId);
        TaskGroupSoapDO group = new TaskGroupSoapDO();
        group.setId("taskgroup" + ++mLastId);
        mGroupProjects.put(group.getId(), projectOf(sessionId, parentId));
        group.setParentFolderId(parentId);
        group.setTitle(title);
        group.setDescription(description);
        created(group, username);
        mGroups.put(group.getId(), group);
        return group;
    }

    public synchronized void deleteTaskGroup(String sessionId, String taskGroupId)
            throws RemoteException {
        checkSession(sessionId);
        group(taskGroupId);
        for (TaskGroupSoapDO child : children(taskGroupId)) {
            deleteTaskGroup(sessionId, child.getId());
        }
        for (TaskSoapDO task : tasks(taskGroupId)) {
            deleteTask(sessionId, task.getId());
        }
        mGroups.remove(taskGroupId);
        mGroupProjects.remove(taskGroupId);
    }

    /**
     * Tasks of the group that match every filter: status, assignedTo, createdBy or priority.
     */
    public synchronized TaskSoapList getTaskList(String sessionId, String containerId,
            SoapFilter[] filters) throws RemoteException {
        checkSession(sessionId);
        group(containerId);
        TaskFilterUtils.marshalFilters(filters);
        List<TaskSoapDO> found = new ArrayList<TaskSoapDO>();
        for (TaskSoapDO task : tasks(containerId)) {
            boolean matches = true;
            for (int i = 0; filters != null && i < filters.length; i++) {
                String name = filters[i].getName();
                String value = filters[i].getValue() == null ? "" : filters[i].getValue();
                matches &= value.equals("status".equals(name) ? task.getStatus()
                        : "assignedTo".equals(name) ? task.getAssignedTo()
                        : "createdBy".equals(name) ? task.getCreatedBy()
                        : String.valueOf(task.getPriority()));
            }
            if (matches) {
                found.add(task);
            }
        }
        return taskList(found);
    }

    /**
     * Tasks of the project whose title or description holds the query, in any case.
     */
    public synchronized TaskSoapList findTasks(String sessionId, String queryString,
            String projectId, boolean searchAttachments) throws RemoteException {
        checkSession(sessionId);
        String projectPath;
        try {
            projectPath = sfMain().getProjectPath(new UserSessionKey(sessionId), projectId)
                    .getProjectPathString();
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        String query = queryString.toLowerCase();
        List<TaskSoapDO> found = new ArrayList<TaskSoapDO>();
        // searchAttachments is never read, so only the task's title and description are searched;
        // in the server's task service, passing true also searches the task's attachments.
        for (TaskSoapDO task : mTasks.values()) {
            if (mGroupProjects.get(task.getTaskGroupId()).equals(projectPath)
                    && (String.valueOf(task.getTitle()).toLowerCase().contains(query)
                    || String.valueOf(task.getDescription()).toLowerCase().contains(query))) {
                found.add(task);
            }
        }
        return taskList(found);
    }

    public synchronized TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws RemoteException {
        checkSession(sessionId);
        return group(taskGroupId);
    }

    public synchronized TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId,
            String newTitle) throws RemoteException {
        String username = checkSession(sessionId);
        TaskGroupSoapDO group = group(taskGroupId);
        group.setTitle(newTitle);
        modified(group, username);
        return group;
    }

    public synchronized TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
            String targetTaskGroupId) throws RemoteException {
        String username = checkSession(sessionId);
        TaskGroupSoapDO group = group(taskGroupId);
        mGroupProjects.put(taskGroupId, projectOf(sessionId, targetTaskGroupId));
        group.setParentFolderId(targetTaskGroupId);
        modified(group, username);
        return group;
    }

    public synchronized TaskSoapDO getTaskData(String sessionId, String taskId)
            throws RemoteException {
        checkSession(sessionId);
        return task(taskId);
    }

    /**
     * Stores the task's new data, in the group it is in, and marks it as changed.
     */
    public synchronized void setTaskData(String sessionId, TaskSoapDO taskData, String comment)
            throws RemoteException {
        String username = checkSession(sessionId);
        TaskSoapDO task = task(taskData.getId());
        taskData.setTaskGroupId(task.getTaskGroupId());
        taskData.setCreatedBy(task.getCreatedBy());
        taskData.setCreatedDate(task.getCreatedDate());
        taskData.setVersion(task.getVersion());
        modified(taskData, username);
        mTasks.put(taskData.getId(), taskData);
        mChangedTasks.add(taskData.getId());
    }

    public synchronized TaskSoapDO createTask(String sessionId, String taskGroupId, String title,
            String description, int priority, String userAssignedTo, String status,
            Date startDate, Date endDate, int estimatedHours, int requiredHours,
            boolean includeWeekends) throws RemoteException {
        String username = checkSession(sessionId);
        group(taskGroupId);
        TaskSoapDO task = new TaskSoapDO();
        task.setId("task" + ++mLastId);
        task.setTaskGroupId(taskGroupId);
        task.setTitle(title);
        task.setDescription(description);
        task.setPriority(priority);
        task.setAssignedTo(userAssignedTo);
        task.setStatus(status);
        task.setStartDate(startDate);
        task.setEndDate(endDate);
        task.setEstimatedHours(estimatedHours);
        task.setRequiredHours(requiredHours);
        task.setIncludeWeekends(includeWeekends);
        created(task, username);
        mTasks.put(task.getId(), task);
        return task;
    }

    public synchronized void deleteTask(String sessionId, String taskId) throws RemoteException {
        checkSession(sessionId);
        task(taskId);
        mTasks.remove(taskId);
        mChangedTasks.remove(taskId);
        mDependencies.removeAll(dependencies(taskId, 0));
        mDependencies.removeAll(dependencies(taskId, 1));
    }

    public synchronized TaskSoapDO moveTask(String sessionId, String taskId,
            String targetTaskGroupId) throws RemoteException {
        String username = checkSession(sessionId);
        TaskSoapDO task = task(taskId);
        group(targetTaskGroupId);
        task.setTaskGroupId(targetTaskGroupId);
        modified(task, username);
        return task;
    }

    public synchronized void createTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        checkSession(sessionId);
        task(originTaskId);
        task(targetTaskId);
        List<String> dependency = Arrays.asList(originTaskId, targetTaskId);
        if (!mDependencies.contains(dependency)) {
            mDependencies.add(dependency);
        }
    }

    public synchronized void deleteTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        checkSession(sessionId);
        if (!mDependencies.remove(Arrays.asList(originTaskId, targetTaskId))) {
            throw new NoSuchObjectFault("No dependency of " + targetTaskId + " on "
                    + originTaskId);
        }
    }

    public synchronized TaskSoapList getPredecessorTaskList(String sessionId,
            String targetTaskId) throws RemoteException {
        checkSession(sessionId);
        task(targetTaskId);
        return dependencyList(targetTaskId, 1, 0);
    }

    public synchronized boolean hasTasksWithPendingChanges(String sessionId,
            String taskGroupId) throws RemoteException {
        checkSession(sessionId);
        group(taskGroupId);
        for (TaskSoapDO task : tasks(taskGroupId)) {
            if (mChangedTasks.contains(task.getId())) {
                return true;
            }
        }
        return false;
    }

    public synchronized TaskSoapList getSuccessorTaskList(String sessionId,
            String originTaskId) throws RemoteException {
        checkSession(sessionId);
        task(originTaskId);
        return dependencyList(originTaskId, 0, 1);
    }

    /**
     * @return the session's username
     */
    private static String checkSession(String sessionId) throws InvalidSessionFault {
        String username = sfMain().getSessionUsername(new UserSessionKey(sessionId));
        if (username == null) {
            throw new InvalidSessionFault("Invalid session: " + sessionId);
        }
        return username;
    }

    private static SfMain sfMain() {
        return (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }

    /**
     * The path of the project of a task group, or of a task application folder.
     */
    private String projectOf(String sessionId, String parentId) throws NoSuchObjectFault {
        if (mGroups.containsKey(parentId)) {
            return mGroupProjects.get(parentId);
        }
        try {
            ProjectPath folder = sfMain().getFolderPath(new UserSessionKey(sessionId), parentId);
            if (folder.getFolderPathString().equals(
                    TaskMgrApplication.getApplicationFolderPathAsString())) {
                return folder.getProjectPathString();
            }
        } catch (NoSuchObjectException e) {
            // neither a group nor a folder
        }
        throw new NoSuchObjectFault("No task group or task folder: " + parentId);
    }

    private TaskGroupSoapDO group(String taskGroupId) throws NoSuchObjectFault {
        TaskGroupSoapDO group = mGroups.get(taskGroupId);
        if (group == null) {
            throw new NoSuchObjectFault("No such task group: " + taskGroupId);
        }
        return group;
    }

    private TaskSoapDO task(String taskId) throws NoSuchObjectFault {
        TaskSoapDO task = mTasks.get(taskId);
        if (task == null) {
            throw new NoSuchObjectFault("No such task: " + taskId);
        }
        return task;
    }

    private List<TaskGroupSoapDO> children(String parentId) {
        List<TaskGroupSoapDO> children = new ArrayList<TaskGroupSoapDO>();
        for (TaskGroupSoapDO group : mGroups.values()) {
            if (group.getParentFolderId().equals(parentId)) {
                children.add(group);
            }
        }
        return children;
    }

    private List<TaskSoapDO> tasks(String taskGroupId) {
        List<TaskSoapDO> tasks = new ArrayList<TaskSoapDO>();
        for (TaskSoapDO task : mTasks.values()) {
            if (task.getTaskGroupId().equals(taskGroupId)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * The dependencies whose task at index (0 origin, 1 target) is taskId.
     */
    private List<List<String>> dependencies(String taskId, int index) {
        List<List<String>> found = new ArrayList<List<String>>();
        for (List<String> dependency : mDependencies) {
            if (dependency.get(index).equals(taskId)) {
                found.add(dependency);
            }
        }
        return found;
    }

    private TaskSoapList dependencyList(String taskId, int index, int otherIndex) {
        List<TaskSoapDO> tasks = new ArrayList<TaskSoapDO>();
        for (List<String> dependency : dependencies(taskId, index)) {
            tasks.add(mTasks.get(dependency.get(otherIndex)));
        }
        return taskList(tasks);
    }

    private static TaskSoapList taskList(List<TaskSoapDO> tasks) {
        TaskSoapList list = new TaskSoapList();
        list.setDataRows(tasks.toArray(new TaskSoapDO[0]));
        return list;
    }

    private static void created(ObjectSoapDO object, String username) {
        object.setCreatedBy(username);
        object.setCreatedDate(new Date());
        object.setVersion(0);
        modified(object, username);
    }

    private static void modified(ObjectSoapDO object, String username) {
        object.setLastModifiedBy(username);
        object.setLastModifiedDate(new Date());
        object.setVersion(object.getVersion() + 1);
    }
}
