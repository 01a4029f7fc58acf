/*
 * Names the permission operation clusters of each application area and gives fast tests for which
 * area a cluster belongs to. It also maps each cluster to the resource specification used by two
 * kinds of permission check. All state is private static collections filled in static
 * initializers, which Java runs in textual order when the class loads. The combined name set is
 * built from the per-area sets, so its block must stay after theirs. Nothing in the class changes
 * the collections after loading, and every test is an exact, case-sensitive lookup.
 */
package com.galroto.ce.soap50.webservices.cemain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * These statics provide an interface to the GalroTo operations and
 * operations clusters.
 **/
public class OperationClusterConstants
{
    public static final String PROJECT_ADMIN = "project_admin";

    /**
     * Holds the one project admin name; the other area sets follow the same pattern.
     */
    private static Set smProjectAdminClusterNames;
    
    static {
        smProjectAdminClusterNames = new HashSet();
    
        smProjectAdminClusterNames.add(PROJECT_ADMIN);
    }

    /**
     * Is this cluster the project admin cluster.
     */
    public static boolean isProjectAdminApp(String name) 
    {
        // A null or unknown name returns false, because HashSet.contains finds no matching
        // element.
        return smProjectAdminClusterNames.contains(name);
    }
    
    /**
     * Tracker clusters cover four levels: admin, create, edit and view.
     */
    public static final String TRACKER_ADMIN = "tracker_admin";
    public static final String TRACKER_CREATE = "tracker_create";
    public static final String TRACKER_EDIT = "tracker_edit";
    public static final String TRACKER_VIEW = "tracker_view";

    private static Set smTrackerClusterNames;
    
    static {
        smTrackerClusterNames = new HashSet();
        
        smTrackerClusterNames.add(TRACKER_ADMIN);
        smTrackerClusterNames.add(TRACKER_CREATE);
        smTrackerClusterNames.add(TRACKER_EDIT);
        smTrackerClusterNames.add(TRACKER_VIEW);
    }

    /**
     * Is this cluster one of the Tracker app clusters.
     */
    public static boolean isTrackerApp(String name) 
    {
        // Exact match only: "tracker_view" is true, "Tracker_View" is false.
        return smTrackerClusterNames.contains(name);
    }
    
    public static final String DOCMAN_ADMIN   = "docman_admin";
    public static final String DOCMAN_CREATE  = "docman_create";
    public static final String DOCMAN_EDIT    = "docman_edit";
    public static final String DOCMAN_VIEW    = "docman_view";

    private static Set smDocumentsClusterNames;
    
    static {
        smDocumentsClusterNames = new HashSet();
        
        smDocumentsClusterNames.add(DOCMAN_ADMIN);
        smDocumentsClusterNames.add(DOCMAN_CREATE);
        smDocumentsClusterNames.add(DOCMAN_EDIT);
        smDocumentsClusterNames.add(DOCMAN_VIEW);
    }

    /**
     * Is this cluster one of the Documents app clusters.
     */
    public static boolean isDocumentsApp(String name) 
    {
        return smDocumentsClusterNames.contains(name);
    }
    
    /**
     * Task clusters use the same four levels as tracker and documents.
     */
    public static final String TASKMGR_ADMIN  = "taskmgr_admin";
    public static final String TASKMGR_CREATE = "taskmgr_create";
    public static final String TASKMGR_EDIT   = "taskmgr_edit";
    public static final String TASKMGR_VIEW   = "taskmgr_view";

    private static Set smTasksClusterNames;

    static {
        smTasksClusterNames = new HashSet();
       
        smTasksClusterNames.add(TASKMGR_ADMIN);
        smTasksClusterNames.add(TASKMGR_CREATE);
        smTasksClusterNames.add(TASKMGR_EDIT);
        smTasksClusterNames.add(TASKMGR_VIEW);
    }

    /**
     * Is this cluster one of the Tasks app clusters.
     */
    public static boolean isTasksApp(String name) 
    {
        return smTasksClusterNames.contains(name);
    }
    
    /**
     * SCM has three clusters, with commit in place of create and edit.
     */
    public static final String SCM_ADMIN      = "scm_admin";
    public static final String SCM_COMMIT     = "scm_commit";
    public static final String SCM_VIEW       = "scm_view";

    private static Set smScmClusterNames;
    
    static {
        smScmClusterNames = new HashSet();

        smScmClusterNames.add(SCM_ADMIN);
        smScmClusterNames.add(SCM_COMMIT);
        smScmClusterNames.add(SCM_VIEW);
    }

    /**
     * Is this cluster one of the Scm app clusters.
     */
    public static boolean isScmApp(String name) 
    {
        return smScmClusterNames.contains(name);
    }

    /**
     * Discussions have three clusters, with participate in place of create and edit.
     */
    public static final String DISCUSSION_ADMIN       = "discussion_admin";

    public static final String DISCUSSION_PARTICIPATE = "discussion_participate";
    
    public static final String DISCUSSION_VIEW        = "discussion_view";

    private static Set smDiscussionsClusterNames;

    static {
        smDiscussionsClusterNames = new HashSet();

        smDiscussionsClusterNames.add(DISCUSSION_ADMIN);
        smDiscussionsClusterNames.add(DISCUSSION_PARTICIPATE);
        smDiscussionsClusterNames.add(DISCUSSION_VIEW);
    }

    /**
     * Is this cluster one of the Discussions app clusters.
     */
    public static boolean isDiscussionsApp(String name) 
    {
        return smDiscussionsClusterNames.contains(name);
    }
    
    /**
     * File release clusters are admin, create and view, with no edit level.
     */
    public static final String FRS_ADMIN      = "frs_admin";
    public static final String FRS_CREATE     = "frs_create";
    public static final String FRS_VIEW       = "frs_view";

    private static Set smFileReleasesClusterNames;
    
    static {
        smFileReleasesClusterNames = new HashSet();

        smFileReleasesClusterNames.add(FRS_ADMIN);
        smFileReleasesClusterNames.add(FRS_CREATE);
        smFileReleasesClusterNames.add(FRS_VIEW);
    }

    /**
     * Is this cluster one of the FileReleases app clusters.
     */
    public static boolean isFileReleasesApp(String name) 
    {
        return smFileReleasesClusterNames.contains(name);
    }

    /**
     * Wiki clusters are admin, create and view, with no edit level.
     */
    public static final String WIKI_ADMIN      = "wiki_admin";
    public static final String WIKI_CREATE     = "wiki_create";
    public static final String WIKI_VIEW       = "wiki_view";

    private static Set smWikiClusterNames;
    
    static {
        smWikiClusterNames = new HashSet();

        smWikiClusterNames.add(WIKI_ADMIN);
        smWikiClusterNames.add(WIKI_CREATE);
        smWikiClusterNames.add(WIKI_VIEW);
    }
    
    /**
     * Is this cluster one of the Wiki app clusters.
     */
    public static boolean isWikiApp(String name) 
    {
        return smWikiClusterNames.contains(name);
    }

    /**
     * Set of all available operation cluster names. 
     */
    private static Set smClusterNames;

    static {
        // This block must stay after all eight per-area blocks. Moved earlier, addAll would get a
        // null set and class loading would fail with NullPointerException. The sets share no
        // names, so the union holds 1 + 4 + 4 + 4 + 3 + 3 + 3 + 3 = 25 entries.
        smClusterNames = new HashSet();

        smClusterNames.addAll(smTasksClusterNames);
        smClusterNames.addAll(smTrackerClusterNames);
        smClusterNames.addAll(smProjectAdminClusterNames);
        smClusterNames.addAll(smDocumentsClusterNames);
        smClusterNames.addAll(smWikiClusterNames);
        smClusterNames.addAll(smScmClusterNames);
        smClusterNames.addAll(smDiscussionsClusterNames);
        smClusterNames.addAll(smFileReleasesClusterNames);
    }
    
    /**
     * Is this the name of a valid operation cluster?
     */
    public static boolean isValidClusterName(String name) 
    {
        // A new cluster is valid only once it is in its area set and that set is merged above.
        return smClusterNames.contains(name);
    }
  
    /*
     * To obtain the correct resource specification for the 
     * application-specific OperationClusters given the cluster
     * name and whether for non-project-resource check or not.
     */
    private static Map smClusterResource;
    /**
     * Used for project-resource checks; smClusterResource is used for checks outside project
     * resources.
     */
    private static Map smSpecifiedClusterResource;
    
    static {
        // Both maps get an entry for every one of the 25 names, so any name that
        // isValidClusterName accepts resolves in either map.
        smClusterResource = new HashMap();
        smSpecifiedClusterResource = new HashMap();
        
        // For the non-project-resource permission check
        smClusterResource.put(DOCMAN_ADMIN, "*");
        // For checks outside project resources, every cluster maps to "*".
        smClusterResource.put(DOCMAN_CREATE, "*");
        smClusterResource.put(DOCMAN_EDIT, "*");
        smClusterResource.put(DOCMAN_VIEW, "*");

        smClusterResource.put(TASKMGR_ADMIN, "*");
        smClusterResource.put(TASKMGR_CREATE, "*");
        smClusterResource.put(TASKMGR_EDIT, "*");
        smClusterResource.put(TASKMGR_VIEW, "*");

        smClusterResource.put(TRACKER_ADMIN, "*");
        smClusterResource.put(TRACKER_CREATE, "*");
        smClusterResource.put(TRACKER_EDIT, "*");
        smClusterResource.put(TRACKER_VIEW, "*");

        smClusterResource.put(WIKI_ADMIN, "*");
        smClusterResource.put(WIKI_CREATE, "*");
        smClusterResource.put(WIKI_VIEW, "*");

        smClusterResource.put(SCM_ADMIN, "*");
        smClusterResource.put(SCM_COMMIT, "*");
        smClusterResource.put(SCM_VIEW, "*");

        smClusterResource.put(FRS_ADMIN, "*");
        smClusterResource.put(FRS_CREATE, "*");
        smClusterResource.put(FRS_VIEW, "*");

        smClusterResource.put(DISCUSSION_ADMIN, "*");
        smClusterResource.put(DISCUSSION_PARTICIPATE, "*");
        smClusterResource.put(DISCUSSION_VIEW, "*");
        
        smClusterResource.put(PROJECT_ADMIN, "*");
        
        // For the project-resource permission check
        smSpecifiedClusterResource.put(DOCMAN_ADMIN, "*");
        // For project-resource checks, admin clusters keep "*", while create, edit and view narrow
        // to a resource kind such as a folder, task group, package or forum.
        smSpecifiedClusterResource.put(DOCMAN_CREATE, "folder");
        smSpecifiedClusterResource.put(DOCMAN_EDIT, "folder");
        smSpecifiedClusterResource.put(DOCMAN_VIEW, "folder");
        
        smSpecifiedClusterResource.put(TASKMGR_ADMIN, "*");
        smSpecifiedClusterResource.put(TASKMGR_CREATE, "taskGroup");
        smSpecifiedClusterResource.put(TASKMGR_EDIT, "taskGroup");
        smSpecifiedClusterResource.put(TASKMGR_VIEW, "taskGroup");

        smSpecifiedClusterResource.put(TRACKER_ADMIN, "*");
        smSpecifiedClusterResource.put(TRACKER_CREATE, "folder");
        smSpecifiedClusterResource.put(TRACKER_EDIT, "folder");
        smSpecifiedClusterResource.put(TRACKER_VIEW, "folder");

        smSpecifiedClusterResource.put(WIKI_ADMIN, "*");
        // Wiki is the only area whose create and view clusters also stay "*" in this map.
        smSpecifiedClusterResource.put(WIKI_CREATE, "*");
        smSpecifiedClusterResource.put(WIKI_VIEW, "*");

        smSpecifiedClusterResource.put(SCM_ADMIN, "*");
        smSpecifiedClusterResource.put(SCM_COMMIT, "folder");
        smSpecifiedClusterResource.put(SCM_VIEW, "folder");

        smSpecifiedClusterResource.put(FRS_ADMIN, "*");
        smSpecifiedClusterResource.put(FRS_CREATE, "package");
        smSpecifiedClusterResource.put(FRS_VIEW, "package");

        smSpecifiedClusterResource.put(DISCUSSION_ADMIN, "*");
        smSpecifiedClusterResource.put(DISCUSSION_PARTICIPATE, "forum");
        smSpecifiedClusterResource.put(DISCUSSION_VIEW, "forum");
        
        smSpecifiedClusterResource.put(PROJECT_ADMIN, "*"); 
    }
    
    /**
     * Get the resource specification for the application-specific 
     * OperationClusters.
     * 
     * @param isSpecified true means this is used for the project-resource 
     *        permission check
     * @param clusterName the cluster name, should be one of the predefined 
     *        names in OperationClusterConstants
     */
    public static String getClusterResource(String clusterName, boolean isSpecified) 
    {
        // Looks up the map chosen by the flag. For example, "docman_view" gives "folder" when
        // isSpecified is true and "*" when it is false. An unknown name gives null from
        // HashMap.get.
        if (isSpecified) {
            return (String)smSpecifiedClusterResource.get(clusterName);
        } else {
            return (String)smClusterResource.get(clusterName);
        }
    }
    
    /*
     * Those with '*' resource specification.
     */
    private static Set smStarStarClusterResource;
    
    static {
        // These ten names are exactly the clusters mapped to "*" in smSpecifiedClusterResource.
        // The set is kept by hand, so changing a "*" entry there means changing this set too.
        smStarStarClusterResource = new HashSet();
        
        smStarStarClusterResource.add(WIKI_CREATE);
        smStarStarClusterResource.add(PROJECT_ADMIN);
        smStarStarClusterResource.add(DISCUSSION_ADMIN);
        smStarStarClusterResource.add(TASKMGR_ADMIN);
        smStarStarClusterResource.add(WIKI_VIEW);
        smStarStarClusterResource.add(TRACKER_ADMIN);
        smStarStarClusterResource.add(SCM_ADMIN);
        smStarStarClusterResource.add(FRS_ADMIN);
        smStarStarClusterResource.add(DOCMAN_ADMIN);
        smStarStarClusterResource.add(WIKI_ADMIN);
    }
    
    /**
     * Test if the cluster is those which resource is '*'.
     * 
     * @param clusterName the cluster name, should be one of the predefined 
     *        names in OperationClusterConstants
     */
    public static boolean isStarStarCluster(String clusterName) 
    {
        // For example, "scm_commit" gives false, since its project-resource specification is
        // "folder", while "wiki_view" gives true.
        return smStarStarClusterResource.contains(clusterName);
    }
}
