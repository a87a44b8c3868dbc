package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Umeng push message (com.umeng.umsdk:push cannot run here): its custom key-value
 * pairs.
 */
public class UMessage {
    public Map<String, String> extra = new HashMap<>();
}
