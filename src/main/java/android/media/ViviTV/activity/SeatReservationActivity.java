/*
 * Full-screen lock that holds a seat for a configured number of minutes and is released by
 * re-entering a code. The user types a code on the numeric panel and confirms it. That stores the
 * code, swaps to the countdown layout and starts a timer whose expiry closes the screen. While the
 * countdown runs, a tap on the background or a center/enter key brings the panel back. There,
 * cancel returns to the countdown, a matching code closes the screen early, and a wrong one clears
 * the panel. Back is only let through while no code is stored.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.ActivitySeatReservationBinding;
import android.media.ViviTV.view.NumLockPanel;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ViewUtils;
import unnamed.TimeFormatter;

public class SeatReservationActivity extends Activity implements NumLockPanel.InputListener, NumLockPanel.CancelListener, NumLockPanel.ConfirmListener, View.OnTouchListener {
    public static final String EXTRA_DURATION_KEY = "EXTRA_RESERVATION_DURATION";
    public NumLockPanel numLockPanel;
    public String input;

    public ActivitySeatReservationBinding binding;
    public String confirmedInput;

    public CountDownTimer timer;

    public int durationMinutes;

    public static ActivitySeatReservationBinding getBinding(SeatReservationActivity activity) {
        return activity.binding;
    }

    /**
     * Nothing is launched when the context is null or the configured duration is zero or negative,
     * so the screen only appears with a usable countdown length.
     */
    public static final void start(Context context) {
        if (context == null) {
            return;
        }

        int duration = MainApp.getInstance().getConfig().getReservationDuration();
        if (duration <= 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SeatReservationActivity.class);
        intent.putExtra(EXTRA_DURATION_KEY, duration);
        context.startActivity(intent);
    }

    @Override
    public void onInputConfirmed() {
        // An empty confirmation is ignored, so an empty code is never stored or compared.
        if (TextUtils.isEmpty(this.input)) {
            return;
        }

        // The first confirmation stores the code and starts the countdown; later ones must match it to leave
        if (TextUtils.isEmpty(this.confirmedInput)) {
            this.confirmedInput = this.input;
            binding.numLayout.setVisibility(View.INVISIBLE);
            binding.countLayout.setVisibility(View.VISIBLE);
            startCountdown();
        } else {
            if (this.confirmedInput.equals(this.input)) {
                finish();
            } else {
                // A wrong code only clears the panel; the countdown keeps running and the number
                // layout stays visible.
                numLockPanel.clear();
            }
        }
    }

    @Override
    public void onInputCancelled() {
        // Before a code is stored, cancelling abandons the reservation; afterwards it only hides
        // the panel and leaves the countdown running.
        if (TextUtils.isEmpty(this.confirmedInput)) {
            finish();
        } else {
            binding.numLayout.setVisibility(View.INVISIBLE);
            binding.countLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInputChanged(String input) {
        this.input = input;
    }

    public final void initViews() {
        ViewUtils.setCornerRadius(this, binding.reservationBackground, 15.0F);
        binding.countLayout.setVisibility(View.INVISIBLE);
        binding.reservationBackground.setOnTouchListener(this);

        numLockPanel = binding.numLockPanel;
        numLockPanel.setInputListener(this);
        numLockPanel.setCancelListener(this);
        numLockPanel.setConfirmListener(this);
        numLockPanel.requestFocus();
    }

    public final void startCountdown() {
        // The duration is in minutes, so 30 minutes gives 30 * 60000 = 1,800,000 ms, with a tick
        // each second that redraws the remaining time.
        timer = new CountDownTimer(durationMinutes * 60000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String remaining = TimeFormatter.format(millisUntilFinished);
                getBinding(SeatReservationActivity.this).countTimerText.setText(remaining);
            }

            @Override
            public void onFinish() {
                SeatReservationActivity.this.finish();
            }
        };
        timer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeatReservationBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        // Stretches the window to the full screen size, whatever size the theme would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initViews();

        // A missing extra yields 0; the timer is only built on the first confirmed code, and a
        // zero-length CountDownTimer calls onFinish at once, which closes the screen.
        durationMinutes = getIntent().getIntExtra(EXTRA_DURATION_KEY, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and keeps onFinish from calling finish on an activity
        // that is already destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only reacts while the countdown is showing, and the key still falls through to
                // super afterwards.
                if (binding.countLayout.getVisibility() == View.VISIBLE) {
                    binding.countLayout.setVisibility(View.INVISIBLE);
                    binding.numLayout.setVisibility(View.VISIBLE);
                    binding.numLockPanel.activate();
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // Once a code is stored, back returns false without reaching super, so the default
                // back handling does not close the lock screen; before that, back behaves
                // normally.
                if (!TextUtils.isEmpty(confirmedInput)) {
                    return false;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (binding.countLayout.getVisibility() == View.VISIBLE) {
                binding.countLayout.setVisibility(View.INVISIBLE);
                binding.numLayout.setVisibility(View.VISIBLE);
                binding.numLockPanel.activate();
            }
        }

        // Returning false leaves the touch unconsumed, so the background view still gets its
        // normal handling.
        return false;
    }
}
