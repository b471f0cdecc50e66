/* Stand-in for the Aliyun player SDK (not served by any registry): plays nothing; it never prepares and never calls its listeners. */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_POP_TOKEN_EXPIRED
}
