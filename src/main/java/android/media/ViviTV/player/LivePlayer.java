package android.media.ViviTV.player;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.BaseActivity;

/** Placeholder until the live TV issue lands: the full-screen live player. */
public class LivePlayer extends BaseActivity {
    public static void launchLivePlayer(Context context) {
        context.startActivity(new Intent(context, LivePlayer.class));
    }
}
