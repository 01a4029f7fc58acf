/*
 * Checks two tracker conversions and one Axis setup. TrackerFilterUtils.marshalFilters turns
 * SoapFilter name and value pairs into a query string, and InvalidFilterFault reports bad
 * specifications. TrackerFieldSoapDOMarshaler converts between FieldDO and TrackerFieldSoapDO in
 * both directions, with the display type choosing the field type string. registerTypeMappings
 * registers the SOAP beans on an Axis Call. The filter tests share the static fields array, which
 * is built once from customField, so every custom field there has the same single value.
 */
package com.galroto.ce.soap50.webservices.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ce.soap50.webservices.rbac.RoleSoapList;
import com.galroto.ce.soap50.webservices.rbac.RoleSoapRow;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FieldValueKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.Map;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.TypeMapping;
import org.junit.Test;

/**
 * Tracker field marshaling, tracker filters, and the type registration of the SOAP beans.
 */
public class TrackerMarshalingTest {

   /**
    * The name and value are stored as given, so callers can pass null to test how the filter code
    * rejects a missing name.
    */
   private static SoapFilter filter(String name, String value) {
      SoapFilter filter = new SoapFilter();
      filter.setName(name);
      filter.setValue(value);
      return filter;
   }

   /**
    * Each field gets exactly one value, with id fieldvalue7 and text High. A filter value of High
    * can therefore resolve to that id, while any other text, such as Low, finds no match. A null
    * member name is allowed, so a field can lack one.
    */
   private static FieldDO customField(String name, String memberName) {
      FieldDO field = new FieldDO();
      field.setName(name);
      field.setMemberName(memberName);
      FieldValueDO value = new FieldValueDO();
      value.setId(new FieldValueKey("fieldvalue7"));
      value.setValue("High");
      field.setFieldValues(new FieldValueDO[] { value });
      return field;
   }

   /**
    * The member names decide each expected outcome. The tests expect "multiselect" to filter by
    * value id, "fv2" to pass the raw filter value through, "text1" to give a quoted equality, and
    * "fvx" to be rejected as an invalid specification. The null member of Nameless gives the
    * "could not get member name" fault.
    */
   private static FieldDO[] fields = { customField("Severity", "multiselect"),
         customField("Platform", "fv2"), customField("Build", "text1"),
         customField("Broken", "fvx"), customField("Nameless", null) };

   /**
    * Sends one filter through the overload that takes fields and returns the fault text. If no
    * fault is thrown, fail throws AssertionError, so the final return only satisfies the compiler.
    */
   private static String filterFault(String name, String value) {
      try {
         TrackerFilterUtils.marshalFilters(new SoapFilter[] { filter(name, value) }, fields);
      } catch (InvalidFilterFault f) {
         return f.getFaultString();
      }
      fail(name + " gave no fault");
      return null;
   }

   @Test
   public void builtInFiltersAreAnded() throws Exception {
      // Uses the overload without fields. The expected string shows that input order is kept and
      // clauses are joined by " AND ". Most values are quoted, but priority stays a bare number.
      String[] names = { "statusClass", "status", "assignedTo", "submittedBy", "category",
            "priority", "modifiedBefore", "modifiedAfter", "submittedBefore", "submittedAfter",
            "customer", "group", "title" };
      String[] values = { "Open", "New", "bob", "alice", "UI", "2", "2026-01-02", "2025-12-31",
            "2026-03-04", "2024-05-06", "Acme", "Core", "crash" };
      SoapFilter[] filters = new SoapFilter[names.length];
      for (int i = 0; i < names.length; i++) {
         filters[i] = filter(names[i], values[i]);
      }
      // Status, category, customer and group compare ".value". The Before and After date filters
      // map to lastModifiedDate or submittedDate, and a yyyy-MM-dd value gains a 00:00:00 time.
      // Title uses contains rather than equality.
      assertEquals("statusClass = 'Open' AND status.value = 'New' AND assignedTo = 'bob'"
            + " AND submittedBy = 'alice' AND category.value = 'UI' AND priority = 2"
            + " AND lastModifiedDate before 2026-01-02 00:00:00"
            + " AND lastModifiedDate after 2025-12-31 00:00:00"
            + " AND submittedDate before 2026-03-04 00:00:00"
            + " AND submittedDate after 2024-05-06 00:00:00 AND customer.value = 'Acme'"
            + " AND group.value = 'Core' AND title contains 'crash'",
            TrackerFilterUtils.marshalFilters(filters).toString());
   }

   @Test
   public void customFieldFiltersGoByMemberName() throws Exception {
      // Filters name the field by its display name (Severity), but each clause uses the member
      // name. Severity's High becomes [fieldvalue7], Platform keeps Linux although no such value
      // exists, and Build gives text1 = '42'.
      assertEquals("multiselect in [fieldvalue7] AND fv2 in [Linux] AND text1 = '42'",
            TrackerFilterUtils.marshalFilters(new SoapFilter[] { filter("Severity", "High"),
            filter("Platform", "Linux"), filter("Build", "42") }, fields).toString());
   }

   @Test
   public void badFiltersAreFaults() {
      // The fault strings are compared exactly as the filter code writes them. A null name is
      // appended as the text "null", and Owner matches neither a built-in filter nor a field name.
      assertEquals("Invalid filter specification: null", filterFault(null, "x"));
      assertEquals("Invalid filter specification: Owner", filterFault("Owner", "x"));
      // The value "x" cannot be read as a date, so the date filter faults before any clause is
      // built.
      assertEquals("Unsupported format for soap date filter", filterFault("modifiedAfter", "x"));
      assertEquals("Invalid filter spacification: invalid filter value: Low",
            filterFault("Severity", "Low"));
      assertEquals("Invalid filter specification: Broken", filterFault("Broken", "x"));
      assertEquals("Invalid filter spacification: could not get member name for field: Nameless",
            filterFault("Nameless", "x"));
   }

   @Test
   public void fieldsMarshalBothWaysByType() throws Exception {
      // The marshaler gets a session from a login through the SfMain client stub. The user case
      // below needs that session to turn user keys into usernames.
      SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
      UserSessionKey session = sfMain.login("alice", "alice");
      SoapMarshaler marshaler = TrackerFieldSoapDOMarshaler.getInstance(session);

      FieldDO text = new FieldDO();
      text.setName("Notes");
      text.setFieldDisplayType(FieldDisplayType.TEXT);
      text.setDefaultTextValue("none");
      text.setIsRequired(true);
      TrackerFieldSoapDO soap = (TrackerFieldSoapDO) marshaler.rmiToSoap(text);
      // For a TEXT field the marshaler gives the type string "text" and copies the default text
      // and the required flag.
      assertEquals("text none true", soap.getFieldType() + " " + soap.getDefaultTextValue() + " "
            + soap.getRequired());
      // The two-argument soapToRmi exists on the concrete marshaler, hence the cast. The info map
      // supplies the folder path, folder id and member name, and these come back on the FieldDO.
      Map info = new HashMap();
      info.put(TrackerFieldSoapDOMarshaler.FOLDER_PATH, new FolderPath("tracker/bugs"));
      info.put(TrackerFieldSoapDOMarshaler.FOLDER_ID, "tracker1001");
      info.put(TrackerFieldSoapDOMarshaler.MEMBER_NAME, "text1");
      FieldDO back = (FieldDO) ((TrackerFieldSoapDOMarshaler) marshaler).soapToRmi(soap, info);
      assertEquals("Notes none true TEXT tracker/bugs tracker1001 text1", back.getName() + " "
            + back.getDefaultTextValue() + " " + back.getIsRequired() + " "
            + back.getFieldDisplayType() + " " + back.getFolderPath() + " "
            + back.getFolderId().getGuid() + " " + back.getMemberName());

      FieldDO select = customField("Severity", "multiselect");
      FieldValueDO low = new FieldValueDO();
      low.setId(new FieldValueKey("fieldvalue8"));
      low.setValue("Low");
      low.setIsDefault(true);
      // Low is placed first, so the checks below show that value order, ids and the isDefault flag
      // survive both directions.
      select.setFieldValues(new FieldValueDO[] { low, select.getFieldValues()[0] });
      select.setFieldDisplayType(FieldDisplayType.MULTISELECT);
      soap = (TrackerFieldSoapDO) marshaler.rmiToSoap(select);
      // MULTISELECT maps to "multi-select".
      assertEquals("multi-select fieldvalue8 true", soap.getFieldType() + " "
            + soap.getFieldValues()[0].getId() + " " + soap.getFieldValues()[0].getIsDefault());
      back = (FieldDO) marshaler.soapToRmi(soap);
      assertEquals("MULTISELECT Low High", back.getFieldDisplayType() + " "
            + back.getFieldValues()[0].getValue() + " " + back.getFieldValues()[1].getValue());

      // USER maps to "multi-select-user". The keys user1003 and user1002 are expected to become
      // bob and alice in the same order and to come back as the same keys, which relies on the
      // users the SfMain stub knows.
      FieldDO user = new FieldDO();
      user.setFieldDisplayType(FieldDisplayType.USER);
      user.setDefaultUserKeys(new String[] { "user1003", "user1002" });
      soap = (TrackerFieldSoapDO) marshaler.rmiToSoap(user);
      assertEquals("multi-select-user bob alice", soap.getFieldType() + " "
            + soap.getDefaultUsernames()[0] + " " + soap.getDefaultUsernames()[1]);
      back = (FieldDO) marshaler.soapToRmi(soap);
      assertEquals("user1003 user1002", back.getDefaultUserKeys()[0] + " "
            + back.getDefaultUserKeys()[1]);

      // Only the display type is checked for DATE; it must survive a full round trip.
      FieldDO date = new FieldDO();
      date.setFieldDisplayType(FieldDisplayType.DATE);
      assertEquals(FieldDisplayType.DATE, ((FieldDO) marshaler.soapToRmi(marshaler
            .rmiToSoap(date))).getFieldDisplayType());
   }

   @Test
   public void unknownUsersAndTypesAreMarshalingErrors() {
      // No session is given, and the username zed is expected to fail the lookup with a
      // SoapMarshalingException rather than a null key.
      SoapMarshaler marshaler = TrackerFieldSoapDOMarshaler.getInstance(null);
      TrackerFieldSoapDO soap = new TrackerFieldSoapDO();
      soap.setFieldType("multi-select-user");
      soap.setDefaultUsernames(new String[] { "zed" });
      try {
         marshaler.soapToRmi(soap);
         fail();
      } catch (SoapMarshalingException e) {
         assertEquals("No such user: zed", e.getMessage());
      }
      // The same object still holds the unknown user. The expected message shows that the unknown
      // type "checkbox" is reported instead.
      soap.setFieldType("checkbox");
      try {
         marshaler.soapToRmi(soap);
         fail();
      } catch (SoapMarshalingException e) {
         assertEquals("Unknown field display type!", e.getMessage());
      }
      try {
         // A FieldDO whose display type was never set fails the same way when marshaled toward
         // SOAP.
         marshaler.rmiToSoap(new FieldDO());
         fail();
      } catch (SoapMarshalingException e) {
         assertEquals("Unknown field display type!", e.getMessage());
      }
   }

   @Test
   public void beansAreRegisteredForACall() throws Exception {
      // Only RoleSoapList and TrackerSoapDO are registered directly. The test expects the beans
      // they refer to, RoleSoapRow, SoapNamedValues and FolderSoapDO, to be registered too. Each
      // is looked up under the QName from SfQName.getQName.
      Call call = (Call) new Service().createCall();
      RoleSoapList.registerTypeMappings(call);
      TrackerSoapDO.registerTypeMappings(call);
      TypeMapping mapping = (TypeMapping) call.getTypeMapping();
      Class[] beans = { RoleSoapList.class, RoleSoapRow.class, TrackerSoapDO.class,
            SoapNamedValues.class, FolderSoapDO.class };
      for (Class bean : beans) {
         // The class name is the assertion message, so a failure names the bean that is missing.
         assertEquals(bean.getName(), true, mapping.isRegistered(bean, SfQName.getQName(bean)));
      }
   }
}
