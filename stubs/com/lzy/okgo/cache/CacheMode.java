// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.cache;

/**
 * 缓存模式；本替代实现不缓存，只有应用用到的 NO_CACHE。
 */
public enum CacheMode {
    NO_CACHE
}
