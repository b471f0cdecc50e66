/*
 * Base fragment type joining BaseFragment with the ScrollableHelper.ScrollableContainer contract.
 */
package com.belrero.carclub.FM.viewUtils;

import com.belrero.carclub.base.fragment.BaseFragment;

public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
}
