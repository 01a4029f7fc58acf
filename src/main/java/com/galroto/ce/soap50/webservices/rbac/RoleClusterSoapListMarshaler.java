/*
 * Turns a role's cluster map into a RoleClusterSoapList, with one row for each cluster and
 * resource pair. Unlike the stateless list marshalers, each instance holds a session key and a
 * project path. protectedRmiToSoap walks every map entry and its resource list, and getFolderId
 * asks the server stub to turn each folder path, joined to the project path, into a folder id. The
 * SOAP-to-server direction always throws.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Marshaler for the operation clusters of a role: a Map from cluster name to the Resources it is
 * on. A folder resource holds the folder's path in the role's project, which is turned back into
 * the folder's id; the wildcard gives an empty folder id.
 */
public class RoleClusterSoapListMarshaler extends AbstractSoapMarshaler
{

    /**
     * A resource whose value equals this string gets an empty folder id and is never looked up.
     */
    private static final String WILDCARD_RESOURCE = "*";
    private UserSessionKey mSessionKey;
    private ProjectPath mProjectPath;

    private RoleClusterSoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath)
    {
        mSessionKey = sessionKey;
        mProjectPath = projectPath;
    }

    /**
     * Returns a new instance on each call, because the fields belong to one session and project; a
     * shared instance would mix up callers.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath)
    {
        return new RoleClusterSoapListMarshaler(sessionKey, projectPath);
    }


    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        RoleClusterSoapList soapList = new RoleClusterSoapList();

        protectedRmiToSoap(soapList, rmiObject);

        return soapList;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        RoleClusterSoapList soapList = (RoleClusterSoapList)soapObject;
        Iterator clusterIt = ((Map)rmiObject).entrySet().iterator();
        List soapRowsList = new ArrayList();
        while (clusterIt.hasNext())
        {
            Map.Entry cluster = (Map.Entry)clusterIt.next();
            // Each entry's value must be a List of Resource; a cluster with an empty list adds no
            // row.
            Iterator resourceIt = ((List)cluster.getValue()).iterator();
            while (resourceIt.hasNext())
            {
                String value = ((Resource)resourceIt.next()).getValue();
                RoleClusterSoapRow soapRow = new RoleClusterSoapRow();
                soapRow.setClusterName((String)cluster.getKey());
                // Example: an entry with two resources, "*" and a folder path, gives two rows with
                // the same cluster name, one with folder id "" and one with the id looked up for
                // that path.
                soapRow.setFolderId(WILDCARD_RESOURCE.equals(value) ? "" : getFolderId(value));
                soapRowsList.add(soapRow);
            }
        }
        soapList.setDataRows((RoleClusterSoapRow[])soapRowsList
            .toArray(new RoleClusterSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    private String getFolderId(String folderPath)
    {
        try
        {
            return getSfMain().getFolderId(mSessionKey,
                new ProjectPath(mProjectPath.getProjectPathString(), folderPath));
        }
        catch (NoSuchObjectException e)
        {
            // The unchecked exception lets the lookup fail from inside the loop; one unknown path
            // stops the whole list.
            throw new SoapMarshalingException("No folder at " + folderPath, e);
        }
    }

    private static SfMain getSfMain()
    {
        return (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }
}
