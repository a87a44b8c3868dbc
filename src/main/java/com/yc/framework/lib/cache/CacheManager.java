/*
 * Two-level key-value cache with a user scope and an app scope, each a bounded in-memory map
 * backed by preference storage through SpUtil. Writes go through putVal, which moves or inserts
 * the key, evicts the least recently used key when full, and persists the value. Reads go through
 * get, which moves a hit to the map's tail, or on a miss loads the value by the requested class
 * and caches it without writing it back. Objects are stored as Gson JSON, and only CacheService
 * values are serialized. The first getCacheManager call fixes capacity, application and Gson.
 */
package com.yc.framework.lib.cache;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 使用LinkedHashMap实现的LRU算法缓存，非纯粹的LRU因为有部分内容会永久保存在sp中，而转移出Hashmap中，再次用到时，再取出来
 * 如个人信息、token等信息需要修改的处于，再取出来的时候，不会被remove，而是移到链表的末尾
 * 假设定义的LinkedHashMap的容量为4，那么依次插入a、b、c、d键值对时，串联双向链表依次为 a-b-c-d
 * 当我们取出c的时候，就要将其移到到链表末端，此时，双向链表为： a-b-d-c （这是与HashMap有很大的不同之处）
 */
public class CacheManager {

    /**
     * volatile lets the double-checked locking in getCacheManager publish a fully constructed
     * instance.
     */
    private static volatile CacheManager cacheManager;
    /**
     * Limit per map; it must be at least 1, because with 0 the eviction step calls next on an
     * empty iterator.
     */
    private final int CAPACITY;//容量
    private final Application application;
    private final Gson gson;

    /**
     * Insertion order doubles as recency order: every hit or update removes and reinserts the key,
     * so the first key is the least recently used.
     */
    private final LinkedHashMap<String,Object> userCache = new LinkedHashMap<>();//用户个人信息缓存（如：token等）
    private final LinkedHashMap<String,Object> appCache = new LinkedHashMap<>();//app公共信息缓存（如：公共配置等）

    /**
     * Later calls return the existing instance and ignore their arguments.
     */
    public static CacheManager getCacheManager(int capacity, Application application, Gson gson){
        if(cacheManager == null){
            synchronized (CacheManager.class){
                if(cacheManager == null)
                    cacheManager = new CacheManager(capacity,application,gson);
            }
        }
        return cacheManager;
    }

    private CacheManager(int capacity, Application application, Gson gson) {
        this.CAPACITY = capacity;
        this.application = application;
        this.gson = gson;
    }

    public void clearAllCache(){
        userCache.clear();
        appCache.clear();
        // Wipes both preference stores as well as memory; apply writes in the background.
        SpUtil.getAppSp(application).edit().clear().apply();
        SpUtil.getUserSp(application).edit().clear().apply();
    }

    public void clearUserCache(){
        userCache.clear();
        SpUtil.getUserSp(application).edit().clear().apply();
    }

    public <V> V putUser(String key, V val){
        return putVal(key,val,true,true);
    }

    public <V> V putApp(String key, V val){
        return putVal(key,val,false,true);
    }

    private <V> V putVal(String key, V val, boolean isUser, boolean isNeedSaveToSp){
        LinkedHashMap<String, Object> cache = isUser?userCache:appCache;
        // Removing before putting is what moves the key to the tail, since putting an existing key
        // keeps its old position.
        if(cache.containsKey(key)){//1.包含键值
            cache.remove(key);
            cache.put(key,val);
            saveToSp(key,val,isUser);
        }else{ //2.不包含键值
            // Example: with CAPACITY 4 and keys a-b-c-d, adding e evicts a and leaves b-c-d-e; a
            // stays in preferences, so a later get reloads it.
            if(cache.size()>=CAPACITY){
                Iterator<String> iterator = cache.keySet().iterator();
                String oldKey = iterator.next();
                cache.remove(oldKey);
            }
            // false only when get fills the map from preferences, so a value just read is not
            // written back.
            if(isNeedSaveToSp)
                saveToSp(key,val,isUser);
            cache.put(key,val);
        }
        return val;
    }

    /**
     * 获取，如果没有值或获取结果为null，则返回默认值
     */
    public <V> V getUser(String key, V def){
        // def must be non-null because its class chooses the preference reader, e.g. a default of
        // 0 reads an Integer.
        Object v = get(key,def.getClass(),true);
        if(v != null)
            return (V)v;
        return def;
    }

    public <V> V getApp(String key, V def){
        Object v = get(key,def.getClass(),false);
        if(v != null)
            return (V)v;
        return def;
    }

    /**
     * 获取，结果可能为null
     */
    public <V> V getUserOrNull(String key, Class<V> cls){
        return get(key,cls,true);
    }

    public <V> V getAppOrNull(String key, Class<V> cls){
        return get(key,cls,false);
    }

    /**
     * On a miss the loaded value is cached even when it is null, so later reads return that null
     * without consulting preferences until the key is put again.
     */
    public <V> V get(String key, Class<V> cls,boolean isUser){
        LinkedHashMap<String, Object> cache = isUser?userCache:appCache;
        if(cache.containsKey(key)){
            Object v = cache.remove(key);
            cache.put(key,v);
            return (V)v;
        }else{
            Object val = getFromSp(key,cls,isUser);
            putVal(key,val,isUser,false);
            return (V)val;
        }
    }

    /**
     * Boolean, String, Integer, Float and Long use typed readers; any other class is read as a
     * JSON string and parsed with Gson, and a missing or empty string gives null.
     */
    private Object getFromSp(String key, Class<?> cls, boolean isUser){
        if(cls == Boolean.class){
            if(isUser)
                return SpUtil.getUserBoolean(application,key);
            else
                return SpUtil.getAppBoolean(application,key);
        }else if(cls == String.class){
            if(isUser)
                return SpUtil.getUserString(application,key);
            else
                return SpUtil.getAppString(application,key);
        }else if(cls == Integer.class){
            if(isUser)
                return SpUtil.getUserInt(application,key);
            else
                return SpUtil.getAppInt(application,key);
        }else if(cls == Float.class){
            if(isUser)
                return SpUtil.getUserFloat(application,key);
            else
                return SpUtil.getAppFloat(application,key);
        }else if(cls == Long.class){
            if(isUser)
                return SpUtil.getUserLong(application,key);
            else
                return SpUtil.getAppLong(application,key);
        }else{
            String json = isUser?SpUtil.getUserString(application,key):SpUtil.getAppString(application,key);
            if(!TextUtils.isEmpty(json))
                return gson.fromJson(json,cls);
            else
                return null;
        }
    }

    /**
     * A value of any other type, or null, matches no branch and is kept only in memory until it is
     * evicted.
     */
    private <V> void saveToSp(String key, V val, boolean isUser){
        if(val instanceof Boolean){
            if(isUser)
                SpUtil.putUserBoolean(application,key,(Boolean) val);
            else
                SpUtil.putAppBoolean(application,key,(Boolean) val);
        }else if(val instanceof String){
            if(isUser)
                SpUtil.putUserString(application,key,(String) val);
            else
                SpUtil.putAppString(application,key,(String) val);
        }else if(val instanceof Integer){
            if(isUser)
                SpUtil.putUserInt(application,key,(Integer) val);
            else
                SpUtil.putAppInt(application,key,(Integer) val);
        }else if(val instanceof Float){
            if(isUser)
                SpUtil.putUserFloat(application,key,(Float) val);
            else
                SpUtil.putAppFloat(application,key,(Float) val);
        }else if(val instanceof Long){
            if(isUser)
                SpUtil.putUserLong(application,key,(Long) val);
            else
                SpUtil.putAppLong(application,key,(Long) val);
        }else if(val instanceof CacheService){
            if(isUser)
                SpUtil.putUserString(application,key,gson.toJson(val));
            else
                SpUtil.putAppString(application,key,gson.toJson(val));
        }
    }



}
