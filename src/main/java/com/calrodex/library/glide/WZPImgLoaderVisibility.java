package com.calrodex.library.glide;

import android.support.annotation.IntDef;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 控件可见性取值限定：View.VISIBLE、View.INVISIBLE、View.GONE
 */
@IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
@Retention(RetentionPolicy.SOURCE)
public @interface WZPImgLoaderVisibility {
}
