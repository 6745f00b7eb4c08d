/*
 * Relays package added and removed broadcasts to listeners held in one static list that every
 * receiver instance shares. Listeners join and leave through the synchronized static methods.
 * onReceive reads the package name from the intent's data and calls each listener on the receiving
 * thread.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners (the apps section) the package name of each app added or removed. */
public class PackageReceiver extends BroadcastReceiver {

    public interface PackageListener {
        void onPackageChanged(String packageName);
    }

    private static final List<PackageListener> listeners = new ArrayList<>();

    public static synchronized void addListener(PackageListener listener) {
        // A listener added twice is kept once, so it is called once per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(PackageListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // A data URI of package:com.example.app yields com.example.app.
        String packageName = data.getSchemeSpecificPart();
        List<PackageListener> targets;
        synchronized (PackageReceiver.class) {
            // Copying under the class lock lets a listener add or remove listeners from inside its
            // callback, and keeps the callbacks outside the lock.
            targets = new ArrayList<>(listeners);
        }
        for (PackageListener listener : targets) {
            listener.onPackageChanged(packageName);
        }
    }
}
