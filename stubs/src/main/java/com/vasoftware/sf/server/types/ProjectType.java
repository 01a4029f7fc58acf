// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * Operations on a project, by category.
 */
public class ProjectType
{
    public static class CATEGORY_ADMIN
    {
        public static final String ADMIN = "Project.admin.admin";
    }

    public static class CATEGORY_CREATE
    {
        public static final String CREATE_ROLE = "Project.create.createRole";
    }
}
