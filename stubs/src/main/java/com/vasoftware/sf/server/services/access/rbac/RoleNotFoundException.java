// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.common.NoSuchObjectException;

public class RoleNotFoundException extends NoSuchObjectException
{
    public RoleNotFoundException(String message)
    {
        super(message);
    }
}
