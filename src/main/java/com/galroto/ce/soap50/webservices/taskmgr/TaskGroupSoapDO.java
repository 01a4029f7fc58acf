/*
 * Carries a task group over SOAP: its parent id, title and description, added to the common fields
 * inherited from ObjectSoapDO. registerTypeMappings binds the class to its SfQName QName on an
 * Axis Call, with bean serializers that work through the getter and setter pairs.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean of a task group.
 */
public class TaskGroupSoapDO extends ObjectSoapDO {
    private String mParentFolderId;
    private String mTitle;
    private String mDescription;

    public String getParentFolderId() {
        return mParentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        mParentFolderId = parentFolderId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Registers this class alone; TaskGroupSoapList's registration calls it, so the list's
     * elements map as well.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TaskGroupSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
