// Stand-in for the BitTorrent engine's device helper (cn.tordarel.p2ptrans, native, served by no registry):
// the free space of the storage the downloads go to.
package cn.tordarel.p2ptrans;

import android.os.Environment;
import android.os.StatFs;

/** Storage facts for the torrent downloads. */
public final class P2PTrans {
    private P2PTrans() {
    }

    /** Free bytes of the external storage (the data dir when there is none). */
    public static long getSDCardAvailableSize() {
        java.io.File dir = Environment.getExternalStorageDirectory();
        if (dir == null || !dir.exists()) {
            dir = Environment.getDataDirectory();
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes();
    }
}
