package com.belrero.carclub.homepage.event;

/**
 * HPFragment posts this from onHiddenChanged; hidden is the new state.
 */
public class HPFragmentHiddenChangedEvent {

    private boolean hidden;

    public HPFragmentHiddenChangedEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
