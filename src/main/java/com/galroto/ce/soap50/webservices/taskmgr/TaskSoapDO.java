/*
 * Carries one task over SOAP: its group, text, priority, assignee, status, date range, hour counts
 * and weekend flag, added to the common fields inherited from ObjectSoapDO. The same bean comes
 * back from createTask, getTaskData and moveTask and goes to setTaskData, so a client reads it,
 * changes some fields and sends the whole bean back. registerTypeMappings binds it to its SfQName
 * QName on an Axis Call.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean of a task.
 */
public class TaskSoapDO extends ObjectSoapDO {
    /**
     * Id of the task group that holds the task; moveTask returns the task with this set to the
     * target group.
     */
    private String mTaskGroupId;
    private String mTitle;
    private String mDescription;
    /**
     * A plain int, so a bean whose setter is never called reads as 0. The priority filter compares
     * it as a number, as in priority = 3.
     */
    private int mPriority;
    private String mAssignedTo;
    private String mStatus;
    private Date mStartDate;
    private Date mEndDate;
    private int mEstimatedHours;
    private int mRequiredHours;
    /**
     * Read through getIncludeWeekends rather than an is-getter; JavaBeans introspection accepts
     * either form for a boolean property.
     */
    private boolean mIncludeWeekends;

    public String getTaskGroupId() {
        return mTaskGroupId;
    }

    public void setTaskGroupId(String taskGroupId) {
        mTaskGroupId = taskGroupId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public int getEstimatedHours() {
        return mEstimatedHours;
    }

    public void setEstimatedHours(int estimatedHours) {
        mEstimatedHours = estimatedHours;
    }

    public int getRequiredHours() {
        return mRequiredHours;
    }

    public void setRequiredHours(int requiredHours) {
        mRequiredHours = requiredHours;
    }

    public boolean getIncludeWeekends() {
        return mIncludeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends) {
        mIncludeWeekends = includeWeekends;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = TaskSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
