/*
 * Pairs a hidden flag with the fragment whose visibility changed. FifthHPFragment creates one in
 * onHiddenChanged, passing itself, and posts it through EventBus, so subscribers can tell which
 * instance changed and in which direction. Both fields stay writable through the setters.
 */
package com.belrero.carclub.homepage.event;

import androidx.fragment.app.Fragment;

public class FifthHPFragmentHiddenChangedEvent {

    private boolean hidden;
    private Fragment fragment;

    public FifthHPFragmentHiddenChangedEvent(boolean hidden, Fragment fragment) {
        this.hidden = hidden;
        this.fragment = fragment;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
