/*
 * Plain JavaBean for one choice of a select field: its id, shown value, default flag and value
 * class. It has no registerTypeMappings of its own.
 */
package com.galroto.ce.soap50.webservices.tracker;

/**
 * SOAP bean of one value of a select field.
 */
public class TrackerFieldValueSoapDO {
   private String id;
   private String value;
   private boolean isDefault;
   private String valueClass;

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   /**
    * Named getIsDefault, so the bean property, and with it the XML element, is called isDefault.
    */
   public boolean getIsDefault() {
      return isDefault;
   }

   public void setIsDefault(boolean isDefault) {
      this.isDefault = isDefault;
   }

   public String getValueClass() {
      return valueClass;
   }

   public void setValueClass(String valueClass) {
      this.valueClass = valueClass;
   }
}
