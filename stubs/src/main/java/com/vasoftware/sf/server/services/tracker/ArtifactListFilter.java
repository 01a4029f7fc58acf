// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The built-in columns of an artifact list.
 */
public class ArtifactListFilter
{
    public static final StringFilterable STATUS_CLASS = new StringFilterable("statusClass");
    public static final FieldValueFilterable STATUS = new FieldValueFilterable("status");
    public static final StringFilterable ASSIGNED_TO_USERNAME = new StringFilterable("assignedTo");
    public static final StringFilterable SUBMITTED_BY_USERNAME = new StringFilterable("submittedBy");
    public static final FieldValueFilterable CATEGORY = new FieldValueFilterable("category");
    public static final StringFilterable PRIORITY = new StringFilterable("priority");
    public static final StringFilterable LAST_MODIFIED_DATE = new StringFilterable("lastModifiedDate");
    public static final StringFilterable SUBMITTED_DATE = new StringFilterable("submittedDate");
    public static final FieldValueFilterable CUSTOMER = new FieldValueFilterable("customer");
    public static final FieldValueFilterable ARTIFACT_GROUP = new FieldValueFilterable("group");
    public static final StringFilterable TITLE = new StringFilterable("title");
}
