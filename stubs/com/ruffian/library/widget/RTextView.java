// Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by Maven Central): only the members this app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可在 XML 中使用的 TextView；应用只用到 TextView/View 自身的方法。
 */
public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
