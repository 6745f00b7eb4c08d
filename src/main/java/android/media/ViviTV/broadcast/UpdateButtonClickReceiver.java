/*
 * Finishes one activity when the update dialog broadcasts that its "update" button was pressed.
 * register and unregister tie the receiver's registration to the life of that activity.
 */
package android.media.ViviTV.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.ReceiverRegistrar;
import unnamed.UpdateChecker;

/** Closes its screen when the update dialog's "update" button was pressed (the update takes over). */
public class UpdateButtonClickReceiver extends BroadcastReceiver {
    private final Activity activity;

    public UpdateButtonClickReceiver(Activity activity) {
        this.activity = activity;
    }

    public static void register(Context context, UpdateButtonClickReceiver receiver) {
        ReceiverRegistrar.register(context, receiver, new IntentFilter(UpdateChecker.ACTION_UPDATE_DIALOG_BTN_CLICKED));
    }

    /** A null receiver (never registered) is ignored. */
    public static void unregister(Context context, UpdateButtonClickReceiver receiver) {
        if (receiver == null || context == null) {
            return;
        }
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered. It is
            // logged and swallowed, so a second unregister does not crash.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other button name, or a missing extra, leaves the activity open. The isFinishing
        // check keeps a repeated broadcast from finishing the activity twice.
        if ("update".equals(intent.getStringExtra("btnName")) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
