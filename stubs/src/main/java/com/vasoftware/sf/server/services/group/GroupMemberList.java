// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.group;

import com.vasoftware.sf.server.services.user.UserRow;

import java.util.ArrayList;

/**
 * The members of groups.
 */
public class GroupMemberList extends ArrayList<UserRow>
{
}
