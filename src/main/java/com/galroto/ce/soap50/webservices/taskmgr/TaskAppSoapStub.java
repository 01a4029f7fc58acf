/*
 * Client-side proxy that turns each task-management operation into a remote SOAP call through
 * Apache Axis. Every method follows the same path: it collects its arguments in the server's
 * positional order, replaces control characters in each non-null String argument with a space, and
 * asks the inherited getServiceCall for a Call bound to the operation name. It then registers type
 * mappings for any complex argument or result types on that Call, invokes it and casts the reply
 * to the declared return type. The class declares no fields of its own, and every operation takes
 * the session id as its first argument.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Soap stub for Task Application
 */
public class TaskAppSoapStub extends ClientSoapStub implements
        ITaskAppSoap {
            
    /**
     * The URL goes straight to ClientSoapStub, since this class keeps no state of its own.
     */
    public TaskAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public TaskGroupSoapList getTaskGroupList(String sessionId,
            String parentId) throws RemoteException {
        List paramList = new ArrayList();
        // The pattern matches the characters 0x00 to 0x1F except tab (0x09), line feed (0x0A) and
        // carriage return (0x0D), which are the only ones of that range XML 1.0 allows. Each match
        // becomes one space, so the length is kept: a string with character 0x01 between a and b
        // becomes "a b", while a tab is left alone. A null argument is passed on as null, and
        // every String argument in this class gets the same treatment.
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(parentId == null ? parentId : parentId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // The operation name must match the server's operation exactly, and the list built above
        // must follow that operation's parameter order, because the array is passed positionally.
        Call call = getServiceCall("getTaskGroupList");
        // The mappings are registered on this Call before invoke so the reply can be read as a
        // TaskGroupSoapList; operations that move only simple types skip this step.
        TaskGroupSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        // A reply of any other type surfaces as a ClassCastException, not a RemoteException.
        return (TaskGroupSoapList) result;
    }

    public void reorderTaskGroups(String sessionId, String parentFolderId,
            String[] taskGroupIds) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(parentFolderId == null ? parentFolderId : parentFolderId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // The id array is sent as given: its elements are not cleaned of control characters, and
        // their order is passed on unchanged.
        paramList.add(taskGroupIds);
        Call call = getServiceCall("reorderTaskGroups");
        // The invoke result is discarded, so a failure reaches the caller only as a thrown
        // RemoteException.
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
            String title, String description)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(parentId == null ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add(title == null ? title : title
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // The description is cleaned like the other Strings, so embedded line breaks survive but
        // other control characters turn into spaces.
        paramList
                .add(description == null ? description
                        : description.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createTaskGroup");
        // TaskGroupSoapDO mappings are needed for the reply, since every argument here is a
        // String.
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    public void deleteTaskGroup(String sessionId, String taskGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deleteTaskGroup");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskSoapList getTaskList(String sessionId, String containerId,
            SoapFilter[] filters) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(containerId == null ? containerId : containerId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // The filter array may be null or empty and is sent as given, without the String cleaning
        // applied to the ids.
        paramList.add(filters);
        Call call = getServiceCall("getTaskList");
        // Both the argument type SoapFilter and the result type TaskSoapList need mappings on the
        // same Call, one for sending the filters and one for reading the reply.
        SoapFilter.registerTypeMappings(call);
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }

    public TaskSoapList findTasks(String sessionId, String queryString,
            String projectId, boolean searchAttachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(queryString == null ? queryString : queryString
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList
                .add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // The primitive flag must be boxed to fit the Object list; Boolean.valueOf returns one of
        // the two shared instances.
        paramList.add(Boolean.valueOf(searchAttachments));
        Call call = getServiceCall("findTasks");
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }

    /**
     * Same pattern as getTaskGroupList, with a single group id and a TaskGroupSoapDO reply.
     */
    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getTaskGroupData");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    /**
     * The new title is cleaned before sending, so a title holding control characters is stored
     * with spaces in their place.
     */
    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId,
            String newTitle) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(newTitle == null ? newTitle : newTitle.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("renameTaskGroup");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    /**
     * Argument order is session, the group being moved, then the target group, and a swap here
     * would move the wrong group.
     */
    public TaskGroupSoapDO moveTaskGroup(String sessionId,
            String taskGroupId, String targetTaskGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(targetTaskGroupId == null ? targetTaskGroupId : targetTaskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("moveTaskGroup");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    /**
     * Only the two ids are sent; the reply is cast to TaskSoapDO after its mappings are
     * registered.
     */
    public TaskSoapDO getTaskData(String sessionId, String taskId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskId == null ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getTaskData");
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapDO) result;
    }

    public void setTaskData(String sessionId, TaskSoapDO taskData,
            String comment) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // The TaskSoapDO is sent as given, with none of its own String fields cleaned; only
        // sessionId and comment go through the replacement.
        paramList.add(taskData);
        paramList.add(comment == null ? comment : comment
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("setTaskData");
        // Here the mapping serves the outgoing taskData argument, because this void operation
        // returns nothing to read.
        TaskSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskSoapDO createTask(String sessionId, String taskGroupId,
            String title, String description, int priority, String userAssignedTo,
            String status, Date startDate, Date endDate, int estimatedHours,
            int requiredHours, boolean includeWeekends) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(description == null ? description : description
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // Each int is boxed with new Integer so it fits the Object list, and its place in the list
        // follows the method signature: priority after description, the two hour counts after the
        // dates.
        paramList.add(new Integer(priority));
        paramList.add(userAssignedTo == null ? userAssignedTo : userAssignedTo.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(status == null ? status : status.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        // Both dates are added unchanged and may be null.
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(new Integer(estimatedHours));
        paramList.add(new Integer(requiredHours));
        // includeWeekends is the last of the twelve arguments and is boxed the same way as in
        // findTasks.
        paramList.add(Boolean.valueOf(includeWeekends));
        Call call = getServiceCall("createTask");
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapDO) result;
    }

    /**
     * Same shape as deleteTaskGroup, with no mappings because no complex type is sent or returned.
     */
    public void deleteTask(String sessionId, String taskId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskId == null ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deleteTask");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * The moved task is returned as a TaskSoapDO, so its mappings are registered before invoke.
     */
    public TaskSoapDO moveTask(String sessionId, String taskId,
            String targetTaskGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList
                .add(taskId == null ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(targetTaskGroupId == null ? targetTaskGroupId
                : targetTaskGroupId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("moveTask");
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapDO) result;
    }

    /**
     * The origin id comes before the target id; swapping them would reverse the dependency's
     * direction.
     */
    public void createTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(originTaskId == null ? originTaskId : originTaskId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(targetTaskId == null ? targetTaskId : targetTaskId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createTaskDependency");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * The ids must be given in the same origin-then-target order used by createTaskDependency.
     */
    public void deleteTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(originTaskId == null ? originTaskId : originTaskId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add(targetTaskId == null ? targetTaskId : targetTaskId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("deleteTaskDependency");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Reads the tasks on the predecessor side of targetTaskId; the reply is a TaskSoapList.
     */
    public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(targetTaskId == null ? targetTaskId : targetTaskId.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getPredecessorTaskList");
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }

    public boolean hasTasksWithPendingChanges(String sessionId,
            String taskGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("hasTasksWithPendingChanges");
        // No mappings are registered because a boolean reply needs none.
        Object result = call.invoke(paramList.toArray(new Object[0]));
        // A null reply makes this unboxing throw NullPointerException, and any non-Boolean reply
        // throws ClassCastException.
        return ((Boolean) result).booleanValue();
    }

    /**
     * Mirrors getPredecessorTaskList with the origin task's id in the same position.
     */
    public TaskSoapList getSuccessorTaskList(String sessionId,
            String originTaskId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        paramList.add(originTaskId == null ? originTaskId : originTaskId
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getSuccessorTaskList");
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        // The cast fails with ClassCastException if the server answers with another type.
        return (TaskSoapList) result;
    }
}
