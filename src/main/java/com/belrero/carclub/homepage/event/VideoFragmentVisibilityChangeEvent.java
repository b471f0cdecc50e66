package com.belrero.carclub.homepage.event;

/**
 * The video list posts this to show or hide the home tab bars; visibility is a View visibility
 * constant.
 */
public class VideoFragmentVisibilityChangeEvent {

    private int visibility;

    public VideoFragmentVisibilityChangeEvent(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
