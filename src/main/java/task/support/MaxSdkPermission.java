/*
 * Method annotation that lists permissions with an upper SDK version, zero by default, and is kept
 * in class files only.
 */
package task.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface MaxSdkPermission {
  String[] value();

  int maxSdkVersion() default 0;
}
