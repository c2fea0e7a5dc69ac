/*
 * Connects PersonalInfoActivity's annotated fields and click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each view by id, assigns it to the
 * activity's field, then wires the back and logout views to the activity's OnClick. unbind nulls
 * the same fields and listeners. The two clickable views are kept here so unbind can remove their
 * listeners.
 */
package com.obraren.answer.module.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;
import com.obraren.answer.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;
    private View imgBackView;
    private View logoutBtnView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing, naming the field in the message. The AsType
        // variants also check the view's class.
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mHeadimgIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_headimg, "field 'mHeadimgIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
        target.mWechatNumTv = Utils.findRequiredViewAsType(source, R.id.wechat_num_tv, "field 'mWechatNumTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
        this.imgBackView = view;
        // Clicks go through a debouncing listener, so a rapid repeat tap is dropped before it
        // reaches OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.logout_btn, "method 'OnClick'");
        this.logoutBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fall through to the exception below instead
        // of repeating the work.
        PersonalInfoActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mStatusBar = null;
            target.mTvTitle = null;
            target.mHeadimgIv = null;
            target.mNicknameTv = null;
            target.mSexTv = null;
            target.mWechatNumTv = null;
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.logoutBtnView.setOnClickListener(null);
            this.logoutBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
