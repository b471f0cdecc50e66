/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.api;

/**
 * The image loader handed to Unicorn.config. No code here calls it.
 */
public interface UnicornImageLoader {
}
