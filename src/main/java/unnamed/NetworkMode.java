/*
 * Classifies the active network from ConnectivityManager into three modes.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on, shown by the home top bar's network icon. */
public enum NetworkMode {
    ET_NORMAL, WIFI, DISCONNECT;

    /** The mode of the active network: Wi-Fi, any other connected network (Ethernet, ...), or none. */
    public static NetworkMode current(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network not yet connected all count as
        // DISCONNECT.
        if (info == null || !info.isConnected()) {
            return DISCONNECT;
        }
        // Any connected type other than Wi-Fi, mobile data included, gives ET_NORMAL.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : ET_NORMAL;
    }
}
