// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import java.util.ArrayList;

public class RoleGroupList extends ArrayList<RoleGroupRow>
{
}
