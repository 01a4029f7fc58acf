package com.galroto.ce.soap50.webservices.taskmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap50.TestServer;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.vasoftware.sf.server.types.FolderPath;

import java.util.Date;

import org.apache.axis.AxisFault;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Task client's jobs, through TaskAppSoapStub against the TaskApp stand-in in the test
 * server, and the filter and path rules of the task helpers.
 */
public class TaskAppSoapStubTest {
    /** The task application folder of project alpha, in the host stand-in's data. */
    private static final String TASKS = "taskmgr1001";
    private static TaskAppSoapStub smStub;
    private static String smSession;

    @BeforeClass
    public static void login() throws Exception {
        smStub = new TaskAppSoapStub(TestServer.url("TaskApp"));
        smSession = TestServer.login("alice", "alice");
    }

    private static SoapFilter filter(String name, String value) {
        SoapFilter filter = new SoapFilter();
        filter.setName(name);
        filter.setValue(value);
        return filter;
    }

    private static String titles(TaskGroupSoapList list) {
        String s = "";
        for (TaskGroupSoapDO group : list.getDataRows()) {
            s += group.getTitle() + " ";
        }
        return s.trim();
    }

    private static String titles(TaskSoapList list) {
        String s = "";
        for (TaskSoapDO task : list.getDataRows()) {
            s += task.getTitle() + " ";
        }
        return s.trim();
    }

    private static TaskSoapDO task(String groupId, String title, int priority, String status)
            throws Exception {
        return smStub.createTask(smSession, groupId, title, "about " + title, priority, "bob",
                status, new Date(0), new Date(86400000L), 8, 4, false);
    }

    @Test
    public void createListReorderRenameMoveAndDeleteTaskGroups() throws Exception {
        String root = smStub.createTaskGroup(smSession, TASKS, "Product", "").getId();
        assertEquals(true, titles(smStub.getTaskGroupList(smSession, TASKS)).contains("Product"));
        TaskGroupSoapDO design = smStub.createTaskGroup(smSession, root, "Design", "design work");
        TaskGroupSoapDO build = smStub.createTaskGroup(smSession, root, "Build", "build work");
        assertEquals("Design Build", titles(smStub.getTaskGroupList(smSession, root)));

        smStub.reorderTaskGroups(smSession, root, new String[] { build.getId(), design.getId() });
        assertEquals("Build Design", titles(smStub.getTaskGroupList(smSession, root)));

        assertEquals("Drafting", smStub.renameTaskGroup(smSession, design.getId(), "Drafting")
                .getTitle());
        TaskGroupSoapDO read = smStub.getTaskGroupData(smSession, design.getId());
        assertEquals("Drafting design work alice", read.getTitle() + " " + read.getDescription()
                + " " + read.getCreatedBy());

        smStub.moveTaskGroup(smSession, build.getId(), design.getId());
        assertEquals("Drafting", titles(smStub.getTaskGroupList(smSession, root)));
        assertEquals("Build", titles(smStub.getTaskGroupList(smSession, design.getId())));

        smStub.deleteTaskGroup(smSession, design.getId());
        assertEquals("", titles(smStub.getTaskGroupList(smSession, root)));
        try {
            smStub.getTaskGroupData(smSession, build.getId());
            fail("a deleted group's sub-group is gone too");
        } catch (AxisFault f) {
            assertEquals("NoSuchObjectFault: No such task group: " + build.getId(), TestServer.fault(f));
        }
    }

    @Test
    public void createListFindChangeMoveAndDeleteTasks() throws Exception {
        String groupId = smStub.createTaskGroup(smSession, TASKS, "Release", "").getId();
        String otherId = smStub.createTaskGroup(smSession, TASKS, "Later", "").getId();
        TaskSoapDO docs = task(groupId, "Write docs", 2, "Open");
        task(groupId, "Ship box", 1, "Open");
        task(groupId, "Tag build", 2, "Done");

        assertEquals("Write docs Ship box Tag build", titles(smStub.getTaskList(smSession,
                groupId, null)));
        assertEquals("Write docs", titles(smStub.getTaskList(smSession, groupId, new SoapFilter[] {
                filter("status", "Open"), filter("priority", "2") })));
        assertEquals("Ship box", titles(smStub.getTaskList(smSession, groupId, new SoapFilter[] {
                filter("assignedTo", "bob"), filter("createdBy", "alice"),
                filter("priority", "1") })));
        assertEquals("Write docs", titles(smStub.findTasks(smSession, "DOCS", "proj1001", false)));

        TaskSoapDO read = smStub.getTaskData(smSession, docs.getId());
        assertEquals("about Write docs bob 8 4 86400000", read.getDescription() + " "
                + read.getAssignedTo() + " " + read.getEstimatedHours() + " "
                + read.getRequiredHours() + " " + read.getEndDate().getTime());

        assertEquals(false, smStub.hasTasksWithPendingChanges(smSession, groupId));
        read.setTitle("Write the docs");
        read.setStatus("Done");
        smStub.setTaskData(smSession, read, "renamed");
        assertEquals("Write the docs Done", smStub.getTaskData(smSession, docs.getId())
                .getTitle() + " " + smStub.getTaskData(smSession, docs.getId()).getStatus());
        assertEquals(true, smStub.hasTasksWithPendingChanges(smSession, groupId));

        assertEquals(otherId, smStub.moveTask(smSession, docs.getId(), otherId).getTaskGroupId());
        assertEquals("Write the docs", titles(smStub.getTaskList(smSession, otherId, null)));
        smStub.deleteTask(smSession, docs.getId());
        assertEquals("", titles(smStub.getTaskList(smSession, otherId, null)));
    }

    @Test
    public void createAndDeleteTaskDependencies() throws Exception {
        String groupId = smStub.createTaskGroup(smSession, TASKS, "Plan", "").getId();
        TaskSoapDO first = task(groupId, "First", 1, "Open");
        TaskSoapDO second = task(groupId, "Second", 1, "Open");
        smStub.createTaskDependency(smSession, first.getId(), second.getId());
        assertEquals("First", titles(smStub.getPredecessorTaskList(smSession, second.getId())));
        assertEquals("Second", titles(smStub.getSuccessorTaskList(smSession, first.getId())));

        smStub.deleteTaskDependency(smSession, first.getId(), second.getId());
        assertEquals("", titles(smStub.getPredecessorTaskList(smSession, second.getId())));
        assertEquals("", titles(smStub.getSuccessorTaskList(smSession, first.getId())));
    }

    @Test
    public void textArrivesUnchangedButForCharactersSoapCantCarry() throws Exception {
        TaskGroupSoapDO group = smStub.createTaskGroup(smSession, TASKS, "a b&c <d>",
                "line\u0001two");
        assertEquals("a b&c <d>|line two", group.getTitle() + "|" + group.getDescription());
    }

    @Test
    public void unknownSessionIdAndFilterAreFaults() throws Exception {
        try {
            smStub.getTaskGroupList("no session", TASKS);
            fail();
        } catch (AxisFault f) {
            assertEquals("InvalidSessionFault: Invalid session: no session", TestServer.fault(f));
        }
        try {
            smStub.getTaskData(smSession, "task0");
            fail();
        } catch (AxisFault f) {
            assertEquals("NoSuchObjectFault: No such task: task0", TestServer.fault(f));
        }
        String groupId = smStub.createTaskGroup(smSession, TASKS, "Filtered", "").getId();
        try {
            smStub.getTaskList(smSession, groupId, new SoapFilter[] { filter("owner", "bob") });
            fail();
        } catch (AxisFault f) {
            assertEquals("InvalidFilterFault: Invalid filter specification: owner", TestServer.fault(f));
        }
    }

    @Test
    public void taskFiltersAreAndedAndChecked() throws Exception {
        assertNull(TaskFilterUtils.marshalFilters(null));
        assertEquals("status = 'Open' AND assignedTo = 'bob' AND createdBy = '' AND priority = 3",
                TaskFilterUtils.marshalFilters(new SoapFilter[] { filter("status", "Open"),
                filter("assignedTo", "bob"), filter("createdBy", null), filter("priority", "3") })
                .toString());
        try {
            TaskFilterUtils.marshalFilters(new SoapFilter[] { filter(null, "x") });
            fail();
        } catch (InvalidFilterFault f) {
            assertEquals("Invalid filter specification: null", f.getFaultString());
        }
    }

    @Test
    public void baseFolderIsTheRootTaskGroup() {
        assertEquals("tasks/release", TaskAppSoapUtil.getBaseFolderPath(
                new FolderPath("tasks/release/week1/day2")).getFolderPathString());
        assertEquals("tasks/release", TaskAppSoapUtil.getBaseFolderPath(
                new FolderPath("tasks/release")).getFolderPathString());
    }
}
