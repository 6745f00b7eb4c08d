/*
 * Checks the live player's current source in the background and reacts on the UI thread. An empty
 * URL ends the task quietly. Otherwise it shows a warning toast with a code from -1002 to -1004,
 * or plays the first source of the current channel.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.os.AsyncTask;

import unnamed.ChannelSyncer;
import unnamed.CustomToast;
import unnamed.StreamSource;
import unnamed.StringUtils;

public class CheckSourceTask extends AsyncTask<Void, Integer, Boolean> {
    public final LivePlayer livePlayer;
    public boolean hasSource = false;
    public LiveChannelInfo channelInfo;
    public CheckSourceTask(LivePlayer livePlayer){
        this.livePlayer = livePlayer;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // If either URL check finds an empty URL, the task returns false, so onPostExecute does
        // nothing.
        if(StringUtils.isEmpty(LivePlayer.getCurrentSource(livePlayer).getUrl())){
            return false;
        }
        if(StringUtils.isEmpty(livePlayer.currentSource.getUrl())){
            return false;
        }
        // A sync result of 0 counts as having a source; any other value leads to the -1002 toast.
        hasSource = ChannelSyncer.sync(livePlayer)==0;
        if(!hasSource)
            return true;
        channelInfo = livePlayer.channelDb.queryChannel(livePlayer.currentVid);
        if(channelInfo==null)
            return true;
        // Once the URL is non-empty, every path returns true, and onPostExecute decides the
        // outcome from hasSource and channelInfo.
        return true;
    }

    @Override
    public void onPostExecute(Boolean hasChannel) {
        if(!hasChannel)return;
        String warningMsg = livePlayer.getString(R.string.live_source_url_with_problem);
        if(!hasSource){
            CustomToast.makeText(livePlayer, warningMsg+ "-1002").show();
            return;
        }
        if(channelInfo==null){
            CustomToast.makeText(livePlayer, warningMsg+ "-1003").show();
            return;
        }
        StreamSource[] sources = channelInfo.getLiveSources();
        if(sources==null || sources.length==0){
            CustomToast.makeText(livePlayer, warningMsg+ "-1004").show();
            return;
        }
        // If the record has sources, the first entry is played and any others are not used here.
        LivePlayer.playSourceOf(livePlayer, sources[0],false);
    }
}
