/*
 * A method marker read through reflection at runtime that pairs a method with an int request code.
 */
package com.calrodex.library.permissions.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 被拒绝方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WZPPermissionDenied {

    int requestCode();

}
