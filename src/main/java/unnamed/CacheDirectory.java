/*
 * Points at a fixed subfolder of the app cache, and reports its path and how many entries it
 * holds.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import java.io.File;

/** The folder where downloaded pictures are cached (Picasso's disk cache in the app's cache dir). */
public class CacheDirectory {
    private final File dir = new File(MainApp.getAppContext().getCacheDir(), "picasso-cache");

    public String getPath() {
        return dir.getAbsolutePath();
    }

    /** How many files the folder holds. */
    public int getPictureCount() {
        // listFiles gives null when the folder does not exist yet, which counts as zero;
        // subfolders would count as entries too.
        File[] files = dir.listFiles();
        return files == null ? 0 : files.length;
    }
}
