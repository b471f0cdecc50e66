/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.api;

/**
 * The signed-in user as the chat would show it to an agent: the user id and the info items as
 * JSON text.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
