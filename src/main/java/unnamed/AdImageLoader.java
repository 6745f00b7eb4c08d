package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Image helpers: the screen size the splash pictures are cut to, the system crop request for the
 * user's avatar, and where an ad image sits on the player.
 */
public final class AdImageLoader {
    /** Request code of the crop activity (1 and 2 are the album and the camera). */
    public static final int REQUEST_CROP = 3;

    /** Ad corners as the ad data gives them: 0 left top, 1 right top, 2 left bottom, 3 right bottom. */
    private static final int LOCATION_LEFT_TOP = 0;
    private static final int LOCATION_RIGHT_TOP = 1;
    private static final int LOCATION_LEFT_BOTTOM = 2;
    private static final int LOCATION_RIGHT_BOTTOM = 3;

    private AdImageLoader() {
    }

    public static Point getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * A crop request for the image at srcPath, written as JPEG to outPath at width x height; null
     * when the source file does not exist.
     */
    public static Intent buildCropIntent(Context context, String srcPath, String outPath, int width, int height) {
        File src = new File(srcPath);
        if (!src.exists()) {
            return null;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        String authority = context.getPackageName() + ".fileprovider";
        intent.setDataAndType(FileProvider.getUriForFile(context, authority, src), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, authority, new File(outPath)));
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    /** The file path behind a file:// or media content:// uri, or null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    /** Puts the ad image into the given corner of its RelativeLayout parent. */
    public static void applyLocation(int location, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        boolean right = location == LOCATION_RIGHT_TOP || location == LOCATION_RIGHT_BOTTOM;
        boolean bottom = location == LOCATION_LEFT_BOTTOM || location == LOCATION_RIGHT_BOTTOM;
        params.removeRule(right ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(bottom ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(bottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(params);
    }
}
