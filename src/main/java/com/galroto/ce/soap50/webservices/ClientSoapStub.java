package com.galroto.ce.soap50.webservices;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Base of the client-side stubs of the server's SOAP services.
 */
public abstract class ClientSoapStub {
    private final String mSoapServerUrl;

    /**
     * @param soapServerUrl URL of the service, e.g. http://host:8080/axis/services/TaskApp
     */
    public ClientSoapStub(String soapServerUrl) {
        mSoapServerUrl = soapServerUrl;
    }

    /**
     * A new Call of the named operation on the service's URL.
     */
    protected Call getServiceCall(String operationName) throws RemoteException {
        try {
            Call call = (Call) new Service().createCall();
            call.setTargetEndpointAddress(new URL(mSoapServerUrl));
            call.setOperationName(operationName);
            return call;
        } catch (ServiceException e) {
            throw AxisFault.makeFault(e);
        } catch (MalformedURLException e) {
            throw AxisFault.makeFault(e);
        }
    }
}
