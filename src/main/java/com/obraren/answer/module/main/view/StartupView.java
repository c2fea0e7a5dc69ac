/*
 * Counts down SHOW_TIME ms after start and after each resume, hiding itself and calling the
 * callback when the wait completes. pause cancels the pending finish and resume posts a fresh full
 * wait, so paused time never counts: paused at 1000 ms, it still needs another 1500 ms after
 * resuming. The finished flag makes the hide and callback happen at most once.
 */
package com.obraren.answer.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bytedance.bdtracker.OnFinishLaunchCallback;
import com.obraren.answer.R;

/**
 * The start-up screen over the main screen. It stays for SHOW_TIME ms of the activity being in
 * front, then hides and tells its callback once.
 */
public class StartupView extends FrameLayout {
    private static final long SHOW_TIME = 1500;
    private OnFinishLaunchCallback callback;
    private boolean started;
    private boolean finished;
    private final Runnable finishRunnable = this::finishLaunch;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_startup, this, true);
    }

    public void setOnFinishLaunchCallback(OnFinishLaunchCallback callback) {
        this.callback = callback;
    }

    public void start(Activity activity) {
        started = true;
        setVisibility(VISIBLE);
        resume();
    }

    public void resume() {
        // Does nothing before start or after the finish; removing first keeps one pending finish.
        if (started && !finished) {
            removeCallbacks(finishRunnable);
            postDelayed(finishRunnable, SHOW_TIME);
        }
    }

    public void pause() {
        removeCallbacks(finishRunnable);
    }

    private void finishLaunch() {
        // A finish that is still queued after the first one returns here.
        if (finished) {
            return;
        }
        finished = true;
        setVisibility(GONE);
        if (callback != null) {
            callback.onFinishLaunch();
        }
    }
}
