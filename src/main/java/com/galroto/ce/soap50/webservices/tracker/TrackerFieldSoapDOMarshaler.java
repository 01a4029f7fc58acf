package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts tracker field definitions between TrackerFieldSoapDO and FieldDO in both directions. It
 * keeps the caller's session key because user-type fields must convert between usernames and user
 * ids under that session.
 */
public class TrackerFieldSoapDOMarshaler extends ObjectSoapDOMarshaler {

   public static final String FOLDER_PATH = "folderPath";
   public static final String FOLDER_ID = "folderId";
   public static final String MEMBER_NAME = "memberName";

   /**
    * Maps SOAP field type strings to display types. It must stay the exact inverse of
    * smRmiToSoapFieldTypeMap, or a field will not keep its type on a round trip. An unrecognized
    * or null type string maps to null and ends in the "Unknown field display type" exception.
    */
   private static Map smSoapToRmiFieldTypeMap = new HashMap();
   static {
      smSoapToRmiFieldTypeMap.put("text", FieldDisplayType.TEXT);
      smSoapToRmiFieldTypeMap.put("single-select", FieldDisplayType.DROPDOWN);
      smSoapToRmiFieldTypeMap.put("multi-select", FieldDisplayType.MULTISELECT);
      smSoapToRmiFieldTypeMap.put("date", FieldDisplayType.DATE);
      smSoapToRmiFieldTypeMap.put("multi-select-user", FieldDisplayType.USER);
   }

   private static Map smRmiToSoapFieldTypeMap = new HashMap();
   static {
      smRmiToSoapFieldTypeMap.put(FieldDisplayType.TEXT, "text");
      smRmiToSoapFieldTypeMap.put(FieldDisplayType.DROPDOWN, "single-select");
      smRmiToSoapFieldTypeMap.put(FieldDisplayType.MULTISELECT, "multi-select");
      smRmiToSoapFieldTypeMap.put(FieldDisplayType.DATE, "date");
      smRmiToSoapFieldTypeMap.put(FieldDisplayType.USER, "multi-select-user");
   }
   
   private UserSessionKey mSessionKey;
   /**
    * Private so instances come only from getInstance, which builds a new one for each session key.
    */
   private TrackerFieldSoapDOMarshaler(UserSessionKey sessionKey) {
      this.mSessionKey = sessionKey; 
   }

   public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
      return new TrackerFieldSoapDOMarshaler(sessionKey);
   }

   /**
    * Creates a new FieldDO object and populates it from the specified SOAP object
    *
    * @param soapObject the TrackerFieldSoapDO to be transformed to an RMI type
    * @return a FieldDO
    */
   public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
      TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
      FieldDO rmiDO = new FieldDO();
      // With an empty map, folder path, folder id and member name are all set from null lookups.
      protectedSoapToRmi(soapDO, rmiDO, new HashMap());
      return rmiDO;
   }

   /**
    * Creates a new FieldDO object and populates it from the specified SOAP object
    *
    * @param soapObject the TrackerFieldSoapDO to be transformed to an RMI type
    * @param additionalInfo a Map containing a mapping from String keys ("folderPath") to objects
    *       containing details to be copied into the RMI object
    * @return a FieldDO
    */
   public Object soapToRmi(Object soapObject, Map additionalInfo) throws SoapMarshalingException {
      TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
      FieldDO rmiDO = new FieldDO();
      protectedSoapToRmi(soapDO, rmiDO, additionalInfo);
      return rmiDO;
   }

   /**
    * Populates a FieldDO object with context information, but also inserts any relevant
    * values out of the TrackerFieldSoapDO.
    *
    * For insert, the FieldDisplayType (as determined by the type of the SOAP transfer object)
    * must be specified by the caller.
    *
    * Note that no context information is added to the FieldDO for a create.
    *
    * @param soapObject the TrackerFieldSoapDO being transformed
    * @param rmiObject a FieldDO without any special information - only used for create
    */
   @Override
   protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
         throws SoapMarshalingException {
      // Delegates with an empty map, so every context lookup returns null.
      protectedSoapToRmi(soapObject, rmiObject, new HashMap());
   }

   /**
    * Populates a FieldDO object with context information, but also inserts any relevant
    * values out of the TrackerFieldSoapDO.
    *
    * For insert, the FieldDisplayType (as determined by the type of the SOAP transfer object)
    * must be specified by the caller.
    *
    * Note that no context information is added to the FieldDO for a create.
    *
    * @param soapObject the TrackerFieldSoapDO being transformed
    * @param rmiObject a FieldDO which already contains the context name, id, and member name -
    *       used for update
    * @param additionalInfo a Map containing a mapping from String keys ("folderPath") to objects
    *       containing details to be copied into the RMI object
    */
   protected void protectedSoapToRmi(Object soapObject, Object rmiObject, Map additionalInfo)
         throws SoapMarshalingException {
      TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
      FieldDO rmiDO = (FieldDO) rmiObject;

      // Context comes only from the FOLDER_PATH, FOLDER_ID and MEMBER_NAME entries of
      // additionalInfo. A missing key yields null, and the folder id string is wrapped as a
      // TrackerKey.
      FolderPath folderPath = (FolderPath) additionalInfo.get(FOLDER_PATH);
      rmiDO.setFolderPath(folderPath);
      FolderKey folderKey = new TrackerKey((String) additionalInfo.get(FOLDER_ID));
      rmiDO.setFolderId(folderKey);
      String memberName = (String) additionalInfo.get(MEMBER_NAME);
      rmiDO.setMemberName(memberName);
      rmiDO.setName(soapDO.getName());
      rmiDO.setValueType(soapDO.getValueType());
      rmiDO.setIsRequired(soapDO.getRequired());
      rmiDO.setIsDisabled(soapDO.getDisabled());
      rmiDO.setIsHiddenOnCreate(soapDO.getHiddenOnCreate());
      rmiDO.setDisplayLines(soapDO.getDisplayLines());
      rmiDO.setDisplaySize(soapDO.getDisplaySize());
      rmiDO.setUserFilter(soapDO.getUserFilter());
      // Set before the branch below, because the USER and DATE checks read the display type back
      // from rmiDO.
      rmiDO.setFieldDisplayType((FieldDisplayType)
            smSoapToRmiFieldTypeMap.get(soapDO.getFieldType()));

      if ("text".equals(soapDO.getFieldType())) {
         rmiDO.setDefaultTextValue(soapDO.getDefaultTextValue());
      }
      else if ("single-select".equals(soapDO.getFieldType()) || "multi-select".equals(soapDO.getFieldType())) {
         TrackerFieldValueSoapDO[] soapFieldValues = soapDO.getFieldValues();
         // A null or empty SOAP value list leaves the field values on rmiDO unset rather than
         // setting an empty array.
         int valueCount = soapFieldValues == null ? 0 : soapFieldValues.length;
         if (valueCount != 0) {
            FieldValueDO[] rmiFieldValues = new FieldValueDO[valueCount];

            // marshal each value object
            for (int i = 0; i < valueCount; i++) {
               // Each value goes through the shared value marshaler, and array order is kept.
               rmiFieldValues[i] = (FieldValueDO)
                     TrackerFieldValueSoapDOMarshaler.getInstance().soapToRmi(soapFieldValues[i]);
            }
            rmiDO.setFieldValues(rmiFieldValues);
         }
      } else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType())) {
            try {
                // Default usernames become user keys under this session. An unknown username's
                // NoSuchObjectFault is rethrown with its fault string.
                rmiDO.setDefaultUserKeys(TrackerSoapUtil.convUsernameToUserId(this.mSessionKey, soapDO.getDefaultUsernames()));
            } catch (NoSuchObjectFault noSuchObjectFault) {
                throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
            }
      } else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType())) {
      } else {
         // Date fields carry no type-specific data. The empty DATE branch only keeps them from
         // reaching this exception.
         throw new SoapMarshalingException("Unknown field display type!");
      }
      // Common object fields are copied by the superclass after the type-specific ones.
      super.protectedSoapToRmi(soapObject, rmiObject);
   }

   /**
    * Creates a new TrackerFieldSoapDO object and populates it from the specified RMI object
    *
    * @param rmiObject
    * @return a TrackerFieldSoapDO
    */
   public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
      TrackerFieldSoapDO soapDO = new TrackerFieldSoapDO();
      FieldDO rmiDO = (FieldDO) rmiObject;
      protectedRmiToSoap(soapDO, rmiDO);
      return soapDO;
   }

   /**
    * Populates the specified SOAP object from the specified RMI object.
    *
    * @param soapObject
    * @param rmiObject
    */
   @Override
   protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
         throws SoapMarshalingException {
      TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
      FieldDO rmiDO = (FieldDO) rmiObject;
      soapDO.setName(rmiDO.getName());
      soapDO.setValueType(rmiDO.getValueType());
      soapDO.setRequired(rmiDO.getIsRequired());
      soapDO.setDisabled(rmiDO.getIsDisabled());
      soapDO.setHiddenOnCreate(rmiDO.getIsHiddenOnCreate());
      soapDO.setDisplayLines(rmiDO.getDisplayLines());
      soapDO.setDisplaySize(rmiDO.getDisplaySize());
      soapDO.setUserFilter(rmiDO.getUserFilter());
      // A display type missing from the map yields a null SOAP field type, and that display type
      // then reaches the exception below.
      soapDO.setFieldType((String) smRmiToSoapFieldTypeMap.get(rmiDO.getFieldDisplayType()));

      if (FieldDisplayType.TEXT.equals(rmiDO.getFieldDisplayType())) {
         String defaultValue = rmiDO.getDefaultTextValue();
         soapDO.setDefaultTextValue(defaultValue);
      }
      else if (FieldDisplayType.DROPDOWN.equals(rmiDO.getFieldDisplayType())
            || FieldDisplayType.MULTISELECT.equals(rmiDO.getFieldDisplayType())) {
         FieldValueDO[] rmiFieldValues = rmiDO.getFieldValues();
         // A null or empty value array leaves the SOAP field values unset.
         int valueCount = rmiFieldValues == null ? 0 : rmiFieldValues.length;
         if (valueCount != 0) {
            TrackerFieldValueSoapDO[] soapFieldValues = new TrackerFieldValueSoapDO[valueCount];
            for (int i = 0; i < valueCount; i++) {
               FieldValueDO fieldValue = rmiFieldValues[i];
               soapFieldValues[i] = (TrackerFieldValueSoapDO)
                     TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(fieldValue);
            }
            soapDO.setFieldValues(soapFieldValues);
         }
      } else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType())) {

         String[] usernames;
         try {
             // User keys become usernames under this session. A key with no matching user fails
             // the whole conversion.
             usernames = TrackerSoapUtil.convUserIdToUserName(this.mSessionKey, rmiDO.getDefaultUserKeys());
         } catch (NoSuchObjectFault noSuchObjectFault) {
             throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
         }
         soapDO.setDefaultUsernames(usernames);
      } else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType())) {
      } else {
         // Any display type other than the five mapped ones is rejected here.
         throw new SoapMarshalingException("Unknown field display type!");
      }

      // copy non-custom-field-specific data
      super.protectedRmiToSoap(soapObject, rmiObject);
   }
}
