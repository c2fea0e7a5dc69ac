/*
 * Binds SettingActivity's title field and wires the back view to its back method, and reverses
 * both on unbind.
 */
package com.obraren.answer.module.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;
import com.obraren.answer.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    private View imgBackView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up the title and back views under source, throwing if either is missing, and routes
     * debounced back clicks to back().
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        this.imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws. The first call clears the title
        // field and removes the back listener, so the view no longer calls into the activity.
        SettingActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
