/*
 * Keeps a static record of attached USB devices and mounted volumes, and relays each change to
 * listeners. onReceive updates the devices list and copies the listener list under the class lock,
 * then calls the listeners outside the lock; the callback is chosen by whether the event was a
 * mount. hasUsbDevice reads the same list. Both lists are shared by all receiver instances, so the
 * record follows only the actions this receiver is registered for.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows USB devices and mounted storage: attach/detach of a USB device and mount/unmount of
 * a volume, told to the listeners (the home top bar), which show the USB entry and a mount dialog.
 */
public class UsbReceiver extends BroadcastReceiver {

    /** Told of USB changes; the argument is the device name or the mounted path. */
    public interface UsbStateListener {
        void onUsbAttached(String s);

        void onUsbMounted(String s);
    }

    private static final List<UsbStateListener> listeners = new ArrayList<>();
    /** Devices attached and volumes mounted now. */
    private static final List<String> devices = new ArrayList<>();

    public static synchronized void addListener(UsbStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(UsbStateListener listener) {
        listeners.remove(listener);
    }

    public static synchronized boolean hasUsbDevice() {
        return !devices.isEmpty();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        List<UsbStateListener> targets;
        String name;
        boolean mounted;
        synchronized (UsbReceiver.class) {
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action) || UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                android.hardware.usb.UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A missing device extra is recorded as "usb", so such attaches and detaches still
                // pair up by that name.
                name = device == null ? "usb" : device.getDeviceName();
                mounted = false;
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    // The list allows duplicates. Two attaches of the same name need two detaches
                    // before hasUsbDevice turns false, because remove drops only one entry.
                    devices.add(name);
                } else {
                    devices.remove(name);
                }
            } else if (Intent.ACTION_MEDIA_MOUNTED.equals(action) || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
                    || Intent.ACTION_MEDIA_REMOVED.equals(action)) {
                Uri data = intent.getData();
                name = data == null ? "" : data.getPath();
                mounted = Intent.ACTION_MEDIA_MOUNTED.equals(action);
                if (mounted) {
                    devices.add(name);
                } else {
                    devices.remove(name);
                }
            } else {
                // Any other action changes nothing and notifies no one.
                return;
            }
            targets = new ArrayList<>(listeners);
        }
        for (UsbStateListener listener : targets) {
            // mounted is true only for ACTION_MEDIA_MOUNTED. Every other handled event, including
            // detach and unmount, goes to onUsbAttached with the name.
            if (mounted) {
                listener.onUsbMounted(name);
            } else {
                listener.onUsbAttached(name);
            }
        }
    }
}
