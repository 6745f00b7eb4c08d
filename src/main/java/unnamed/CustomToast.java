/*
 * The static factories all end in Toast.makeText, so they use the platform's default toast look.
 * An instance builds its own Toast around the inflated itv_toast view. It starts short with the
 * icon hidden, and its setters change that one view before show; an instance can be shown again.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toasts. The static forms make a plain text Toast; an instance shows the itv_toast
 * layout: an optional icon (toast_err, toast_smile, toast_shut) beside the text.
 */
public class CustomToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, CharSequence text) {
        // Defaults to Toast.LENGTH_SHORT.
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /**
     * Same as makeText(context, resId, duration); likewise for the other resource-id forms below.
     */
    public static Toast makeResText(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast makeTextById(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast makeTextRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    /**
     * Same as the text form of makeText.
     */
    public static Toast create(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    private final Toast toast;
    private final ImageView iconView;
    private final TextView textView;

    public CustomToast(Context context) {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.itv_toast, null);
        iconView = view.findViewById(R.id.img_pic);
        textView = view.findViewById(R.id.txt_prompt);
        // The icon stays hidden until setIcon gets a non-zero resource id.
        iconView.setVisibility(View.GONE);
        toast = new Toast(context);
        toast.setView(view);
        // Short by default; setDuration can change it before show.
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    /** A drawable resource beside the text; 0 shows no icon. */
    public void setIcon(int resId) {
        if (resId == 0) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(resId);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setMessage(CharSequence text) {
        textView.setText(text);
    }

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void show() {
        toast.show();
    }
}
