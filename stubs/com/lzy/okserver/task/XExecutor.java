// Stand-in for OkServer 2 (com.lzy.okserver, not served by Maven Central): only the members this app calls.
package com.lzy.okserver.task;

/**
 * 任务执行相关的回调接口。
 */
public final class XExecutor {
    private XExecutor() {
    }

    /** 所有下载任务都结束（完成或出错）时在主线程回调。 */
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
