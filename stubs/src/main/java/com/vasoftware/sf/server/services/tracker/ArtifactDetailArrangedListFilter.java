// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.FilterableCollection;
import com.vasoftware.sf.common.filter.MultiselectFilterable;
import com.vasoftware.sf.common.filter.NoSuchFilterException;
import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The custom-field columns of an artifact's details: "multiselect", the field value columns
 * fv1, fv2, ... and the text columns text1, text2, ...
 */
public class ArtifactDetailArrangedListFilter implements FilterableCollection
{
    public StringFilterable getStringFilterable(String memberName) throws NoSuchFilterException
    {
        return new StringFilterable(check(memberName, "text[1-9][0-9]*"));
    }

    public FieldValueFilterable getFieldValueFilterable(String memberName)
        throws NoSuchFilterException
    {
        return new FieldValueFilterable(check(memberName, "fv[1-9][0-9]*"));
    }

    public MultiselectFilterable getMultiselectFilterable(String memberName)
        throws NoSuchFilterException
    {
        return new MultiselectFilterable(check(memberName, "multiselect"));
    }

    private static String check(String memberName, String columns) throws NoSuchFilterException
    {
        if (!memberName.matches(columns))
        {
            throw new NoSuchFilterException("No such filter: " + memberName);
        }
        return memberName;
    }
}
