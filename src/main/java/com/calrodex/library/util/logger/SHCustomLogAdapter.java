/*
 * A disk log adapter whose isLoggable returns false for every priority and tag, so it never writes
 * any entry.
 */
package com.calrodex.library.util.logger;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public class SHCustomLogAdapter extends DiskLogAdapter {

    public SHCustomLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
