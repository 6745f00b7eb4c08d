/*
 * Static lookups of the box's identity and addresses, read on demand with nothing cached. The IP
 * and MAC getters fix the interface names eth0 and wlan0 and pass them to ipOf and macOf, which
 * read NetworkInterface and return "" when the interface or address is missing. isEthernet instead
 * asks ConnectivityManager through the app context from MainApp. Every lookup catches its
 * failures, so callers get a fallback value rather than an exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/** This box's identity and network addresses: serial number, Ethernet and Wi-Fi IP and MAC. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        try {
            // Build.getSerial exists from API 26 and throws when the app lacks the phone-state
            // permission; the catch then falls back to the older Build.SERIAL field.
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return Build.SERIAL;
        }
    }

    /** Whether the active network is the Ethernet one. */
    public static boolean isEthernet() {
        try {
            ConnectivityManager manager = (ConnectivityManager) MainApp.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, getActiveNetwork gives null and the capabilities come back
            // null, which the next line turns into false.
            NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getEthernetIp(boolean ipv6) {
        return ipOf("eth0", ipv6);
    }

    public static String getWifiIp(boolean ipv6) {
        return ipOf("wlan0", ipv6);
    }

    public static String getEthernetMac() {
        return macOf("eth0");
    }

    public static String getWifiMac() {
        return macOf("wlan0");
    }

    /** Maker, model, Android version and ABI of the box, for diagnostics. */
    public static String getBoxDetail() {
        // Only the first supported ABI, the preferred one, is shown; an empty ABI list leaves the
        // last field blank.
        return String.format(Locale.US, "%s %s (%s) Android %s SDK %d %s", Build.MANUFACTURER, Build.MODEL,
                Build.DEVICE, Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
    }

    /** The interface's first IPv4 (or IPv6) address, or "" when it has none. */
    private static String ipOf(String name, boolean ipv6) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(name);
            if (nif == null) {
                return "";
            }
            // The first match in the interface's enumeration order wins; link-local IPv6 addresses
            // are not skipped, and a scoped IPv6 address keeps its "%" scope suffix in
            // getHostAddress.
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (!address.isLoopbackAddress()
                        && (ipv6 ? address instanceof Inet6Address : address instanceof Inet4Address)) {
                    return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The interface's hardware address as AA:BB:..., or "" when it has none. */
    private static String macOf(String name) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(name);
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // %02X formats a byte as unsigned, so a byte of -86 gives "AA" rather than a
                // sign-extended value.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
