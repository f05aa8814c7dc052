// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the long id property; assignable ids are kept as put instead of being given by the store. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface Id {
    boolean assignable() default false;
}
