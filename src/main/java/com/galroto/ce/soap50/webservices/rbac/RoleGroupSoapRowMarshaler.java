/*
 * Turns one RoleGroupRow into a RoleGroupSoapRow that holds the role id, group id and project
 * scope as plain values, while the reverse direction throws SoapMarshalingException. getInstance
 * returns one shared instance that has no fields of its own, so the list marshaler can reuse it
 * for every row.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;

/**
 * Marshaler for RoleGroupRow objects.
 */
public class RoleGroupSoapRowMarshaler extends AbstractSoapMarshaler
{
    /**
     * Created once when the class loads and handed to every caller of getInstance.
     */
    private static SoapMarshaler smInstance = new RoleGroupSoapRowMarshaler();

    private RoleGroupSoapRowMarshaler()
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


    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        RoleGroupSoapRow soapRow = new RoleGroupSoapRow();
        RoleGroupRow row = (RoleGroupRow)rmiObject;

        protectedRmiToSoap(soapRow, row);

        return soapRow;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        RoleGroupSoapRow soapRow = (RoleGroupSoapRow)soapObject;
        RoleGroupRow row = (RoleGroupRow)rmiObject;

        // The row must carry both a role and a group, because getGuid is called on each of them
        // without a null check. The scope is copied as the project id exactly as it is.
        soapRow.setRoleId(row.getRole().getGuid());
        soapRow.setGroupId(row.getGroup().getGuid());
        soapRow.setProjectId(row.getScope());

        // The base-class transfer runs after the three ids have been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }


}
