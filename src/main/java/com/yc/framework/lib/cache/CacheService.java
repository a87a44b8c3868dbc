package com.yc.framework.lib.cache;

/**
 * 缓存之中的属性均需要实现此接口，不然无法通过GSON转换成字符串
 */
public interface CacheService {
}
