/* Stand-in for the Aliyun player SDK (not served by any registry): plays nothing; it never prepares and never calls its listeners. */
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;

public interface AliListPlayer extends IPlayer {

    void setDefinition(String definition);

    void addVid(String vid, String uid);

    void addUrl(String url, String uid);

    void moveTo(String uid);

    void moveTo(String uid, StsInfo stsInfo);

    void clear();

    void setPreloadCount(int count);

    String getCurrentUid();
}
