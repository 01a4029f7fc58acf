// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.user.UserRow;

import java.util.ArrayList;

/**
 * The users holding a role.
 */
public class RoleUserList extends ArrayList<UserRow>
{
}
