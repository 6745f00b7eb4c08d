/*
 * Holds a context, a content id, a type and an optional title; launch turns them into an Intent
 * for the detail activity and adds FLAG_ACTIVITY_NEW_TASK when asked. openDetail is the shortcut
 * for opening an album from an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;

/** Opens the screen of one piece of content by its id (an album: its detail page). */
public class ShareLauncher {
    private final Context context;
    private final String id;
    private final boolean newTask;
    private final ContentType type;
    /**
     * Not final because only openDetail sets it; otherwise it is null when launch runs.
     */
    private String title;

    /** newTask starts the screen in a new task (for a context that is no activity). */
    public ShareLauncher(Context context, String id, boolean newTask, ContentType type) {
        this.context = context;
        this.id = id;
        this.newTask = newTask;
        this.type = type;
    }

    /** Opens the detail page of video id; title shows until its details have loaded. */
    public static void openDetail(Activity activity, String id, String title) {
        // newTask is false because an activity context can start activities in its own task.
        ShareLauncher launcher = new ShareLauncher(activity, id, false, ContentType.ALBUM);
        launcher.title = title;
        launcher.launch();
    }

    public void launch() {
        Intent intent;
        // Every type, ALBUM or any other, opens the detail activity.
        switch (type) {
            case ALBUM:
            default:
                intent = VideoDetailsFragmentActivity.newIntent(context, id, title);
                break;
        }
        // Android requires this flag when starting an activity from a context that is not an
        // activity; without it the call throws.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
