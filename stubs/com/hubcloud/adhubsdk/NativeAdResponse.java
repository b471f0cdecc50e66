/* Stand-in for the AdHub ads SDK (not served by any registry): no ad ever fills. */
package com.hubcloud.adhubsdk;

import java.util.List;

/**
 * One loaded native ad. No instance is ever handed out here, since no ad fills.
 */
public interface NativeAdResponse {
    List<String> getImageUrls();
}
