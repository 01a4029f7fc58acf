/*
 * Converts a server-side RoleGroupList into a RoleGroupSoapList for SOAP responses, in one
 * direction only. rmiToSoap creates the empty SOAP list and hands it to protectedRmiToSoap. That
 * method walks the RMI rows, converts each one through the shared RoleGroupSoapRowMarshaler, and
 * stores the results as an array before the base class does its own transfer. Both SOAP-to-RMI
 * entry points throw SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for RoleGroupList objects.
 */
public class RoleGroupSoapListMarshaler extends AbstractSoapMarshaler
{

    private static final String WILDCARD_RESOURCE = "*";
    private UserSessionKey mSessionKey;
    private ProjectPath mProjectPath;

    private RoleGroupSoapListMarshaler()
    {
    }

    /**
     * Each call builds a new marshaler instead of returning a shared instance, unlike the other
     * marshalers here.
     */
    public static SoapMarshaler getInstance()
    {
        return new RoleGroupSoapListMarshaler();
    }


    /**
     * Conversion from SOAP back to RMI is refused outright, so callers get a
     * SoapMarshalingException rather than a partial list.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * The argument is cast to RoleGroupList, so any other type fails with ClassCastException
     * before any row is converted.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        RoleGroupSoapList soapList = new RoleGroupSoapList();
        RoleGroupList list = (RoleGroupList)rmiObject;

        protectedRmiToSoap(soapList, list);

        return soapList;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        RoleGroupSoapList soapList = (RoleGroupSoapList)soapObject;
        RoleGroupList rmiList = (RoleGroupList)rmiObject;
        // Rows keep the iteration order of the RMI list, and the single row marshaler instance is
        // reused for every row.
        Iterator rmiRowIt = rmiList.iterator();
        SoapMarshaler rowMarshaler = RoleGroupSoapRowMarshaler.getInstance();
        List soapRowsList = new ArrayList();
        while (rmiRowIt.hasNext())
        {
            RoleGroupRow rmiRow = (RoleGroupRow)rmiRowIt.next();
            RoleGroupSoapRow soapRow = (RoleGroupSoapRow)rowMarshaler.rmiToSoap(rmiRow);
            soapRowsList.add(soapRow);
        }
        // Passing a typed zero-length array makes toArray return a RoleGroupSoapRow[] of the right
        // size. Three rows give a three-element array, and an empty list gives a zero-length array
        // rather than null.
        soapList.setDataRows((RoleGroupSoapRow[])soapRowsList
            .toArray(new RoleGroupSoapRow[0]));


        // The base-class transfer runs last, after the rows are already set on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    private static SfMain getSfMain()
    {
        return (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }

}
