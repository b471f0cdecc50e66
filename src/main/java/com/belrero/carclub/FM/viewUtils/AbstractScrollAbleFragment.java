/*
 * An abstract base fragment that combines BaseFragment with the
 * ScrollableHelper.ScrollableContainer contract and adds no members of its own.
 */
package com.belrero.carclub.FM.viewUtils;

import com.belrero.carclub.base.fragment.BaseFragment;

public abstract class AbstractScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

}
