package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import android.media.ViviTV.R;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The avatar change: asks whether to take the new picture from the gallery or the camera and
 * hands the intent to the listener, which starts it for its result (the camera writes to
 * getPhotoFile()).
 */
public class AvatarPicker {

    /** Starts the picking intents; true when started. */
    public interface AvatarPickListener {
        boolean onCameraRequest(Intent intent);

        boolean onGalleryRequest(Intent intent);
    }

    private final Activity activity;
    private final ImageView avatarView;
    private AvatarPickListener listener;
    private File photoFile;

    public AvatarPicker(Activity activity, ImageView avatarView) {
        this.activity = activity;
        this.avatarView = avatarView;
    }

    public void setListener(AvatarPickListener listener) {
        this.listener = listener;
    }

    /** The file a camera picture is written to. */
    public File getPhotoFile() {
        if (photoFile == null) {
            photoFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_camera.jpg");
        }
        return photoFile;
    }

    public void show() {
        String[] choices = {activity.getString(R.string.avatar_from_gallery), activity.getString(R.string.avatar_from_camera)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.avatar_change)
                .setItems(choices, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    if (which == 0) {
                        listener.onGalleryRequest(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                .setType("image/*"));
                    } else {
                        listener.onCameraRequest(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", getPhotoFile())));
                    }
                })
                .show();
    }
}
