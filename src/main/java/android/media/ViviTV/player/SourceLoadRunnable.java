/*
 * Replays the current channel from its last-used source: returns if LivePlayer reports no current
 * channel, otherwise plays the entry at channelIndex with false.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.model.persistent.LiveChannelInfo;

import unnamed.StreamSource;

public class SourceLoadRunnable implements Runnable {
    public final LivePlayer livePlayer;
    public SourceLoadRunnable(LivePlayer livePlayer){
        this.livePlayer = livePlayer;
    }
    @Override
    public void run() {
        if(!LivePlayer.hasCurrentChannel(livePlayer))return;
        LiveChannelInfo info = livePlayer.channelList.get(livePlayer.channelIndex);
        StreamSource source = info.getSourceUrl(info.getLastSource());
        livePlayer.playChannelSource(info,source,false);
    }
}
