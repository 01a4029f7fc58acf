/*
 * Converts an array of name/value SOAP filters into a single AND-combined Filter for the task list
 * service. Each entry's name is checked against four supported names, status, assignedTo,
 * createdBy and priority, then turned into an equality filter on the matching TaskListFilter field
 * and added to one FilterAndCombiner. The first bad entry aborts the whole conversion with an
 * InvalidFilterFault.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.services.taskmgr.TaskListFilter;

/**
 * Util methods to help with filters for taskmgr service
 */
public class TaskFilterUtils {
    
    /**
     * Marshals and converts SoapFilter to Filter for the taskmgr service.
     * @param soapFilters If there are more than one filter condition, they are combined with AND operator
     */
    public static Filter marshalFilters(SoapFilter[] soapFilters) throws InvalidFilterFault {
        // Both null and a zero-length array yield null rather than an empty combiner.
        if (soapFilters == null || soapFilters.length == 0) {
            return null;
        } 
        
        // Every accepted entry is ANDed here, so two status filters with different values can
        // match no task.
        FilterAndCombiner filterCombiner = new FilterAndCombiner();
        for (int i = 0; i < soapFilters.length; i++) {
            SoapFilter filter = soapFilters[i];

            // check if specification is valid or not
            String filterName = filter.getName();
            // A null name fails at once, before the value is read.
            if (filterName == null) {
                throw new InvalidFilterFault("Invalid filter specification: null");
            }
            
            String filterValue = filter.getValue();
            // A missing value becomes the empty string, so the string filters compare against ""
            // and a priority filter fails parsing below.
            if (filterValue == null) {
                filterValue = "";
            }

            // add it to the combiner
            if ("status".equals(filterName)) {
                filterCombiner.add(StringFilter.newEqualsFilter(
                        TaskListFilter.STATUS, filterValue));
            } else if ("assignedTo".equals(filterName)) {
                filterCombiner.add(StringFilter.newEqualsFilter(
                        TaskListFilter.ASSIGNED_TO_USERNAME, filterValue));
            } else if ("createdBy".equals(filterName)) {
                filterCombiner.add(StringFilter.newEqualsFilter(
                        TaskListFilter.CREATED_BY_USERNAME, filterValue));
            } else if ("priority".equals(filterName)) {
                // Integer.valueOf accepts only an optional sign and digits, so "3" passes while "
                // 3" or "high" throws NumberFormatException, reported as InvalidFilterFault naming
                // the filter.
                try {
                    Integer intValue = Integer.valueOf(filterValue);
                    filterCombiner.add(NumericFilter.newEqualFilter(
                    TaskListFilter.PRIORITY, intValue));
                } catch (NumberFormatException e) {
                    throw new InvalidFilterFault("Invalid filter specification: " + filterName);
                }
            } else {
                // Names are compared case-sensitively, so "Status" ends up here like any unknown
                // name.
                throw new InvalidFilterFault("Invalid filter specification: " + filterName);
            }
            
        } 
           
        // The combiner is returned even when it holds a single filter.
        return filterCombiner;
    }

}
