// Stand-in for Umeng push's message: the custom key/value extras a notification carries.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
