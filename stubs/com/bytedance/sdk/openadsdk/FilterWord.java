/* Stand-in for the Pangle ads SDK (not served by any registry): no ad ever fills. */
package com.bytedance.sdk.openadsdk;

/**
 * A reason a user may give for disliking an ad.
 */
public class FilterWord {
}
