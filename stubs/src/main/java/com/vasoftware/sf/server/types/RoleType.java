// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * Operations on a role, by category.
 */
public class RoleType
{
    public static class CATEGORY_ADMIN
    {
        public static final String ADMIN = "Role.admin.admin";
    }

    public static class CATEGORY_DELETE
    {
        public static final String DELETE = "Role.delete.delete";
    }

    public static class CATEGORY_EDIT
    {
        public static final String ADD_OPERATION = "Role.edit.addOperation";
        public static final String REMOVE_OPERATION = "Role.edit.removeOperation";
    }

    public static class CATEGORY_VIEW
    {
        public static final String VIEW = "Role.view.view";
    }
}
