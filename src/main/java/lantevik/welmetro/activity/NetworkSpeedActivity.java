/*
 * Runs a download speed test on request and polls for its result. The start button clears the
 * shared static figures, marks previousSpeed -1 as not yet done and runs the test; if that left
 * the progress bar visible, showSpeed redraws the figure every 250 ms until previousSpeed is
 * non-negative or 120 polls pass, then swaps the bar back for the button. onDestroy drops any
 * pending poll.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import app.callbacks.ActivityActionRunnable;
import lantevik.welmetro.R;
import utils.AppUtils;

/**
 * Download speed test against the speed-test file (ActivityActionRunnable kind 4). The dispatcher
 * kinds write the figures into the statics in Mbps (SpeedUpdater and UiTask leave the views to the
 * screen); the screen shows them as they come, and the final one once the test wrote previousSpeed.
 */
public class NetworkSpeedActivity extends LicenseActivity {

    /**
     * Static, so the test code writes them without a reference to this screen; they keep their
     * values between tests until the button resets them.
     */
    public static float currentSpeed;
    public static float previousSpeed;
    public static float lastSpeed;

    public View buttonStart;
    public ProgressBar progressBar;
    public View speedLayout;
    public TextView speedText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts the polls of the current test: 120 polls of 250 ms make the 30 s limit.
     */
    private int polls;

    // Shows the latest figure every 250 ms until the test ends, or gives up after 30 s.
    private final Runnable showSpeed = new Runnable() {
        @Override
        public void run() {
            // At the end previousSpeed holds the figure of the whole download.
            speedText.setText(String.format(Locale.US, "%.2f Mbps", previousSpeed >= 0 ? previousSpeed : currentSpeed));
            // Either end condition restores the button, so a new test can be started.
            if (previousSpeed >= 0 || ++polls > 120) {
                progressBar.setVisibility(View.GONE);
                buttonStart.setVisibility(View.VISIBLE);
            } else {
                handler.postDelayed(this, 250);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_speed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.enableFullScreen(this);

        findViewById(R.id.app_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.item_back).setOnClickListener(v -> finish());
        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        buttonStart = findViewById(R.id.btn_speed_start);
        progressBar = findViewById(R.id.pb_speed);
        speedLayout = findViewById(R.id.ll_speed);
        speedText = findViewById(R.id.tv_speed);

        buttonStart.setOnClickListener(v -> {
            // Drops a poll still pending from an earlier test before the figures are reset.
            handler.removeCallbacks(showSpeed);
            currentSpeed = 0f;
            // -1 marks the test as unfinished; any value of 0 or more ends polling.
            previousSpeed = -1f;
            polls = 0;
            // run() is called directly, so it runs on the main thread before the visibility check
            // below.
            new ActivityActionRunnable(this, 4).run();
            // Without network the runnable leaves the progress hidden and only shows a message.
            if (progressBar.getVisibility() == View.VISIBLE) handler.post(showSpeed);
        });
        if (AppUtils.isTvBox(this)) buttonStart.requestFocus();
    }

    /** Mbps to two decimals, e.g. 12.3456 gives 12.35. */
    public static float roundSpeed(float mbps) {
        // Math.round gives a whole number of hundredths, and dividing by 100f turns it back into
        // Mbps.
        return Math.round(mbps * 100f) / 100f;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Stops polling so the runnable never touches the views of a destroyed screen.
        handler.removeCallbacks(showSpeed);
        super.onDestroy();
    }
}
