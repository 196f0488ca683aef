/* Stand-in for OkGo 3.x (com.lzy.okgo): the cache mode enum. The stand-in keeps no response cache; the app only sets NO_CACHE. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
