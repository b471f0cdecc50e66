package com.belrero.carclub.homepage.event;

/**
 * HPFragment posts this once its top tabs are known; unique is true when there is at most one tab.
 */
public class SetUniqueTabFragmentEvent {

    private boolean unique;

    public SetUniqueTabFragmentEvent(boolean unique) {
        this.unique = unique;
    }

    public boolean isUnique() {
        return unique;
    }
}
