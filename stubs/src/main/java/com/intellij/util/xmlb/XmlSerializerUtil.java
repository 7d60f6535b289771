// Stand-in for the platform's bean helpers of state serialization.
package com.intellij.util.xmlb;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class XmlSerializerUtil {
  private XmlSerializerUtil() {
  }

  /** Copies the public fields and read-write properties of one bean into another of its class. */
  public static <T> void copyBean(T from, T to) {
    try {
      for (Field field : from.getClass().getFields()) {
        if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) field.set(to, field.get(from));
      }
      for (PropertyDescriptor property : Introspector.getBeanInfo(from.getClass()).getPropertyDescriptors()) {
        if (property.getReadMethod() != null && property.getWriteMethod() != null) {
          property.getWriteMethod().invoke(to, property.getReadMethod().invoke(from));
        }
      }
    }
    catch (ReflectiveOperationException | IntrospectionException e) {
      throw new IllegalStateException(e);
    }
  }
}
