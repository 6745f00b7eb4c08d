/*
 * A started service that does no work itself. START_STICKY asks the system to recreate it after
 * the process is killed, and binding is refused with null.
 */
package android.media.ViviTV.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the live-only build's process running while the player is in the background. */
public class MainService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
