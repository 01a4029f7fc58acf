// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.api;

import java.io.File;

/**
 * Hands out the host's APIs (SfMain, Rbac). Here all are one in-memory HostStandIn, created on
 * first use from stubs/host-data.txt.
 */
public class ClientSideApiStubFactory
{
    private static HostStandIn smHost;

    public static synchronized Object getClientSideApiStub(Class apiClass)
    {
        if (smHost == null)
        {
            smHost = new HostStandIn(new File("stubs/host-data.txt"));
        }
        return apiClass.cast(smHost);
    }
}
