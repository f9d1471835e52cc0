/*
 * Method annotation kept at runtime so reflection can find it by the int requestCode it holds.
 */
package com.calrodex.library.permissions.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WZPPermissionCancled {

    int requestCode();

}
