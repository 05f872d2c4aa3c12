// Plain stand-in for Umeng push (see PushAgent): a push message.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public int builder_id;
    public Map<String, String> extra;
}
