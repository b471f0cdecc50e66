/* Stand-in for DiscreteScrollView (not served by any registry): changes an item by its place, position
 * being 0 at the centre and -1/1 one item width to the left/right (clamped to that range). */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
