/*
 * Wires TestSettingActivity's three view fields and three click targets to views found under a
 * root view, and undoes all of it in unbind. The back, save and clear buttons all call the same
 * onViewClicked, which tells them apart by view id.
 */
package com.obraren.answer.module.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;
import com.obraren.answer.R;

public class TestSettingActivity_ViewBinding implements Unbinder {
  private TestSettingActivity target;

  private View backButton;

  private View clearButton;

  private View saveButton;

  @UiThread
  public TestSettingActivity_ViewBinding(TestSettingActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSettingActivity_ViewBinding(final TestSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSettingChannel = Utils.findRequiredViewAsType(source, R.id.et_setting_channel, "field 'mEtSettingChannel'", EditText.class);
    target.mEtSettingDevice = Utils.findRequiredViewAsType(source, R.id.et_setting_device, "field 'mEtSettingDevice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_test_info_save, "method 'onViewClicked'");
    // Each button is kept in a field so unbind can detach its listener later.
    saveButton = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_info_clear, "method 'onViewClicked'");
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestSettingActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtSettingChannel = null;
    target.mEtSettingDevice = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    saveButton.setOnClickListener(null);
    saveButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
