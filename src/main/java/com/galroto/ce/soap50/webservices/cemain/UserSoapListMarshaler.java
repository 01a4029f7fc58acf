/*
 * Turns any Collection of server UserRow objects into a UserSoapList; the SOAP-to-server direction
 * always throws. rmiToSoap makes the bean and passes it to protectedRmiToSoap, which copies each
 * row's username and full name into a UserSoapRow, then calls the empty base hook. One shared
 * instance serves all callers, since the class keeps no state.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for lists of users: a role's users (RoleUserList) or the members of its groups
 * (GroupMemberList).
 */
public class UserSoapListMarshaler extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new UserSoapListMarshaler();

    private UserSoapListMarshaler()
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
        UserSoapList soapList = new UserSoapList();

        protectedRmiToSoap(soapList, rmiObject);

        return soapList;
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        UserSoapList soapList = (UserSoapList)soapObject;
        // Only the Collection type is required, so any collection of UserRow objects works; a
        // non-Collection argument, or an element that is not a UserRow, fails with a
        // ClassCastException.
        Iterator rmiRowIt = ((Collection)rmiObject).iterator();
        List soapRowsList = new ArrayList();
        while (rmiRowIt.hasNext())
        {
            UserRow rmiRow = (UserRow)rmiRowIt.next();
            UserSoapRow soapRow = new UserSoapRow();
            soapRow.setUserName(rmiRow.getUsername());
            soapRow.setFullName(rmiRow.getFullName());
            soapRowsList.add(soapRow);
        }
        // With no rows, the bean gets an empty array, never null.
        soapList.setDataRows((UserSoapRow[])soapRowsList.toArray(new UserSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
