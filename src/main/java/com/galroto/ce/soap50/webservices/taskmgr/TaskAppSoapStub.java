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
            
    public TaskAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public TaskGroupSoapList getTaskGroupList(String sessionId,
            String parentId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(parentId == null ? parentId : parentId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        TaskGroupSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapList) result;
    }

    public void reorderTaskGroups(String sessionId, String parentFolderId,
            String[] taskGroupIds) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(parentFolderId == null ? parentFolderId : parentFolderId
                .replaceAll("", " "));
        paramList.add(taskGroupIds);
        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
            String title, String description)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(parentId == null ? parentId : parentId.replaceAll("",
                " "));
        paramList.add(title == null ? title : title
                .replaceAll("", " "));
        paramList
                .add(description == null ? description
                        : description.replaceAll("", " "));
        Call call = getServiceCall("");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    public void deleteTaskGroup(String sessionId, String taskGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskSoapList getTaskList(String sessionId, String containerId,
            SoapFilter[] filters) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(containerId == null ? containerId : containerId
                .replaceAll("", " "));
        paramList.add(filters);
        Call call = getServiceCall("");
        SoapFilter.registerTypeMappings(call);
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }

    public TaskSoapList findTasks(String sessionId, String queryString,
            String projectId, boolean searchAttachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(queryString == null ? queryString : queryString
                .replaceAll("", " "));
        paramList
                .add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(Boolean.valueOf(searchAttachments));
        Call call = getServiceCall("");
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }

    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId,
            String newTitle) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("", " "));
        paramList.add(newTitle == null ? newTitle : newTitle.replaceAll("",
                " "));
        Call call = getServiceCall("");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    public TaskGroupSoapDO moveTaskGroup(String sessionId,
            String taskGroupId, String targetTaskGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("", " "));
        paramList.add(targetTaskGroupId == null ? targetTaskGroupId : targetTaskGroupId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskGroupSoapDO) result;
    }

    public TaskSoapDO getTaskData(String sessionId, String taskId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskId == null ? taskId : taskId.replaceAll("", " "));
        Call call = getServiceCall("");
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapDO) result;
    }

    public void setTaskData(String sessionId, TaskSoapDO taskData,
            String comment) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskData);
        paramList.add(comment == null ? comment : comment
                .replaceAll("", " "));
        Call call = getServiceCall("");
        TaskSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskSoapDO createTask(String sessionId, String taskGroupId,
            String title, String description, int priority, String userAssignedTo,
            String status, Date startDate, Date endDate, int estimatedHours,
            int requiredHours, boolean includeWeekends) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("", " "));
        paramList.add(title == null ? title : title.replaceAll("", " "));
        paramList.add(description == null ? description : description
                .replaceAll("", " "));
        paramList.add(new Integer(priority));
        paramList.add(userAssignedTo == null ? userAssignedTo : userAssignedTo.replaceAll(
                "", " "));
        paramList.add(status == null ? status : status.replaceAll("", " "));
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(new Integer(estimatedHours));
        paramList.add(new Integer(requiredHours));
        paramList.add(Boolean.valueOf(includeWeekends));
        Call call = getServiceCall("");
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapDO) result;
    }

    public void deleteTask(String sessionId, String taskId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskId == null ? taskId : taskId.replaceAll("", " "));
        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskSoapDO moveTask(String sessionId, String taskId,
            String targetTaskGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList
                .add(taskId == null ? taskId : taskId.replaceAll("", " "));
        paramList.add(targetTaskGroupId == null ? targetTaskGroupId
                : targetTaskGroupId.replaceAll("", " "));
        Call call = getServiceCall("");
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapDO) result;
    }

    public void createTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(originTaskId == null ? originTaskId : originTaskId
                .replaceAll("", " "));
        paramList.add(targetTaskId == null ? targetTaskId : targetTaskId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public void deleteTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(originTaskId == null ? originTaskId : originTaskId.replaceAll("",
                " "));
        paramList.add(targetTaskId == null ? targetTaskId : targetTaskId.replaceAll("",
                " "));
        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(targetTaskId == null ? targetTaskId : targetTaskId.replaceAll("", " "));
        Call call = getServiceCall("");
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }

    public boolean hasTasksWithPendingChanges(String sessionId,
            String taskGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(taskGroupId == null ? taskGroupId : taskGroupId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return ((Boolean) result).booleanValue();
    }

    public TaskSoapList getSuccessorTaskList(String sessionId,
            String originTaskId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll(
                "", " "));
        paramList.add(originTaskId == null ? originTaskId : originTaskId
                .replaceAll("", " "));
        Call call = getServiceCall("");
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (TaskSoapList) result;
    }
}
