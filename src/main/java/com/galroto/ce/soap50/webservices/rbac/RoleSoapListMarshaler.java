/*
 * Converts a server RoleList into a RoleSoapList, in one direction only. rmiToSoap builds the
 * empty SOAP list, and protectedRmiToSoap converts every row through the shared
 * RoleSoapRowMarshaler. It collects the rows in iteration order and stores them as a RoleSoapRow
 * array before the base-class transfer runs. Both SOAP-to-RMI methods throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for RoleList objects.
 */
public class RoleSoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * A single instance, created when the class loads and shared by all callers.
     */
    private static SoapMarshaler smInstance = new RoleSoapListMarshaler();

    private RoleSoapListMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }


    /**
     * Lists cannot be turned back into RMI form, so callers always get a SoapMarshalingException.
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


    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        RoleSoapList soapList = new RoleSoapList();
        RoleList list = (RoleList)rmiObject;

        protectedRmiToSoap(soapList, list);

        return soapList;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        RoleSoapList soapList = (RoleSoapList)soapObject;
        RoleList rmiList = (RoleList)rmiObject;
        Iterator rmiRowIt = rmiList.iterator();
        SoapMarshaler rowMarshaler = RoleSoapRowMarshaler.getInstance();
        // Rows are collected here first. An empty RoleList gives a zero-length array rather than
        // null, and two rows give a two-element array in the same order.
        List soapRowsList = new ArrayList();
        while (rmiRowIt.hasNext())
        {
            RoleRow rmiRow = (RoleRow)rmiRowIt.next();
            // If any row fails to convert, the exception propagates before setDataRows runs, so
            // the SOAP list's rows are left unchanged.
            RoleSoapRow soapRow = (RoleSoapRow)rowMarshaler.rmiToSoap(rmiRow);
            soapRowsList.add(soapRow);
        }
        soapList.setDataRows((RoleSoapRow[])soapRowsList
            .toArray(new RoleSoapRow[0]));


        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
