/*
 * Holds the three child views of the vod_error_dialog layout together with its RelativeLayout
 * root, so callers use typed fields instead of repeated id lookups. inflate creates the view tree
 * and hands it to bind, which looks up each required child. bind builds the instance only when all
 * children are present; otherwise it throws, naming the first absent id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VodErrorDialogBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button nextButton; // btn_next_set_layout_vod_error_dialog

    @NonNull
    public final TextView titleText; // tv_title_vod_error_dialog

    @NonNull
    public final Button confirmButton; // vod_error_dialog_btn

    public VodErrorDialogBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button nextButton,
            @NonNull TextView titleText,
            @NonNull Button confirmButton) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static VodErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodErrorDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's layout params while
        // keeping the new root as the return value, so bind always receives the dialog root.
        View root = inflater.inflate(R.layout.vod_error_dialog, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodErrorDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the thrown message reports the id that failed.
        int id;

        missingId:
        {
            id = R.id.btn_next_set_layout_vod_error_dialog;
            // If this id belongs to a widget that is not a Button, the cast fails with
            // ClassCastException rather than the missing-view exception.
            Button nextBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.tv_title_vod_error_dialog;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vod_error_dialog_btn;
            Button confirmBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            return new VodErrorDialogBinding(((RelativeLayout) rootView), nextBtn, title, confirmBtn);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Returns the same object as getRoot, but keeps the RelativeLayout type.
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
