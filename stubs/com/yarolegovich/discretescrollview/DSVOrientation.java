/* Stand-in for DiscreteScrollView (not served by any registry): the scrolling direction; the app
 * uses horizontal only. */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL
}
