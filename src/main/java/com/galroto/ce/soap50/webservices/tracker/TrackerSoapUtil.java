package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Converts between usernames and user ids, under a session.
 */
public class TrackerSoapUtil {

   /**
    * @return the users' ids, in the order of the names; null for null
    * @throws NoSuchObjectFault for a username the server doesn't know
    */
   public static String[] convUsernameToUserId(UserSessionKey sessionKey, String[] usernames)
         throws NoSuchObjectFault {
      return convert(sessionKey, usernames, true);
   }

   /**
    * @return the users' names, in the order of the ids; null for null
    * @throws NoSuchObjectFault for a user id the server doesn't know
    */
   public static String[] convUserIdToUserName(UserSessionKey sessionKey, String[] userIds)
         throws NoSuchObjectFault {
      return convert(sessionKey, userIds, false);
   }

   private static String[] convert(UserSessionKey sessionKey, String[] users, boolean toId)
         throws NoSuchObjectFault {
      if (users == null) {
         return null;
      }
      SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
      String[] converted = new String[users.length];
      try {
         for (int i = 0; i < users.length; i++) {
            converted[i] = toId ? sfMain.getUserId(sessionKey, users[i])
                  : sfMain.getUsername(sessionKey, users[i]);
         }
      } catch (NoSuchObjectException e) {
         throw new NoSuchObjectFault(e);
      }
      return converted;
   }
}
