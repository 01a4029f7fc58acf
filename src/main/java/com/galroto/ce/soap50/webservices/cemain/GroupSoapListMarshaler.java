/*
 * Turns a server RoleGroupList into a GroupSoapList for a SOAP reply; the reverse direction always
 * throws. rmiToSoap makes an empty bean and hands it to protectedRmiToSoap, which reads each
 * RoleGroupRow and writes one GroupSoapRow holding the group's guid and group name, then calls the
 * empty base hook.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for the groups of a RoleGroupList.
 */
public class GroupSoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * The class keeps no per-call state, so one instance serves every caller.
     */
    private static SoapMarshaler smInstance = new GroupSoapListMarshaler();

    private GroupSoapListMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }


    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        GroupSoapList soapList = new GroupSoapList();

        protectedRmiToSoap(soapList, rmiObject);

        return soapList;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        GroupSoapList soapList = (GroupSoapList)soapObject;
        // Any rmiObject other than a RoleGroupList fails here with a ClassCastException.
        Iterator rmiRowIt = ((RoleGroupList)rmiObject).iterator();
        List soapRowsList = new ArrayList();
        while (rmiRowIt.hasNext())
        {
            RoleGroupRow rmiRow = (RoleGroupRow)rmiRowIt.next();
            GroupSoapRow soapRow = new GroupSoapRow();
            soapRow.setId(rmiRow.getGroup().getGuid());
            soapRow.setFullName(rmiRow.getGroupName());
            soapRowsList.add(soapRow);
        }
        // An empty list gives an empty array rather than null, so the bean's rows are set after
        // every successful call.
        soapList.setDataRows((GroupSoapRow[])soapRowsList.toArray(new GroupSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
