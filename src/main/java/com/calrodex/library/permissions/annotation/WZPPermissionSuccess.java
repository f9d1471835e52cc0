/*
 * A method annotation with runtime retention whose only element is the request code that
 * reflection can match on.
 */
package com.calrodex.library.permissions.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 成功方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WZPPermissionSuccess {

    int requestCode();

}
