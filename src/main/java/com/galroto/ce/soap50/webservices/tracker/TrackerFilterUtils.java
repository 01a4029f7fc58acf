/*
 * Turns an array of SOAP name/value filters into one artifact query filter that ANDs them all
 * together. Fixed names such as status, priority or the date bounds map straight onto artifact
 * list columns. Any other name is looked up among the supplied tracker field details, and that
 * field's member name picks the kind of filter. The one-argument overload supplies no field
 * details, so only the fixed names are accepted there. A null or empty filter array gives null,
 * and each unusable filter raises InvalidFilterFault.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.vasoftware.sf.common.filter.ArtifactMultiselectFilter;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.FieldValueFilter;
import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterableCollection;
import com.vasoftware.sf.common.filter.MultiselectFilterable;
import com.vasoftware.sf.common.filter.NoSuchFilterException;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.filter.StringFilterable;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedListFilter;
import com.vasoftware.sf.server.services.tracker.ArtifactListFilter;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility methods for applying SOAP filters while querying for tracker data.
 *
 */
public class TrackerFilterUtils {

   /**
    * Marshals a collection of SoapFilters into a single filter.
    *
    * @param soapFilters a collection of SoapFilters
    * @return a Boolean AndCombiner filter which AND's together the input SoapFilters
    * @throws com.galroto.ce.soap50.fault.InvalidFilterFault if a
    *       filter name could not be converted to an ID
    */
   public static Filter marshalFilters(SoapFilter[] soapFilters) throws InvalidFilterFault {
      // With null field details the lookup map stays empty, so any name outside the fixed set
      // fails with "Invalid filter specification".
      return marshalFilters(soapFilters, null);
   }

   /**
    * Marshals a collection of SoapFilters into a single filter.
    *
    * @param soapFilters a collection of SoapFilters
    * @param trackerFields the details of the custom fields
    * @return a Boolean AndCombiner filter which AND's together the input SoapFilters
    * @throws InvalidFilterFault if a filter name could not be converted to an valid ID
    */
   public static Filter marshalFilters(SoapFilter[] soapFilters, FieldDO[] trackerFields)
                                                         throws InvalidFilterFault {
      // handle null filter list
      if (soapFilters == null || soapFilters.length == 0) { return null; }

      // create a map of tracker field details that can be searched later
      Map fieldMemberNameMap = new HashMap();
      // The map is keyed by each field's getName() value, so SOAP filters refer to custom fields
      // by that name; if two fields share a name, the later one wins.
      if (trackerFields != null) {
         FieldDO fieldData;
         for (int i = 0; i < trackerFields.length; i++) {
            fieldData = trackerFields[i];
            fieldMemberNameMap.put(fieldData.getName(), fieldData);
         }
      }
      
      // marshal filters into a single AND combiner
      FilterAndCombiner artifactFilter = new FilterAndCombiner();
      // Filters are handled in array order, and the first bad one aborts the call, so no partial
      // filter is ever returned.
      SoapFilter soapFilter = null;
      for (int i = 0; i < soapFilters.length; i++) {
         soapFilter = soapFilters[i];
         String name = soapFilter.getName();
         // A missing name is rejected, while a missing value is treated as the empty string, so
         // for example {"status", null} becomes an equals filter on "".
         if (name == null) {
            throw new InvalidFilterFault("Invalid filter specification: null");
         }
         String value = soapFilter.getValue();
         if (value == null) {
            value = "";
         }
         // The fixed names are tested before the custom-field lookup, so a custom field whose name
         // matches one of them, such as "category", can never be filtered as a custom field.
         if ("statusClass".equals(name)) {
            artifactFilter.add(StringFilter.newEqualsFilter(ArtifactListFilter.STATUS_CLASS, value));
         } else if ("status".equals(name)) {
            FieldValueFilterable statusFilter = ArtifactListFilter.STATUS;
            artifactFilter.add(StringFilter.newEqualsFilter(statusFilter.getStringFilterable(), value));
         } else if ("assignedTo".equals(name)) {
            artifactFilter.add(StringFilter.newEqualsFilter(ArtifactListFilter.ASSIGNED_TO_USERNAME, value));
         } else if ("submittedBy".equals(name)) {
            artifactFilter.add(StringFilter.newEqualsFilter(ArtifactListFilter.SUBMITTED_BY_USERNAME, value));
         } else if ("category".equals(name)) {
            FieldValueFilterable categoryFilter = ArtifactListFilter.CATEGORY;
            artifactFilter.add(StringFilter.newEqualsFilter(categoryFilter.getStringFilterable(), value));
         } else if ("priority".equals(name)) { // priorities are integer
            // Priority must be integer text, e.g. "2" gives an equality filter on priority 2; other
            // text, or an empty value, becomes InvalidFilterFault.
            try {
               Integer priority = Integer.valueOf(value);
               artifactFilter.add(NumericFilter.newEqualFilter(ArtifactListFilter.PRIORITY, priority));
            } catch (NumberFormatException e) {
               throw new InvalidFilterFault("Unsupported format for soap priority filter");
            }
         } else if ("modifiedBefore".equals(name)) {
            try {
               // Values must match SoapFilter.DATE_FORMAT; an empty or malformed value throws
               // ParseException, which becomes InvalidFilterFault. modifiedBefore and
               // modifiedAfter bound the last modified date, and submittedBefore and
               // submittedAfter bound the submitted date.
               Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
               artifactFilter.add(DateFilter.newBeforeFilter
                     (ArtifactListFilter.LAST_MODIFIED_DATE, filterDate));
            } catch (ParseException e) {
               throw new InvalidFilterFault("Unsupported format for soap date filter");
            }
         } else if ("modifiedAfter".equals(name)) {
            try {
               Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
               artifactFilter.add(DateFilter.newAfterFilter
                     (ArtifactListFilter.LAST_MODIFIED_DATE, filterDate));
            } catch (ParseException e) {
               throw new InvalidFilterFault("Unsupported format for soap date filter");
            }
         } else if ("submittedBefore".equals(name)) {
            try {
               Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
               artifactFilter.add(DateFilter.newBeforeFilter
                     (ArtifactListFilter.SUBMITTED_DATE, filterDate));
            } catch (ParseException e) {
               throw new InvalidFilterFault("Unsupported format for soap date filter");
            }
         } else if ("submittedAfter".equals(name)) {
            try {
               Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
               artifactFilter.add(DateFilter.newAfterFilter
                     (ArtifactListFilter.SUBMITTED_DATE, filterDate));
            } catch (ParseException e) {
               throw new InvalidFilterFault("Unsupported format for soap date filter");
            }
         } else if ("customer".equals(name)) {
            FieldValueFilterable customerFilter = ArtifactListFilter.CUSTOMER;
            artifactFilter.add(StringFilter.newEqualsFilter(customerFilter.getStringFilterable(), value));
         } else if ("group".equals(name)) {
            FieldValueFilterable groupFilter = ArtifactListFilter.ARTIFACT_GROUP;
            artifactFilter.add(StringFilter.newEqualsFilter(groupFilter.getStringFilterable(), value));
         } else if ("title".equals(name)) {
            // Title is the only fixed name that uses a contains filter rather than an equals
            // filter, so "crash" matches any title holding that text.
            artifactFilter.add(StringFilter.newContainsFilter(ArtifactListFilter.TITLE, value));
         } else if (fieldMemberNameMap == null || fieldMemberNameMap.get(name) == null) {
            throw new InvalidFilterFault("Invalid filter specification: " + name);
         } else {
            
            // filtering on a custom field
            try {
               // A fresh ArtifactDetailArrangedListFilter is created here only to look up the
               // filterable that matches the field's member name.
               FilterableCollection artifactFilterables = new ArtifactDetailArrangedListFilter();
               FieldDO fieldDO = (FieldDO) fieldMemberNameMap.get(name);
               String memberName = fieldDO.getMemberName();
               Filter filter;
               if (memberName == null) {
                  throw new InvalidFilterFault
                        ("Invalid filter spacification: could not get member name for field: " + name);
               }
               // For a multiselect member, the filter value is the display text of an option,
               // which must be turned into that option's id. For example, with options "Red" (id
               // a) and "Blue" (id b), a value of "Blue" gives an in-filter on {b}.
               if (memberName.equals("multiselect")) {
                  MultiselectFilterable multiselectFilterable = artifactFilterables
                        .getMultiselectFilterable("multiselect");
                  
                  // find and drill down filter value
                  String fieldValueId = null;
                  FieldValueDO[] fieldValues = fieldDO.getFieldValues();
                  FieldValueDO fieldValue;
                  // The loop does not stop at the first hit, so if two options have the same text,
                  // the id of the last one is used.
                  for (int j = 0; j < fieldValues.length; j++) {
                     fieldValue = fieldValues[j];
                     if (fieldValue.getValue().equals(value)) {
                        fieldValueId = fieldValue.getId().getGuid();
                     }
                  }
                  // Text that matches no option of the field is rejected rather than producing a
                  // filter that matches nothing.
                  if (fieldValueId == null) {
                     throw new InvalidFilterFault
                        ("Invalid filter spacification: invalid filter value: " + value);
                  }

                  filter = ArtifactMultiselectFilter.newInFilter(multiselectFilterable, new String[]{fieldValueId});
               } else if (memberName.startsWith("fv")) {
                  FieldValueFilterable fieldValueFilterable = artifactFilterables.getFieldValueFilterable(memberName);
                  filter = FieldValueFilter.newInFilter(fieldValueFilterable, new String[]{value});
               } else {
                  // Any other member name is compared as a plain string for exact equality.
                  StringFilterable stringFilterable = artifactFilterables.getStringFilterable(memberName);
                  filter = StringFilter.newEqualsFilter(stringFilterable, value);
               }
               artifactFilter.add(filter);
            } catch (NoSuchFilterException e) {
               throw new InvalidFilterFault("Invalid filter specification: " + name);
            }
         }
      }
      // The combiner holds one filter for each input entry, in input order.
      return artifactFilter;
   }
}
