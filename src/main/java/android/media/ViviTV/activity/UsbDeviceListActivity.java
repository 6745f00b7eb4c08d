/*
 * Browses removable storage in one list. showDevices fills it with the mounted removable volumes,
 * and a click passes the entry's file to open. open either lists that folder's children into the
 * same list or hands a file to another app through a content uri. currentDir and deviceRoot carry
 * the browsing position between open, showDevices and onBackPressed.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.model.UsbDeviceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The mounted USB storage: lists the removable volumes, then the folders and files of the one
 * chosen; a folder opens in the list, a file opens in the app the system chooses for its type.
 * Back goes up a folder, and from the device list closes the screen.
 */
public class UsbDeviceListActivity extends BaseActivity {

    public ListView listView;
    public TextView emptyView;
    /**
     * Kept index for index with the adapter's names by show, so the click listener can turn a
     * clicked position back into its file.
     */
    public final List<UsbDeviceInfo> entries = new ArrayList<>();
    /** The folder shown; null while the device list is shown. */
    public File currentDir;
    /** The root folder of the device being browsed. */
    public File deviceRoot;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UsbDeviceListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_device_list);
        initBaseViews();
        listView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.tv_empty);
        // The same path serves a volume root on the device list and a child inside a folder; open
        // decides by what the file is.
        listView.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position).getExtraModel()));
        showDevices();
    }

    /** The removable volumes that are mounted. */
    public List<UsbDeviceInfo> findDevices() {
        List<UsbDeviceInfo> devices = new ArrayList<>();
        // A volume is listed only when it is removable, has a directory and reports the state
        // "mounted"; the others cannot be browsed and are skipped.
        StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : sm.getStorageVolumes()) {
            File dir = volume.getDirectory();
            if (volume.isRemovable() && dir != null && "mounted".equals(volume.getState())) {
                devices.add(new UsbDeviceInfo(volume.getDescription(this), dir));
            }
        }
        return devices;
    }

    public void showDevices() {
        // A null currentDir marks the device list as shown; open and onBackPressed both test it.
        currentDir = null;
        deviceRoot = null;
        setTitleText(getString(R.string.usb_devices));
        show(findDevices());
    }

    public void open(File file) {
        if (file.isDirectory()) {
            // Coming from the device list, the folder opened is a volume root, so it becomes
            // deviceRoot; deeper folders leave it unchanged, and Back stops climbing there.
            if (currentDir == null) {
                deviceRoot = file;
            }
            currentDir = file;
            setTitleText(file.getAbsolutePath());
            // listFiles gives null for a folder that cannot be read; the list is then shown empty,
            // with the empty view.
            File[] children = file.listFiles();
            List<UsbDeviceInfo> list = new ArrayList<>();
            if (children != null) {
                // File compares by path, so folders and files are mixed in path order; the
                // trailing slash marks a folder only in the shown name.
                Arrays.sort(children);
                for (File child : children) {
                    list.add(new UsbDeviceInfo(child.isDirectory() ? child.getName() + "/" : child.getName(), child));
                }
            }
            show(list);
            return;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // The receiving app gets a content uri from this app's FileProvider instead of a file
        // path, and read access to it through the flag below.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws when no installed app handles the intent; the catch turns that into
        // the not-found toast.
        try {
            startActivity(view);
        } catch (Exception e) {
            unnamed.CustomToast.makeText(this, R.string.app_not_found, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void show(List<UsbDeviceInfo> list) {
        entries.clear();
        entries.addAll(list);
        List<String> names = new ArrayList<>();
        for (UsbDeviceInfo info : list) {
            names.add(info.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.layout_usb_device_item, R.id.tv_name, names));
        // The empty view shows for an unreadable or empty folder and for no mounted device alike.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // There are three levels. On the device list, Back closes the screen; at a device's root
        // it returns to the device list; deeper, it opens the parent folder. With root /mnt/usb at
        // /mnt/usb/a/b, Back opens /mnt/usb/a, then /mnt/usb, then the device list.
        if (currentDir == null) {
            super.onBackPressed();
        } else if (currentDir.equals(deviceRoot)) {
            showDevices();
        } else {
            open(currentDir.getParentFile());
        }
    }
}
