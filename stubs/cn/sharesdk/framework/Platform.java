/* Stand-in for ShareSDK (cn.sharesdk.framework, not served by any registry): no share is ever made. */
package cn.sharesdk.framework;

/**
 * A share target (QQ, WeChat, Weibo ...). None is ever handed out here.
 */
public class Platform {
}
