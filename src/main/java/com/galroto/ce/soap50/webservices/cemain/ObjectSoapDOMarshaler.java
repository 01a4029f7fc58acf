/*
 * Copies the fields that every object shares between a SOAP transport object and a server-side
 * ObjectDO, in both directions, for subclass marshalers. The SOAP side holds the id as a plain
 * string and the server side holds a typed ObjectKey. Going to the server, the key is rebuilt by
 * reflection from the class that the target's type names. Going back to SOAP, the key is reduced
 * to its GUID string. Creator, modifier, both dates and version are copied unchanged either way.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Handles marshaling/unmarshaling of ObjectSoapDO objects.
 */
public abstract class ObjectSoapDOMarshaler implements SoapMarshaler
{
    /**
     * Copies SOAP transport object data into a ObjectDO object.
     */
    protected void protectedSoapToRmi(Object soapDO, Object rmiDO)
            throws SoapMarshalingException
    {
        // Both casts throw ClassCastException unless the caller passes an ObjectSoapDO and an
        // ObjectDO.
        ObjectSoapDO soapObj = (ObjectSoapDO) soapDO;
        ObjectDO rmiObj = (ObjectDO) rmiDO;

        String id = soapObj.getId();
        // A null id and an empty id both become a null key, so an empty string never reaches the
        // key constructor.
        if (id == null || id.length() == 0)
        {
            rmiObj.setId(null);
        }
        else
        {
            try
            {
                // The key class comes from the target object's own type, so the same id string
                // yields whichever ObjectKey subclass that type names.
                ObjectType t = rmiObj.getType();
                Class keyClass = t.getKeyClass();

                // getConstructor finds only public constructors, so the key class needs a public
                // one taking a single String, or NoSuchMethodException follows.
                Constructor constr = keyClass
                        .getConstructor(new Class[] { String.class });
                Object[] initArgs =
                { id };

                ObjectKey key = (ObjectKey) constr.newInstance(initArgs);
                rmiObj.setId(key);
            }
            catch (NoSuchMethodException e)
            {
                // Each reflective failure is rethrown as SoapMarshalingException with the id, so
                // callers catch one exception type.
                throw new SoapMarshalingException("Error marshaling key: " + id,
                        e);
            }
            catch (SecurityException e)
            {
                throw new SoapMarshalingException(
                        "Security error marshaling key: " + id, e);
            }
            catch (InstantiationException e)
            {
                throw new SoapMarshalingException(
                        "Instantiation error marshaling key: " + id, e);
            }
            catch (IllegalAccessException e)
            {
                throw new SoapMarshalingException(
                        "Access error marshaling key: " + id, e);
            }
            catch (InvocationTargetException e)
            {
                // InvocationTargetException wraps whatever the key constructor itself threw, for
                // example if it rejects the id string.
                throw new SoapMarshalingException("Error marshaling key: "
                        + id, e);
            }
        }

        // These copies run in both id branches, after the key is set.
        rmiObj.setCreatedBy(soapObj.getCreatedBy());
        rmiObj.setCreatedDate(soapObj.getCreatedDate());
        rmiObj.setLastModifiedBy(soapObj.getLastModifiedBy());
        rmiObj.setLastModifiedDate(soapObj.getLastModifiedDate());
        rmiObj.setVersion(soapObj.getVersion());
    }

    /**
     * Copies ObjectDO data into a SOAP transport object. To be called by
     * subclass impls.
     */
    protected void protectedRmiToSoap(Object soapDO, Object rmiDO)
            throws SoapMarshalingException
    {
        ObjectSoapDO soapObj = (ObjectSoapDO) soapDO;
        ObjectDO rmiObj = (ObjectDO) rmiDO;

        ObjectKey key = rmiObj.getId();
        // A null key gives a null id, so an id sent in as "" comes back as null.
        soapObj.setId(key == null ? null : key.getGuid());
        soapObj.setCreatedBy(rmiObj.getCreatedBy());
        soapObj.setCreatedDate(rmiObj.getCreatedDate());
        soapObj.setLastModifiedBy(rmiObj.getLastModifiedBy());
        soapObj.setLastModifiedDate(rmiObj.getLastModifiedDate());
        soapObj.setVersion(rmiObj.getVersion());
    }
}
