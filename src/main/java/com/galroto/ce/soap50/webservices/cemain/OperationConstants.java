/*
 * Defines string constants that name single operations, each in the form
 * ObjectType.category.action, such as "Forum.create.createTopic". The category is one of admin,
 * create, delete, edit, view or use. Each constant name is its value in upper case with the dots
 * turned into underscores. The class has no logic; related constants are grouped by object type,
 * with each container type listed just before the things it creates.
 */
package com.galroto.ce.soap50.webservices.cemain;

/**
 * Every field is a static final String with a literal value, so Java inlines it into referencing
 * classes at compile time, and changing a value means recompiling those classes.
 */
public class OperationConstants {

    /**
     * Project has only the admin operation here.
     */
    public static final String PROJECT_ADMIN_ADMIN = "Project.admin.admin";

    /**
     * News posts are created through the news folder. Posts have delete and edit operations but no
     * view constant.
     */
    public static final String NEWSAPPFOLDER_CREATE_CREATEPOST = "NewsAppFolder.create.createPost";

    public static final String NEWSPOST_DELETE_DELETE = "NewsPost.delete.delete";
    public static final String NEWSPOST_EDIT_EDIT = "NewsPost.edit.edit";

    /**
     * Discussions nest from the app folder down to forum, topic and post, and each level's create
     * action makes the next level down.
     */
    public static final String DISCUSSIONAPPFOLDER_CREATE_CREATEFORUM = "DiscussionAppFolder.create.createForum";
    public static final String DISCUSSIONAPPFOLDER_VIEW_VIEW = "DiscussionAppFolder.view.view";

    public static final String FORUM_VIEW_VIEW = "Forum.view.view";
    public static final String FORUM_CREATE_CREATETOPIC = "Forum.create.createTopic";
    public static final String FORUM_EDIT_EDIT = "Forum.edit.edit";
    public static final String FORUM_DELETE_DELETE = "Forum.delete.delete";

    public static final String TOPIC_VIEW_VIEW = "Topic.view.view";
    public static final String TOPIC_CREATE_CREATEPOST = "Topic.create.createPost";
    public static final String TOPIC_EDIT_EDIT = "Topic.edit.edit";
    public static final String TOPIC_DELETE_DELETE = "Topic.delete.delete";

    public static final String POST_VIEW_VIEW = "Post.view.view";
    public static final String POST_EDIT_EDIT = "Post.edit.edit";
    public static final String POST_DELETE_DELETE = "Post.delete.delete";

    /**
     * The document app folder has only view here, while a document folder can create both
     * subfolders and documents.
     */
    public static final String DOCUMENTAPPFOLDER_VIEW_VIEW = "DocumentAppFolder.view.view";

    public static final String DOCUMENTFOLDER_ADMIN_ADMIN = "DocumentFolder.admin.admin";
    public static final String DOCUMENTFOLDER_CREATE_CREATEDOCUMENTFOLDER = "DocumentFolder.create.createDocumentFolder";
    public static final String DOCUMENTFOLDER_CREATE_CREATEDOCUMENT = "DocumentFolder.create.createDocument";
    public static final String DOCUMENTFOLDER_DELETE_DELETE = "DocumentFolder.delete.delete";
    public static final String DOCUMENTFOLDER_EDIT_EDIT = "DocumentFolder.edit.edit";
    public static final String DOCUMENTFOLDER_VIEW_VIEW = "DocumentFolder.view.view";

    /**
     * force_unlock is the only action value containing an underscore, so the constant name shows
     * no break between category and action.
     */
    public static final String DOCUMENT_ADMIN_FORCE_UNLOCK = "Document.admin.force_unlock";
    public static final String DOCUMENT_DELETE_DELETE = "Document.delete.delete";
    public static final String DOCUMENT_EDIT_EDIT = "Document.edit.edit";
    public static final String DOCUMENT_VIEW_VIEW = "Document.view.view";

    /**
     * File releases nest from the app folder down to package, release and file, and each level's
     * create action makes the next level down.
     */
    public static final String FRSAPPFOLDER_CREATE_CREATEPACKAGE = "FrsAppFolder.create.createPackage";
    public static final String FRSAPPFOLDER_VIEW_VIEW = "FrsAppFolder.view.view";

    public static final String PACKAGE_CREATE_CREATERELEASE = "Package.create.createRelease";
    public static final String PACKAGE_DELETE_DELETE = "Package.delete.delete";
    public static final String PACKAGE_EDIT_EDIT = "Package.edit.edit";
    public static final String PACKAGE_VIEW_VIEW = "Package.view.view";

    public static final String RELEASE_CREATE_CREATEFRSFILE = "Release.create.createFrsFile";
    public static final String RELEASE_DELETE_DELETE = "Release.delete.delete";
    public static final String RELEASE_EDIT_EDIT = "Release.edit.edit";
    public static final String RELEASE_VIEW_VIEW = "Release.view.view";

    public static final String FRSFILE_DELETE_DELETE = "FrsFile.delete.delete";
    public static final String FRSFILE_EDIT_EDIT = "FrsFile.edit.edit";
    public static final String FRSFILE_VIEW_VIEW = "FrsFile.view.view";

    /**
     * The SCM app folder creates repositories. Repository.use.access is the only operation in the
     * use category.
     */
    public static final String SCMAPPFOLDER_CREATE_CREATEREPOSITORY = "ScmAppFolder.create.createRepository";
    public static final String SCMAPPFOLDER_VIEW_VIEW = "ScmAppFolder.view.view";

    public static final String REPOSITORY_DELETE_DELETE = "Repository.delete.delete";
    public static final String REPOSITORY_EDIT_EDIT = "Repository.edit.edit";
    public static final String REPOSITORY_USE_ACCESS = "Repository.use.access";
    public static final String REPOSITORY_VIEW_VIEW = "Repository.view.view";

    /**
     * Commits have only edit and view operations.
     */
    public static final String COMMIT_EDIT_EDIT = "Commit.edit.edit";
    public static final String COMMIT_VIEW_VIEW = "Commit.view.view";

    /**
     * The task app folder creates root task groups and also has an admin operation.
     */
    public static final String TASKAPPFOLDER_VIEW_VIEW = "TaskAppFolder.view.view";
    public static final String TASKAPPFOLDER_CREATE_CREATEROOTTASKGROUP = "TaskAppFolder.create.createRootTaskGroup";
    public static final String TASKAPPFOLDER_ADMIN_ADMIN = "TaskAppFolder.admin.admin";

    /**
     * A task group can create both nested task groups and tasks.
     */
    public static final String TASKGROUP_CREATE_CREATETASKGROUP = "TaskGroup.create.createTaskGroup";
    public static final String TASKGROUP_DELETE_DELETE = "TaskGroup.delete.delete";
    public static final String TASKGROUP_EDIT_EDIT = "TaskGroup.edit.edit";
    public static final String TASKGROUP_VIEW_VIEW = "TaskGroup.view.view";
    public static final String TASKGROUP_CREATE_CREATETASK = "TaskGroup.create.createTask";

    public static final String TASK_DELETE_DELETE = "Task.delete.delete";
    public static final String TASK_EDIT_EDIT = "Task.edit.edit";
    public static final String TASK_VIEW_VIEW = "Task.view.view";
    /**
     * Both edit and administerChange fall in the edit category of Task.
     */
    public static final String TASK_EDIT_ADMINISTERCHANGE = "Task.edit.administerChange";

    /**
     * Trackers are created in the tracker app folder, and artifacts are created in a tracker.
     */
    public static final String TRACKERAPPFOLDER_CREATE_CREATETRACKER = "TrackerAppFolder.create.createTracker";
    public static final String TRACKERAPPFOLDER_VIEW_VIEW = "TrackerAppFolder.view.view";

    public static final String TRACKER_ADMIN_ADMIN = "Tracker.admin.admin";
    public static final String TRACKER_CREATE_CREATEARTIFACT = "Tracker.create.createArtifact";
    public static final String TRACKER_DELETE_DELETE = "Tracker.delete.delete";
    public static final String TRACKER_EDIT_EDIT = "Tracker.edit.edit";
    public static final String TRACKER_VIEW_VIEW = "Tracker.view.view";

    public static final String ARTIFACT_DELETE_DELETE = "Artifact.delete.delete";
    public static final String ARTIFACT_EDIT_EDIT = "Artifact.edit.edit";
    public static final String ARTIFACT_VIEW_VIEW = "Artifact.view.view";

    /**
     * Wiki pages have no create operation of their own; pages are created through the wiki app
     * folder below.
     */
    public static final String WIKIPAGE_VIEW_VIEW = "WikiPage.view.view";
    public static final String WIKIPAGE_EDIT_EDIT = "WikiPage.edit.edit";
    public static final String WIKIPAGE_DELETE_DELETE = "WikiPage.delete.delete";

    public static final String WIKIAPPFOLDER_CREATE_CREATEWIKIPAGE = "WikiAppFolder.create.createWikiPage";
    public static final String WIKIAPPFOLDER_VIEW_VIEW = "WikiAppFolder.view.view";

}
