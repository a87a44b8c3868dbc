package com.yc.framework.lib.api;

/**
 * API接口的基础服务接口，所有接口Service都必须继承此接口
 */
public interface ApiService {

}
