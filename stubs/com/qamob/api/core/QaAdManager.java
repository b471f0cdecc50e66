/* Stand-in for the qamob ads SDK (not served by any registry): no ad ever fills. */
package com.qamob.api.core;

/**
 * Loads no ads.
 */
public class QaAdManager {
}
