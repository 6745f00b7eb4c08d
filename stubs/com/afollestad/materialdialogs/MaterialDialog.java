// Stand-in for material-dialogs' MaterialDialog (the served AAR needs support libraries that no registry
// here serves): the Builder members the app calls, shown as a platform AlertDialog or, with progress, a
// ProgressDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected DialogInterface.OnCancelListener cancelListener;
        protected boolean cancelable = true;
        protected boolean autoDismiss = true;
        protected boolean progress;
        protected int titleColor;
        protected int contentColor;
        protected int positiveColor;
        protected int negativeColor;
        protected int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) {
            return title(context.getText(res));
        }

        public Builder title(CharSequence text) {
            title = text;
            return this;
        }

        public Builder content(int res) {
            return content(context.getText(res));
        }

        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        public Builder positiveText(int res) {
            positiveText = context.getText(res);
            return this;
        }

        public Builder negativeText(int res) {
            negativeText = context.getText(res);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegativeCallback = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder cancelable(boolean value) {
            cancelable = value;
            return this;
        }

        public Builder autoDismiss(boolean value) {
            autoDismiss = value;
            return this;
        }

        /**
         * The title, content and background colors are stored but never applied here, unlike
         * material-dialogs, which applies them; only the button colors reach the shown dialog.
         */
        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * The theme is ignored here, so the dialog keeps the platform's default look, unlike
         * material-dialogs, which applies the light or dark theme.
         */
        public Builder theme(Theme theme) {
            return this;
        }

        /** An indeterminate (or max-valued) progress dialog instead of buttons. */
        public Builder progress(boolean indeterminate, int max) {
            // Both arguments are ignored and the dialog is always indeterminate, unlike
            // material-dialogs, which shows a bar that fills up to max when indeterminate is
            // false.
            progress = true;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    private final Builder builder;
    private final Dialog shown;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.progress) {
            ProgressDialog progress = new ProgressDialog(builder.context);
            progress.setIndeterminate(true);
            progress.setMessage(builder.content);
            shown = progress;
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(builder.context).setTitle(builder.title)
                    .setMessage(builder.content);
            if (builder.positiveText != null) {
                alert.setPositiveButton(builder.positiveText, (d, w) -> click(builder.onPositiveCallback, DialogAction.POSITIVE));
            }
            if (builder.negativeText != null) {
                alert.setNegativeButton(builder.negativeText, (d, w) -> click(builder.onNegativeCallback, DialogAction.NEGATIVE));
            }
            shown = alert.create();
        }
        shown.setCancelable(builder.cancelable);
        shown.setOnCancelListener(dialog -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onCancel(this);
            }
        });
    }

    private void click(SingleButtonCallback callback, DialogAction which) {
        if (callback != null) {
            callback.onClick(this, which);
        }
        // A platform AlertDialog dismisses itself after any button click, so autoDismiss(false)
        // does not keep this dialog open, unlike material-dialogs.
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    @Override
    public void show() {
        shown.show();
        if (shown instanceof AlertDialog) {
            color(((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveColor);
            color(((AlertDialog) shown).getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeColor);
        }
    }

    private static void color(Button button, int color) {
        if (button != null && color != 0) {
            button.setTextColor(color);
        }
    }

    @Override
    public boolean isShowing() {
        return shown.isShowing();
    }

    @Override
    public void dismiss() {
        shown.dismiss();
    }

    @Override
    public void cancel() {
        shown.cancel();
    }

    /** The content text view of a shown dialog, or null. */
    public TextView getContentView() {
        return shown.findViewById(android.R.id.message);
    }
}
