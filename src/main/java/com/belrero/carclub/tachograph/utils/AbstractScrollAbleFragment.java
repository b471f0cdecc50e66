/*
 * Abstract fragment base whose only addition is the ScrollableHelper.ScrollableContainer contract,
 * which subclasses must implement.
 */
package com.belrero.carclub.tachograph.utils;

import androidx.fragment.app.Fragment;

import com.belrero.carclub.FM.viewUtils.ScrollableHelper;

public abstract class AbstractScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
}
