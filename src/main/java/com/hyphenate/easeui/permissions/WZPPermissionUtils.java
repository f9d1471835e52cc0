package com.hyphenate.easeui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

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

    private WZPPermissionUtils() {
    }

    /**
     * 是否6.0及以上（需要动态申请权限）
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 是否已拥有全部权限
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 授权结果是否全部通过（没有结果时视为未通过）
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有任一权限需要向用户说明理由（即被拒绝过但没有勾选“不再询问”）
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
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
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation == null) {
                continue;
            }
            int code;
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
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
