/*
 * Shows a dialog page whose own keypad fills a password field, with the soft keyboard kept away.
 * show() sets the lock key, the given password and the listener before showing the page, and
 * getPassword prefers a password saved under the lock key in MainApp.preferences. OK submits the
 * field. In check mode a match marks the page verified, tells the listener and closes the page; in
 * change mode the field is saved as the lock's new password. onDismiss then reports the outcome to
 * a listener that is also a Callback.
 */
package android.media.ViviTV.fragmens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentPasswordVerifyBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CustomToast;

/**
 * The password page of a locked item (a live type, a video) for touch screens: a keypad enters the
 * password, which opens the item when it is right. With the right password entered, "change
 * password" lets the user set a new one for this lock (kept under its key on the device).
 */
public class PasswordVerifyFragment extends DialogFragment {
    /** Told when the password was right. */
    public interface OnVerifiedListener {
        void onVerified(PasswordVerifyFragment verifyFragment);
    }

    /** Also told when the page closes, verified or not. */
    public interface Callback extends OnVerifiedListener {
        void onClosed(boolean verified);
    }

    public static final String TAG = "PasswordVerifyFragment";
    /**
     * Key labels in grid order; with three columns they form the rows 1 2 3, 4 5 6, 7 8 9, then
     * DEL 0 OK.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "DEL", "0", "OK"};

    public FragmentPasswordVerifyBinding binding;
    /** The preference key under which a changed password of this lock is kept. */
    public String lockKey;
    /**
     * The password that opens the lock until one is saved under lockKey.
     */
    public String password;
    public OnVerifiedListener listener;
    /**
     * Set only by a matching submit; onDismiss passes it to a Callback listener.
     */
    public boolean verified = false;
    /** The keypad sets a new password instead of checking one. */
    public boolean changing = false;

    /** Shows the page over activity for the lock lockKey whose password is password. */
    public static PasswordVerifyFragment show(FragmentActivity activity, String lockKey, String password, OnVerifiedListener listener) {
        PasswordVerifyFragment fragment = new PasswordVerifyFragment();
        fragment.lockKey = lockKey;
        fragment.password = password;
        fragment.listener = listener;
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /** The password that opens the lock: the one the user set on this device, else the given one. */
    public String getPassword() {
        // An empty saved value counts as none, so the given password applies again.
        String changed = lockKey == null ? null : MainApp.preferences.getString(lockKey, null);
        return TextUtils.isEmpty(changed) ? password : changed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPasswordVerifyBinding.inflate(inflater, container, false);
        // The field takes focus without raising the soft keyboard, which leaves the keypad as its
        // only input.
        binding.edtPassword.setShowSoftInputOnFocus(false);
        binding.rvKeys.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvKeys.setAdapter(new KeyAdapter());
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnReturnOrChangePwd.setOnClickListener(v -> toggleChanging());
        return binding.getRoot();
    }

    public void onKey(String key) {
        CharSequence text = binding.edtPassword.getText();
        if ("DEL".equals(key)) {
            // DEL on an empty field does nothing; otherwise it drops the last character, so "123"
            // becomes "12".
            if (text.length() > 0) {
                binding.edtPassword.setText(text.subSequence(0, text.length() - 1));
            }
        } else if ("OK".equals(key)) {
            submit(text.toString());
        } else {
            binding.edtPassword.append(key);
        }
    }

    /** Checks the entered password, or in change mode saves it as the new one. */
    public void submit(String input) {
        // An empty field is ignored in both modes, so an empty password is never saved or checked
        // here.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        if (changing) {
            // lockKey is non-null here, because toggleChanging lets change mode start only when
            // there is a lock key.
            MainApp.preferences.edit().putString(lockKey, input).apply();
            CustomToast.makeText(getContext(), getString(R.string.password_changed), Toast.LENGTH_SHORT).show();
            // Leaves change mode: changing is true here, so the old-password check is skipped and
            // the field is cleared.
            toggleChanging();
            return;
        }
        // Compares against the saved password when there is one, so after a change the given
        // password no longer opens the lock on this device.
        if (input.equals(getPassword())) {
            verified = true;
            if (listener != null) {
                // The listener hears of success before dismiss, so a Callback gets onVerified
                // first and onClosed(true) after.
                listener.onVerified(this);
            }
            dismiss();
        } else {
            // A wrong entry clears the field for a new try, and the page stays open.
            binding.edtPassword.setText("");
            CustomToast.makeText(getContext(), getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
        }
    }

    /** Enters change mode when the right password is entered; leaves it again ("return"). */
    public void toggleChanging() {
        // Entering change mode needs the current password in the field, for example "1234" typed
        // against a current "1234"; leaving change mode needs nothing.
        if (!changing && (lockKey == null || !binding.edtPassword.getText().toString().equals(getPassword()))) {
            CustomToast.makeText(getContext(), getString(R.string.password_change_needs_old), Toast.LENGTH_SHORT).show();
            return;
        }
        changing = !changing;
        binding.edtPassword.setText("");
        binding.btnReturnOrChangePwd.setText(changing ? R.string.confirm_dialog_return : R.string.password_change);
        binding.edtPassword.setHint(changing ? R.string.password_new_hint : R.string.user_accountPasswordHint);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a Callback hears the close, and it hears it on every dismiss, including the close
        // button, with verified giving the outcome.
        if (listener instanceof Callback) {
            ((Callback) listener).onClosed(verified);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.user_accountPasswordHint);
        return dialog;
    }

    /** The keypad: digits, delete and OK. */
    public class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View key = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_password_key, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty subclass.
            return new RecyclerView.ViewHolder(key) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions run from 0 to 11 and map straight onto KEYS.
            String key = KEYS[position];
            ((TextView) holder.itemView).setText(key);
            // The label is captured for the click, so each key sends its own label to onKey.
            holder.itemView.setOnClickListener(v -> onKey(key));
        }

        @Override
        public int getItemCount() {
            return KEYS.length;
        }
    }
}
