// Stand-in for the server's sign-in, IGalroToSoap.login (see README): deployed as GalroToSoap.
package com.galroto.ce.soap50.standin;

import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class SignInStandIn
{
    /**
     * @return a new session id for the user
     */
    public String login(String userName, String password) throws RemoteException
    {
        try
        {
            return ((SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class))
                .login(userName, password).getSessionId();
        }
        catch (InvalidUsernameException e)
        {
            throw new AxisFault(e.getMessage());
        }
    }
}
