/*
 * The Builder fills one Params object and hands that same object to the constructor. The
 * constructor applies texts, visibility and focus once. The click handlers read the callbacks at
 * click time, so callback fields changed on that Params after build still take effect. The static
 * show helper covers the common message-with-two-buttons case.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.ViviTV.databinding.LayoutCustomDialogBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The app's confirm dialog (layout_custom_dialog): a title, a message, an optional input box and
 * a positive and a negative button. Built with {@link Builder}. A button click runs its callback
 * and then closes the dialog; only {@link Params#onConfirm} keeps it open, so a callback that
 * checks the input decides itself when to cancel.
 */
public class ConfirmDialog extends Dialog {

    /** Called with the dialog and the clicked button. */
    public interface ConfirmCallback {
        void onClick(ConfirmDialog dialog, View view);
    }

    /** The same callback under the name the clear-record screen uses. */
    public interface ButtonCallback extends ConfirmCallback {
    }

    /** Everything a Builder collects; callers may also set the fields directly. */
    public static class Params {
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        /**
         * With true, the back key closes the dialog without running any button callback.
         */
        public boolean cancelable = true;
        public boolean showInput;
        public CharSequence inputHint;
        /**
         * inputType and inputHint are applied only when showInput is true; otherwise they are
         * ignored.
         */
        public int inputType;
        /** Positive button; the dialog closes after it. */
        public ConfirmCallback positiveButtonClick;
        /** Positive button when positiveButtonClick is unset; the dialog closes after it. */
        public ConfirmCallback onPositive;
        /** Positive button that leaves the dialog open (for input checks); wins over the two above. */
        public ConfirmCallback onConfirm;
        /** Negative button; the dialog closes after it. */
        public ConfirmCallback negativeButtonClick;
        /**
         * May be null; it is passed to setOnShowListener as it is.
         */
        public DialogInterface.OnShowListener showListener;
    }

    /** Collects the texts and callbacks, then builds the dialog. Each alias sets one field. */
    public static class Builder {
        private final Context context;
        /**
         * Public so callers can set fields that have no builder method, such as onConfirm,
         * onPositive or showListener, before build.
         */
        public final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            // The resource is resolved immediately with the builder's context, so later changes to
            // the context's resources don't affect it.
            params.title = context.getString(resId);
            return this;
        }

        public Builder setMessageText(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessageText(context.getString(resId));
        }

        public Builder setContent(CharSequence message) {
            return setMessageText(message);
        }

        public Builder setContent(int resId) {
            return setMessage(resId);
        }

        public Builder setPositiveText(int resId) {
            params.positiveText = context.getString(resId);
            return this;
        }

        public Builder setPositiveButton(int resId) {
            return setPositiveText(resId);
        }

        public Builder setNegativeText(int resId) {
            params.negativeText = context.getString(resId);
            return this;
        }

        public Builder setNegativeButton(int resId) {
            return setNegativeText(resId);
        }

        public Builder setOnPositiveClick(ConfirmCallback callback) {
            params.positiveButtonClick = callback;
            return this;
        }

        public Builder setPositiveCallback(ConfirmCallback callback) {
            return setOnPositiveClick(callback);
        }

        public Builder setOnPositiveListener(ConfirmCallback callback) {
            return setOnPositiveClick(callback);
        }

        public Builder onPositive(ConfirmCallback callback) {
            return setOnPositiveClick(callback);
        }

        public Builder setOnNegativeClick(ConfirmCallback callback) {
            params.negativeButtonClick = callback;
            return this;
        }

        public Builder setNegativeCallback(ConfirmCallback callback) {
            return setOnNegativeClick(callback);
        }

        public Builder setOnNegativeListener(ConfirmCallback callback) {
            return setOnNegativeClick(callback);
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /** Shows the input box with the given hint and InputType flags. */
        public Builder setInput(boolean show, CharSequence hint, int inputType) {
            params.showInput = show;
            params.inputHint = hint;
            params.inputType = inputType;
            return this;
        }

        /**
         * Each call makes a new dialog around the same Params object, so every dialog built from
         * one Builder sees the same later changes to those fields.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(context, params);
        }

        public ConfirmDialog create() {
            return build();
        }
    }

    /**
     * Shows a message with two buttons: the first callback belongs to the positive button, the
     * second to the negative one.
     */
    public static ConfirmDialog show(Activity activity, int messageRes, int negativeRes, int positiveRes,
                                     ConfirmCallback onPositive, ConfirmCallback onNegative) {
        // Either callback may be null; its button still closes the dialog.
        ConfirmDialog dialog = new Builder(activity)
                .setMessage(messageRes)
                .setNegativeText(negativeRes)
                .setPositiveText(positiveRes)
                .setOnPositiveClick(onPositive)
                .setOnNegativeClick(onNegative)
                .build();
        dialog.show();
        return dialog;
    }

    private final LayoutCustomDialogBinding binding;
    private final Params params;

    /** An empty dialog: no texts, no callbacks, only the back key closes it. */
    public ConfirmDialog(Context context) {
        this(context, new Params());
    }

    public ConfirmDialog(Context context, Params params) {
        super(context);
        this.params = params;
        // Must come before setContentView, because Android only accepts window features before the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Applied here once. Changing params.cancelable later has no effect on this dialog.
        setCancelable(params.cancelable);
        setOnShowListener(params.showListener);

        // The title icon and the more button are always hidden in this dialog.
        binding.ivTitle.setVisibility(View.GONE);
        binding.btnMore.setVisibility(View.GONE);
        setText(binding.tvTitle, params.title);
        // The whole title row is hidden when there is no title, not just the text.
        binding.rlTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        setMessage(params.message);
        binding.edtInput.setVisibility(params.showInput ? View.VISIBLE : View.GONE);
        if (params.showInput) {
            binding.edtInput.setHint(params.inputHint);
            binding.edtInput.setInputType(params.inputType);
        }
        // A button with empty text is hidden by setText. For example, giving only positiveText
        // yields a single-button dialog.
        setText(binding.btnYes, params.positiveText);
        setText(binding.btnNo, params.negativeText);
        binding.btnYes.setOnClickListener(this::onPositiveClicked);
        binding.btnNo.setOnClickListener(this::onNegativeClicked);
        (params.showInput ? binding.edtInput : binding.btnYes).requestFocus();
    }

    /**
     * Null or empty text hides the view, so unset fields take no space.
     */
    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void onPositiveClicked(View view) {
        // onConfirm returns without dismissing, so its callback must call dismiss itself once the
        // input is accepted.
        if (params.onConfirm != null) {
            params.onConfirm.onClick(this, view);
            return;
        }
        // positiveButtonClick wins over onPositive: when both are set, only positiveButtonClick
        // runs.
        ConfirmCallback callback = params.positiveButtonClick != null ? params.positiveButtonClick : params.onPositive;
        if (callback != null) {
            callback.onClick(this, view);
        }
        dismiss();
    }

    private void onNegativeClicked(View view) {
        if (params.negativeButtonClick != null) {
            params.negativeButtonClick.onClick(this, view);
        }
        // The dialog always closes after the negative button, whether or not a callback is set.
        dismiss();
    }

    /**
     * Can be called after showing to replace the message; empty text hides the message view.
     */
    public void setMessage(CharSequence message) {
        setText(binding.tvContent, message);
    }

    /** The input box, or null when the dialog was built without one. */
    public EditText getEditText() {
        // Null when the dialog was built without the input box, even though the input view exists
        // in the layout.
        return params.showInput ? binding.edtInput : null;
    }

    /**
     * The view a caller shows or hides to fit the content: the negative button, which offers the
     * second choice (such as the next episode).
     */
    public View getCustomView() {
        return binding.btnNo;
    }

    /** The dialog's root view, e.g. to listen for keys on it. */
    public View getDialog() {
        return binding.getRoot();
    }
}
