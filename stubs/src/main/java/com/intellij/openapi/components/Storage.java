// Stand-in for the platform's annotation naming the file a state is stored in.
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Storage {
  /** The file, relative to the configuration folder, which may also be written as "$APP_CONFIG$/". */
  String value() default "";

  RoamingType roamingType() default RoamingType.DEFAULT;
}
