/*
 * Turns one RoleRow into a RoleSoapRow that carries the id, title and description, while the
 * SOAP-to-RMI methods throw SoapMarshalingException. getInstance returns one shared instance
 * created when the class loads, and RoleSoapListMarshaler reuses it for each row.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;

/**
 * Marshaler for RoleRow objects.
 */
public class RoleSoapRowMarshaler extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new RoleSoapRowMarshaler();

    private RoleSoapRowMarshaler()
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
        RoleSoapRow soapRow = new RoleSoapRow();
        RoleRow row = (RoleRow)rmiObject;

        protectedRmiToSoap(soapRow, row);

        return soapRow;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        RoleSoapRow soapRow = (RoleSoapRow)soapObject;
        RoleRow row = (RoleRow)rmiObject;
        // A row without an id is still converted. The SOAP id then keeps the value a new
        // RoleSoapRow starts with, while title and description are copied as usual.
        if (row.getId() != null)
        {
            soapRow.setId(row.getId().getGuid());
        }
        soapRow.setTitle(row.getTitle());
        soapRow.setDescription(row.getDescription());

        // The base-class transfer runs only after the row's own fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }


}
