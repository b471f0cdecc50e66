/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.live.program;

import com.ximalaya.ting.android.opensdk.model.live.schedule.LiveAnnouncer;

import java.util.List;

public class Program {
    private String programName;
    private List<LiveAnnouncer> announcerList;

    public String getProgramName() {
        return programName;
    }

    public List<LiveAnnouncer> getAnnouncerList() {
        return announcerList;
    }
}
