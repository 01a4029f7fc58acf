/*
 * Drives RbacApp in the shared Axis test server through raw Calls. The tests cover creating and
 * deleting roles, operation clusters on a role, user and group membership, the faults for bad
 * arguments, sessions and permissions, and the marshaler between RoleDO and RoleSoapDO. Every
 * remote call goes through rbac, which registers all bean mappings. fault turns an expected
 * AxisFault into a "ShortName: message" string that a test compares in one step. Tests share
 * static sessions and a role counter, so the titles that newRole gives stay distinct whatever
 * order the tests run in, while each test works on roles it makes itself.
 */
package com.galroto.ce.soap50.webservices.rbac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap50.TestServer;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapRow;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapRow;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.types.RoleKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RBAC jobs over SOAP, against RbacApp in the test server, and the rules they rest on.
 */
public class RbacAppSoapTest
{
    /**
     * Every bean class that the RbacApp operations here send or return. rbac registers all of them
     * on each Call, so this one list serves every operation. RoleSoapList is registered separately
     * in rbac, through its own registerTypeMappings.
     */
    private static final Class[] BEANS = { RoleSoapDO.class, RoleGroupSoapList.class,
        RoleGroupSoapRow.class, RoleClusterSoapList.class, RoleClusterSoapRow.class,
        UserSoapList.class, UserSoapRow.class, GroupSoapList.class, GroupSoapRow.class };
    /**
     * Session ids made once by login and shared by all tests; each is passed as the first argument
     * of an operation.
     */
    private static String smAlice;
    private static String smBob;
    /**
     * Counts the roles that newRole makes across all tests, giving each a distinct title, since
     * createRole faults on a title the project already has. After a newRole call it holds the
     * number in the new role's title.
     */
    private static int smRoleNumber;

    @BeforeClass
    public static void login() throws Exception
    {
        smAlice = TestServer.login("alice", "alice");
        smBob = TestServer.login("bob", "bob");
    }

    /**
     * Builds a new Call for each invocation, with every mapping registered, and returns the raw
     * result for the caller to cast.
     */
    private static Object rbac(String operation, Object... args) throws Exception
    {
        Call call = TestServer.call("RbacApp", operation, BEANS);
        RoleSoapList.registerTypeMappings(call);
        return call.invoke(args);
    }

    /**
     * Returns the fault that the operation raised as the short exception name plus the fault
     * string, e.g. NoSuchObjectFault: No such role: role0. If the call succeeds, the test fails;
     * return null is there only because the compiler does not know that fail throws.
     */
    private static String fault(String operation, Object... args) throws Exception
    {
        try
        {
            rbac(operation, args);
        }
        catch (AxisFault f)
        {
            return TestServer.fault(f);
        }
        fail(operation + " gave no fault");
        return null;
    }

    /** Creates a role in alpha, of which alice is the admin. */
    private static String newRole() throws Exception
    {
        // Pre-increment: the first role made is Role 1, and the counter is left at 1.
        RoleSoapDO role = (RoleSoapDO)rbac("createRole", smAlice, "proj1001",
            "Role " + ++smRoleNumber, "test role");
        return role.getId();
    }

    private static List<String> roleTitles(RoleSoapList list)
    {
        List<String> titles = new ArrayList<String>();
        for (RoleSoapRow row : list.getDataRows())
        {
            titles.add(row.getTitle());
        }
        return titles;
    }

    private static String clusters(String roleId) throws Exception
    {
        RoleClusterSoapList list = (RoleClusterSoapList)rbac("listClusters", smAlice, roleId);
        // Joins the rows as name@folderId separated by spaces, so an empty folder id shows as
        // name@ and a role with no clusters gives an empty string.
        String s = "";
        for (RoleClusterSoapRow row : list.getDataRows())
        {
            s += row.getClusterName() + "@" + row.getFolderId() + " ";
        }
        return s.trim();
    }

    private static String users(UserSoapList list)
    {
        String s = "";
        for (UserSoapRow row : list.getDataRows())
        {
            s += row.getUserName() + "(" + row.getFullName() + ") ";
        }
        return s.trim();
    }

    @Test
    public void createListAndDeleteRoles() throws Exception
    {
        RoleSoapDO role = (RoleSoapDO)rbac("createRole", smAlice, "proj1001", "Reviewer",
            "reviews");
        // createdBy is taken from the session, since no argument carries it.
        assertEquals("proj1001 Reviewer reviews alice", role.getProjectId() + " "
            + role.getTitle() + " " + role.getDescription() + " " + role.getCreatedBy());
        assertEquals(true, roleTitles((RoleSoapList)rbac("getRoleList", smAlice, "proj1001"))
            .contains("Reviewer"));
        // A second Reviewer in the same project is refused even with a different description, so
        // the title alone decides.
        assertEquals("ObjectAlreadyExistsFault: Role already exists: Reviewer",
            fault("createRole", smAlice, "proj1001", "Reviewer", ""));

        rbac("deleteRole", smAlice, role.getId());
        assertEquals(false, roleTitles((RoleSoapList)rbac("getRoleList", smAlice, "proj1001"))
            .contains("Reviewer"));
        // Deleting the same id a second time gives a NoSuchObjectFault that names it.
        assertEquals("NoSuchObjectFault: No such role: " + role.getId(),
            fault("deleteRole", smAlice, role.getId()));
    }

    @Test
    public void addListAndRemoveClusters() throws Exception
    {
        String role = newRole();
        rbac("addCluster", smAlice, role, "tracker_view", "");
        rbac("addCluster", smAlice, role, "tracker_edit", "tracker1001");
        rbac("addCluster", smAlice, role, "tracker_admin", "");
        // Clusters are listed in the order they were added.
        assertEquals("tracker_view@ tracker_edit@tracker1001 tracker_admin@", clusters(role));

        rbac("removeCluster", smAlice, role, "tracker_edit", "tracker1001");
        // tracker_view was added with an empty folder id and is removed here with null, so
        // removeCluster treats null as empty.
        rbac("removeCluster", smAlice, role, "tracker_view", null);
        assertEquals("tracker_admin@", clusters(role));
    }

    @Test
    public void clusterNamesAndResourcesAreChecked() throws Exception
    {
        String role = newRole();
        // Cluster names are matched case-sensitively: tracker_admin works above, but tracker_ADMIN
        // is refused.
        assertEquals("IllegalArgumentFault: Illegal operation cluster: tracker_ADMIN",
            fault("addCluster", smAlice, role, "tracker_ADMIN", ""));
        // a star-star cluster takes only an empty folder id, not a folder nor null
        assertEquals("IllegalArgumentFault: Illegal argument folderId: must be empty",
            fault("addCluster", smAlice, role, "wiki_create", "docman1001"));
        assertEquals("IllegalArgumentFault: Illegal argument folderId: must be empty",
            fault("addCluster", smAlice, role, "project_admin", null));
        // a folder whose path the role's project lacks
        String carol = TestServer.login("carol", "carol");
        // carol's createRole in beta succeeds, so she can administer that project. The alpha
        // folder docman1001 then lies outside her role's project.
        String betaRole = ((RoleSoapDO)rbac("createRole", carol, "proj1002", "Writer", ""))
            .getId();
        assertEquals("IllegalArgumentFault: Invalid resource: folder:docman/specs",
            fault("addCluster", carol, betaRole, "docman_view", "docman1001"));
        assertEquals("NoSuchObjectFault: No such folder: nofolder",
            fault("addCluster", smAlice, role, "docman_view", "nofolder"));

        rbac("addCluster", smAlice, role, "docman_view", "docman1001");
        // The fault shows the folder as its resource path, so docman1001 appears as
        // folder:docman/specs.
        assertEquals("ObjectAlreadyExistsFault: Cluster docman_view is already on "
            + "folder:docman/specs", fault("addCluster", smAlice, role, "docman_view",
            "docman1001"));
        // Removing needs the same resource as adding. With an empty folder id the target is *:*,
        // where docman_view is not, even though it is on docman/specs.
        assertEquals("NoSuchObjectFault: Cluster docman_view is not on *:*",
            fault("removeCluster", smAlice, role, "docman_view", ""));
        // An unknown name on removal reads "No such operation cluster", unlike the "Illegal
        // operation cluster" that addCluster gives.
        assertEquals("IllegalArgumentFault: No such operation cluster: docman_erase",
            fault("removeCluster", smAlice, role, "docman_erase", ""));
        assertEquals("NoSuchObjectFault: No such role: role0",
            fault("listClusters", smAlice, "role0"));
    }

    @Test
    public void addListAndRemoveUsers() throws Exception
    {
        String role = newRole();
        rbac("addUser", smAlice, role, "bob");
        // Members are listed by username, with the full name in brackets.
        assertEquals("bob(Bob Baker)", users((UserSoapList)rbac("getRoleMemberList", smAlice,
            role)));
        // getUserRoleList takes a project and a username and returns role rows; the check here
        // finds the new role by its title.
        assertEquals(true, roleTitles((RoleSoapList)rbac("getUserRoleList", smAlice,
            "proj1001", "bob")).contains("Role " + smRoleNumber));
        assertEquals("ObjectAlreadyExistsFault: bob already has role " + role,
            fault("addUser", smAlice, role, "bob"));
        // An unknown username is reported as an illegal argument, not as a missing object.
        assertEquals("IllegalArgumentFault: No such user: zed",
            fault("addUser", smAlice, role, "zed"));

        // Being a member of a role gives no right to change it, so bob, the member, is refused.
        assertEquals("PermissionDeniedFault: Permission denied: Role.edit.removeOperation in "
            + "projects.alpha", fault("removeUser", smBob, role, "bob"));
        rbac("removeUser", smAlice, role, "bob");
        assertEquals("", users((UserSoapList)rbac("getRoleMemberList", smAlice, role)));
        assertEquals("NoSuchObjectFault: bob doesn't have role " + role,
            fault("removeUser", smAlice, role, "bob"));
        // For getRoleMemberList, the fault string for an unknown role is just the id.
        assertEquals("NoSuchObjectFault: role0",
            fault("getRoleMemberList", smAlice, "role0"));
    }

    @Test
    public void addListAndRemoveGroups() throws Exception
    {
        String role = newRole();
        // addGroup takes the group, then the role, then the project, unlike addUser, which takes
        // the role first.
        rbac("addGroup", smAlice, "group1001", role, "proj1001");
        String pairs = "";
        for (RoleGroupSoapRow row : ((RoleGroupSoapList)rbac("listGroupRolesByProject", smAlice,
            "proj1001")).getDataRows())
        {
            // Each row ends in a space, so the contains check below stops at the project id
            // instead of matching a longer id.
            pairs += row.getRoleId() + "/" + row.getGroupId() + "/" + row.getProjectId() + " ";
        }
        assertEquals(true, pairs.contains(role + "/group1001/proj1001 "));
        // The fresh role has only this one group, so entry 0 is that group.
        GroupSoapRow group = ((GroupSoapList)rbac("getRoleGroupList", smAlice, role))
            .getDataRows()[0];
        assertEquals("group1001 developers", group.getId() + " " + group.getFullName());
        assertEquals(true, roleTitles((RoleSoapList)rbac("getGroupRoleList", smAlice,
            "group1001", "proj1001")).contains("Role " + smRoleNumber));
        // Lists the users of the groups that hold the role, here bob and carol of group1001. The
        // project argument comes before the role.
        assertEquals("bob(Bob Baker) carol(Carol Cole)", users((UserSoapList)rbac(
            "getRoleGroupUsers", smAlice, "proj1001", role)));
        assertEquals("ObjectAlreadyExistsFault: group1001 already has role " + role,
            fault("addGroup", smAlice, "group1001", role, "proj1001"));

        rbac("removeGroup", smAlice, "group1001", role, "proj1001");
        // Once the last group is removed, the list arrives as an empty array, not null.
        assertEquals(0, ((GroupSoapList)rbac("getRoleGroupList", smAlice, role))
            .getDataRows().length);
        assertEquals("NoSuchObjectFault: group1001 doesn't have role " + role,
            fault("removeGroup", smAlice, "group1001", role, "proj1001"));
    }

    @Test
    public void argumentsSessionAndPermissionAreChecked() throws Exception
    {
        // Both calls carry a bad session, yet the empty title is reported first, so arguments are
        // checked before the session.
        assertEquals("IllegalArgumentFault: Illegal argument title: must not be empty",
            fault("createRole", "no session", "proj1001", "", "d"));
        assertEquals("InvalidSessionFault: Invalid session: no session",
            fault("createRole", "no session", "proj1001", "Manager", "d"));
        assertEquals("NoSuchObjectFault: No such project: proj0",
            fault("getRoleList", smAlice, "proj0"));
        // alice administers alpha only; bob administers nothing
        assertEquals("PermissionDeniedFault: Permission denied: Project.admin.admin in "
            + "projects.beta", fault("getRoleList", smAlice, "proj1002"));
        String role = newRole();
        assertEquals("PermissionDeniedFault: Permission denied: Role.delete.delete in "
            + "projects.alpha", fault("deleteRole", smBob, role));
        // The permission check uses the project argument, beta, even though the role given belongs
        // to alpha.
        assertEquals("PermissionDeniedFault: Permission denied: Project.admin.admin in "
            + "projects.beta", fault("getRoleGroupUsers", smAlice, "proj1002", role));
        // a site admin may do everything
        assertEquals(RoleSoapList.class, rbac("getRoleList", TestServer.login("admin", "admin"),
            "proj1002").getClass());
    }

    @Test
    public void roleMarshalsBothWays()
    {
        // Builds a RoleDO by hand, with no server involved, to test RoleSoapDOMarshaler on its
        // own.
        RoleDO rmi = new RoleDO();
        rmi.setId(new RoleKey("role7"));
        rmi.setTitle("Tester");
        rmi.setDescription("tests");
        rmi.setCreatedBy("alice");
        rmi.setCreatedDate(new Date(1000));
        rmi.setVersion(3);
        RoleSoapDO soap = (RoleSoapDO)RoleSoapDOMarshaler.getInstance().rmiToSoap(rmi);
        assertEquals("role7 Tester tests alice 3", soap.getId() + " " + soap.getTitle() + " "
            + soap.getDescription() + " " + soap.getCreatedBy() + " " + soap.getVersion());

        RoleDO back = (RoleDO)RoleSoapDOMarshaler.getInstance().soapToRmi(soap);
        // Converting back restores the key, the text fields, the created date to the millisecond,
        // and the version.
        assertEquals("role7 Tester tests alice 1000 3", back.key().getGuid() + " "
            + back.getTitle() + " " + back.getDescription() + " " + back.getCreatedBy() + " "
            + back.getCreatedDate().getTime() + " " + back.getVersion());
    }
}
