/*
 * Looks up each of MainActivity's bound views by id under a root view, assigns them to its fields,
 * and sends clicks on the retry view to MainActivity.onClick. unbind clears all of it. A missing
 * view or a view of the wrong type makes the constructor throw, so the layout must contain every
 * id listed.
 */
package com.obraren.answer.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;
import com.obraren.answer.R;
import com.obraren.answer.module.main.view.MainCenterTabView;
import com.obraren.answer.module.main.view.MainTabView;
import com.obraren.answer.module.main.view.StartupView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View noNetworkRetryView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The quoted field name ends up in the exception message when the id is absent, which points
    // at the failing field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mViewPager'", ViewPager.class);
    target.mBottomTabLayout = Utils.findRequiredView(source, R.id.bottom_tab_layout, "field 'mBottomTabLayout'");
    target.mBottomTabLineView = Utils.findRequiredView(source, R.id.line, "field 'mBottomTabLineView'");
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mTabView'", MainTabView.class);
    target.mCenterTabView = Utils.findRequiredViewAsType(source, R.id.main_center_tab_layout, "field 'mCenterTabView'", MainCenterTabView.class);
    target.ivMoneyFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivMoneyFloat'", ImageView.class);
    target.leftGuideline = Utils.findRequiredViewAsType(source, R.id.left_guideline, "field 'leftGuideline'", Guideline.class);
    target.rightGuideline = Utils.findRequiredViewAsType(source, R.id.right_guideline, "field 'rightGuideline'", Guideline.class);
    target.mStartupView = Utils.findRequiredViewAsType(source, R.id.activity_main_startupview, "field 'mStartupView'", StartupView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingLayout'", FrameLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
    target.mRlContainerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'mRlContainerMain'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
    noNetworkRetryView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields read null, so code using them afterwards must
    // check for that.
    target.mViewPager = null;
    target.mBottomTabLayout = null;
    target.mBottomTabLineView = null;
    target.mTabView = null;
    target.mCenterTabView = null;
    target.ivMoneyFloat = null;
    target.leftGuideline = null;
    target.rightGuideline = null;
    target.mStartupView = null;
    target.mLoadingLayout = null;
    target.mErrorLayout = null;
    target.mRlContainerMain = null;

    // Removing the listener drops the anonymous class that refers to the activity.
    noNetworkRetryView.setOnClickListener(null);
    noNetworkRetryView = null;
  }
}
