// Stand-in for the host application (see README): only the members that this project calls.
package com.vasoftware.sf.server.services.field;

/**
 * How a tracker field is shown and edited.
 */
public enum FieldDisplayType
{
    TEXT, DROPDOWN, MULTISELECT, DATE, USER
}
