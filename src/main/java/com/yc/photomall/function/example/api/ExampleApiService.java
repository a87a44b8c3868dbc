package com.yc.photomall.function.example.api;

import com.yc.framework.lib.api.ApiService;

/**
 * 示例接口，被例子功能使用
 */
public interface ExampleApiService extends ApiService {
}
