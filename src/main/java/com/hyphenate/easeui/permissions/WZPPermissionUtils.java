/*
 * Four static checks hand off to the library class of the same name. Three execute methods find,
 * on a target object, a declared method that carries the success, denied or cancelled annotation
 * with a matching requestCode. They then call that method through reflection. Lookup returns the
 * first match and does nothing when there is none. Exceptions thrown inside a callback come back
 * as the cause of a RuntimeException.
 */
package com.hyphenate.easeui.permissions;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.easeui.permissions.annotation.WZPPermissionCancled;
import com.hyphenate.easeui.permissions.annotation.WZPPermissionDenied;
import com.hyphenate.easeui.permissions.annotation.WZPPermissionSuccess;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 权限工具：权限检查，以及按requestCode反射调用目标上被注解的（通常是private的）回调方法。
 * 成功、取消方法无参数；拒绝方法可以无参数，或接收被拒绝权限的List<String>。
 */
public class WZPPermissionUtils {

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private WZPPermissionUtils() {
    }

    /**
     * 是否6.0及以上（需要动态申请权限）；以下三项检查同样交给 library 的同名工具
     */
    public static boolean isOverMarshmallow() {
        return com.calrodex.library.permissions.WZPPermissionUtils.isOverMarshmallow();
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return com.calrodex.library.permissions.WZPPermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean verifyPermissions(int... grantResults) {
        return com.calrodex.library.permissions.WZPPermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return com.calrodex.library.permissions.WZPPermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    /**
     * 执行@WZPPermissionSuccess(requestCode)方法
     */
    public static void executeSucceedMethod(Object target, int requestCode) {
        Method method = __findMethod(target, WZPPermissionSuccess.class, requestCode);
        if (method != null) {
            __invoke(target, method);
        }
    }

    /**
     * 执行@WZPPermissionDenied(requestCode)方法，有一个参数时传入被拒绝的权限列表
     */
    public static void executeDenieddMethod(Object target, int requestCode, List<String> deniedList) {
        Method method = __findMethod(target, WZPPermissionDenied.class, requestCode);
        if (method != null) {
            // A denied method that declares one parameter receives deniedList. Any other denied
            // method is called with no arguments.
            if (method.getParameterTypes().length == 1) {
                __invoke(target, method, deniedList);
            } else {
                __invoke(target, method);
            }
        }
    }

    /**
     * 执行@WZPPermissionCancled(requestCode)方法
     */
    public static void executeCancledMethod(Object target, int requestCode) {
        Method method = __findMethod(target, WZPPermissionCancled.class, requestCode);
        if (method != null) {
            __invoke(target, method);
        }
    }

    private static Method __findMethod(Object target, Class<? extends Annotation> annotationClass,
                                       int requestCode) {
        // getDeclaredMethods includes private methods of the target's runtime class but not
        // inherited ones, so callbacks declared in a superclass are never found.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation == null) {
                continue;
            }
            int code;
            // Each annotation type declares its own requestCode, so the value is read by casting
            // to the matching type. Any annotation that is neither success nor denied is treated
            // as the cancelled one.
            if (annotation instanceof WZPPermissionSuccess) {
                code = ((WZPPermissionSuccess) annotation).requestCode();
            } else if (annotation instanceof WZPPermissionDenied) {
                code = ((WZPPermissionDenied) annotation).requestCode();
            } else {
                code = ((WZPPermissionCancled) annotation).requestCode();
            }
            if (code == requestCode) {
                return method;
            }
        }
        return null;
    }

    private static void __invoke(Object target, Method method, Object... args) {
        try {
            // Setting the method accessible lets private callbacks be invoked.
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // The callback's own exception is taken out of InvocationTargetException, so the
            // RuntimeException carries it directly as its cause.
            throw new RuntimeException(e.getCause());
        }
    }
}
