// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.common.filter;

import java.util.Arrays;

public class ArtifactMultiselectFilter extends Filter
{
    private ArtifactMultiselectFilter(MultiselectFilterable column, String[] valueIds)
    {
        super(column, "in", Arrays.asList(valueIds));
    }

    public static ArtifactMultiselectFilter newInFilter(MultiselectFilterable column,
        String[] valueIds)
    {
        return new ArtifactMultiselectFilter(column, valueIds);
    }
}
