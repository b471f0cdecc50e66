package com.belrero.carclub.homepage.event;

/**
 * FMHPFragment posts this from onHiddenChanged; hidden is the new state.
 */
public class FMHPFragmentHiddenChangedEvent {

    private boolean hidden;

    public FMHPFragmentHiddenChangedEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
