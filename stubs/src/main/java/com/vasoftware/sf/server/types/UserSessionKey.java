// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.types;

/**
 * Key of a signed-in user's session.
 */
public class UserSessionKey
{
    private final String mSessionId;

    public UserSessionKey(String sessionId)
    {
        mSessionId = sessionId;
    }

    public String getSessionId()
    {
        return mSessionId;
    }
}
