/*
 * Wraps an array of task groups as one SOAP bean, which getTaskGroupList returns.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Bean carrying task groups over SOAP.
 */
public class TaskGroupSoapList {
    private TaskGroupSoapDO[] mDataRows;

    public TaskGroupSoapDO[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(TaskGroupSoapDO[] dataRows) {
        mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = TaskGroupSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
        // Registers the element type too, so a caller that registers only the list can still read
        // the TaskGroupSoapDO entries of its array.
        TaskGroupSoapDO.registerTypeMappings(call);
    }
}
