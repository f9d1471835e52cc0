// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

/**
 * 通话管理。应用只读取通话参数对象。
 */
public class EMCallManager {

    private final EMCallOptions callOptions = new EMCallOptions();

    EMCallManager() {
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }
}
