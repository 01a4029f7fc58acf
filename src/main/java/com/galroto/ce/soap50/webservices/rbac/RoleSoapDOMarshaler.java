/*
 * Converts a role's data object in both directions between the server's RoleDO and the SOAP
 * RoleSoapDO. Each public method creates an empty target object and passes both objects to the
 * matching protected transfer. That transfer first lets ObjectSoapDOMarshaler copy the inherited
 * object fields, then copies title, description and id. The id travels as a GUID string on the
 * SOAP side and is wrapped in a RoleKey on the RMI side.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.types.RoleKey;

/**
 * Marshaler for Role Object.
 */
public class RoleSoapDOMarshaler extends ObjectSoapDOMarshaler
{
    private static SoapMarshaler smSingleton = new RoleSoapDOMarshaler();

    /**
     * The constructor is protected, so a subclass can call it, while getInstance still returns the
     * single shared instance.
     */
    protected RoleSoapDOMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smSingleton;
    }


    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // A non-RoleSoapDO argument fails with ClassCastException here, before any RoleDO is
        // created.
        RoleSoapDO soapDO = (RoleSoapDO)soapObject;
        RoleDO rmiDO = new RoleDO();

        protectedSoapToRmi(soapDO, rmiDO);

        return rmiDO;
    }


    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        RoleDO rmiDO = (RoleDO)rmiObject;
        RoleSoapDO soapDO = new RoleSoapDO();

        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }


    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        // Do the inheritance-related transfers
        super.protectedSoapToRmi(soapObject, rmiObject);

        RoleSoapDO soapDO = (RoleSoapDO)soapObject;
        RoleDO rmiDO = (RoleDO)rmiObject;

        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        // The SOAP id string is wrapped in a new RoleKey without being checked first.
        rmiDO.setId(new RoleKey(soapDO.getId()));
    }


    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
    {
        // Do the inheritance-related transfers
        super.protectedRmiToSoap(soapObject, rmiObject);

        RoleSoapDO soapDO = (RoleSoapDO)soapObject;
        RoleDO rmiDO = (RoleDO)rmiObject;

        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // The RoleDO must have an id, because getGuid is called on it directly before the GUID
        // string is stored.
        soapDO.setId(rmiDO.getId().getGuid());
    }

}
