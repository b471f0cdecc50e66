/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.nimlib.ysf.attach.attachment;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class YsfAttachment implements MsgAttachment {

    public abstract String getContent();
}
