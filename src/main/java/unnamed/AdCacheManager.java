/*
 * getCachePath answers from the disk alone, while download fills the same file from a background
 * executor; both name a URL's file from Md5Utils.md5 of the URL plus ".mp4".
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Keeps local copies of video ads (under the app's cache dir, "ads") so they play without the network. */
public class AdCacheManager {
    private static AdCacheManager instance;
    public final File dir;

    private AdCacheManager(Context context) {
        dir = new File(context.getCacheDir(), "ads");
    }

    public static synchronized AdCacheManager getInstance(Context context) {
        if (instance == null) {
            // Created once with the application context; contexts passed later are ignored.
            instance = new AdCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The local file of url once it is downloaded, "" before. */
    public String getCachePath(String url) {
        File file = fileOf(url);
        // An empty string, not null, means not cached yet.
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** Downloads url in the background unless it is already kept. */
    public void download(final String url) {
        final File file = fileOf(url);
        if (file.isFile()) {
            return;
        }
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dir.mkdirs();
                // Data goes to a .part file and is renamed only when complete, so getCachePath
                // never returns a half-written file.
                File part = new File(dir, file.getName() + ".part");
                InputStream in = HttpClient.open(url);
                if (in == null) {
                    return;
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    // Copies until read returns 0 or less.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    // Cleared so the finally block doesn't close it a second time.
                    out = null;
                    part.renameTo(file);
                } catch (Exception e) {
                    // A failed copy leaves no .part file; the next download call starts over.
                    part.delete();
                } finally {
                    IoUtils.close(out);
                    IoUtils.close(in);
                }
            }
        });
    }

    private File fileOf(String url) {
        return new File(dir, Md5Utils.md5(url) + ".mp4");
    }
}
