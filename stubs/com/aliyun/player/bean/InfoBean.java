/* Stand-in for the Aliyun player SDK (not served by any registry): plays nothing; it never prepares and never calls its listeners. */
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
