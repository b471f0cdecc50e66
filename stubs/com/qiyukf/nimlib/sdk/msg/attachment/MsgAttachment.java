/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
