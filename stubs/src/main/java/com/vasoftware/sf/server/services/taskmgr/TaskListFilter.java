// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The columns of a task list.
 */
public class TaskListFilter
{
    public static final StringFilterable STATUS = new StringFilterable("status");
    public static final StringFilterable ASSIGNED_TO_USERNAME = new StringFilterable("assignedTo");
    public static final StringFilterable CREATED_BY_USERNAME = new StringFilterable("createdBy");
    public static final StringFilterable PRIORITY = new StringFilterable("priority");
}
