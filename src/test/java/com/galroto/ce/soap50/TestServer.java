package com.galroto.ce.soap50;

import com.galroto.ce.soap50.types.SfQName;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * One Axis server for all tests, started on a free port from server-config.wsdd, as the README's
 * start command does.
 */
public class TestServer
{
    private static String smUrl;

    public static synchronized String url(String service) throws Exception
    {
        if (smUrl == null)
        {
            SimpleAxisServer server = new SimpleAxisServer();
            ServerSocket socket = new ServerSocket(0);
            server.setServerSocket(socket);
            server.start(true);
            smUrl = "http://localhost:" + socket.getLocalPort() + "/axis/services/";
        }
        return smUrl + service;
    }

    /**
     * A Call of the operation that can send and read the given beans.
     */
    public static Call call(String service, String operation, Class... beans) throws Exception
    {
        Call call = (Call)new Service().createCall();
        call.setTargetEndpointAddress(new URL(url(service)));
        call.setOperationName(operation);
        for (Class bean : beans)
        {
            QName qn = SfQName.getQName(bean);
            call.registerTypeMapping(bean, qn, new BeanSerializerFactory(bean, qn),
                new BeanDeserializerFactory(bean, qn));
        }
        return call;
    }

    public static String login(String userName, String password) throws Exception
    {
        return (String)call("GalroToSoap", "login").invoke(new Object[] { userName, password });
    }

    /**
     * The short class name of the fault that the server threw, then its fault string.
     */
    public static String fault(AxisFault fault)
    {
        String name = fault.lookupFaultDetail(new QName("http://xml.apache.org/axis/",
            "exceptionName")).getTextContent();
        return name.substring(name.lastIndexOf('.') + 1) + ": " + fault.getFaultString();
    }
}
