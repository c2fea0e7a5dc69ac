/*
 * Shows an onboarding reward dialog in one of three steps chosen by rewardType, and chains or ends
 * those steps from its buttons. Arguments travel from showDialog through a Bundle into fields in
 * onCreate. onViewCreated then picks the visible layout, binds views, starts the feed manager and
 * fills in the amounts. The doubling button and the double manager callbacks share three flags,
 * and a background counter thread shares numberAnimating with onDismiss. Dismissing the
 * TYPE_CONTINUE step finishes the host activity and posts a NewUserDialogJumpEvent.
 */
package com.obraren.answer.module.dialog.newUserReward;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.WebPagePaths;
import com.bytedance.bdtracker.WebUrlHelper;
import com.bytedance.bdtracker.NewUserRewardState;
import com.bytedance.bdtracker.EventBusProvider;
import com.bytedance.bdtracker.EventReporter;
import com.bytedance.bdtracker.DoubleRewardHelper;
import com.bytedance.bdtracker.eut;
import com.bytedance.bdtracker.eyp;
import com.bytedance.bdtracker.eyq;
import com.elridor.answer.base.view.DancingNumberView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.answer.R;
import com.obraren.answer.module.main.bean.NewUserDialogJumpEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewUserRewardDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Step selector stored under KEY_TYPE. It picks the visible content layout, the feed container
     * and the checked bottom radio button. Only TYPE_CONTINUE makes the dialog cancelable, and any
     * value other than 2 or 3 is laid out like TYPE_NEW_USER.
     */
    public static final int  TYPE_NEW_USER = 1;
    public static final int  TYPE_DOUBLE   = 2;
    public static final int  TYPE_CONTINUE = 3;

    /**
     * Bundle keys written by showDialog and read back by initArguments. If a key is renamed on one
     * side only, the reader silently falls back to its default.
     */
    private static final String KEY_TYPE = "typeKey";
    private static final String KEY_COIN = "coinKey";
    private static final String KEY_REWARD_TIPS = "rewardTipsKey";
    private static final String KEY_MONEY = "moneyKey";
    private static final String KEY_BUSINESS_TYPE = "businessType";
    private static final String KEY_COIN_DETAIL_ID = "coinDetailId";
    private static final String KEY_COIN_DETAIL_TYPE = "coinDetailType";
    private static final String KEY_WITHDRAW_TIPS2 = "withdrawTips2";
    private static final String KEY_WITHDRAW_PEOPLE = "withdrawPeople";
    private static final String KEY_WITHDRAW_SHOW = "withdrawShow";

    private int rewardType;
    private String coinAmount;
    private String moneyAmount;
    private String rewardTips;
    private String businessType;
    private String coinDetailId;
    private String coinDetailType;
    /**
     * Starting value for the climbing counter. It is written into withdrawPeopleView once, and
     * later increments parse the view's text, not this field.
     */
    private int withdrawPeople;
    private String withdrawTips;
    private boolean withdrawShow;

    private eyp feedAdManager;
    private eyp doubleAdManager;
    private Activity activity;

    // views
    private LinearLayout adLayout1, withdrawTipsLayout;
    private TextView coinNumText, rewardTipsText, withdrawTipsText, userAgreementText;
    private DancingNumberView withdrawPeopleView;

    private LinearLayout adLayout2;
    private DancingNumberView doubleCoinNumView;
    private ImageView doubleButton;
    private TextView doubleTipsText;

    private LinearLayout adLayout3;
    private TextView moneyNumText3, titleText3;

    private RadioGroup bottomRadioGroup;

    /**
     * Set by the doubling button so that a load finishing later still calls e() on
     * doubleAdManager. doubleAdReady and adLoading follow that manager's callbacks so that
     * loadDoubleAd never calls a() again while one call is pending.
     */
    private boolean doubleClicked = false;
    private boolean doubleAdReady;
    private boolean adLoading;
    /**
     * Loop condition for the thread started by startNumberAnimation. It is written on the UI
     * thread and read on that thread.
     */
    private boolean numberAnimating = false;
    /**
     * Lets onDismiss tell the next_btn3 button apart from back presses and outside taps on the
     * TYPE_CONTINUE step, so the close event is tracked only for the latter.
     */
    private boolean continueSignClicked;
    private DoubleRewardHelper rewardHelper;

    /**
     * Every null string is stored as "", so initArguments gets a non-null value for each string
     * key written here. A null activity makes the call a no-op, which also covers the next_btn2
     * path when getActivity() returns null.
     */
    public static void showDialog(FragmentActivity ctx, String coinAmount, String moneyAmount, String rewardTips,
                                  int rewardType, String businessType, String coinDetailId, String coinDetailType, String withdrawTips2, int withdrawPeople, boolean withdrawShow)
    {
        if (ctx == null)
        {
            return;
        }
        NewUserRewardDialog dialog = new NewUserRewardDialog();
        // Only the last step can be closed by back or an outside tap. The earlier steps can leave
        // only through their buttons.
        dialog.setCancelable(rewardType == TYPE_CONTINUE);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COIN, coinAmount == null ? "" : coinAmount);
        bundle.putString(KEY_MONEY, moneyAmount == null ? "" : moneyAmount);
        bundle.putString(KEY_REWARD_TIPS, rewardTips == null ? "" : rewardTips);
        bundle.putInt(KEY_TYPE, rewardType);
        bundle.putString(KEY_BUSINESS_TYPE, businessType == null ? "" : businessType);
        bundle.putString(KEY_COIN_DETAIL_ID, coinDetailId == null ? "" : coinDetailId);
        bundle.putString(KEY_COIN_DETAIL_TYPE, coinDetailType == null ? "" : coinDetailType);
        bundle.putString(KEY_WITHDRAW_TIPS2, withdrawTips2 == null ? "" : withdrawTips2);
        bundle.putInt(KEY_WITHDRAW_PEOPLE,withdrawPeople);
        bundle.putBoolean(KEY_WITHDRAW_SHOW,withdrawShow);
        dialog.setArguments(bundle);
        // The tag is the simple class name. The overridden show below commits with state loss
        // allowed.
        dialog.show(ctx.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Kept for later use: onClick and onDismiss finish it, and the managers, rewardHelper and
        // the counter's UI posts are built or run with it.
        activity = getActivity();
        initArguments();
    }

    private void initArguments()
    {
        // Built before the null check, so rewardHelper exists even when no arguments were set.
        rewardHelper = new DoubleRewardHelper(activity);
        Bundle bundle = getArguments();
        // Without arguments the fields keep Java defaults: rewardType 0, which the layout code
        // treats like the first step, withdrawShow false and null strings.
        if (bundle != null)
        {
            rewardType = bundle.getInt(KEY_TYPE, TYPE_NEW_USER);
            coinAmount = bundle.getString(KEY_COIN, "");
            moneyAmount = bundle.getString(KEY_MONEY, "");
            rewardTips = bundle.getString(KEY_REWARD_TIPS, "");
            businessType = bundle.getString(KEY_BUSINESS_TYPE, "");
            coinDetailId = bundle.getString(KEY_COIN_DETAIL_ID, "");
            coinDetailType = bundle.getString(KEY_COIN_DETAIL_TYPE, "");
            withdrawPeople = bundle.getInt(KEY_WITHDRAW_PEOPLE, 0);
            withdrawTips = bundle.getString(KEY_WITHDRAW_TIPS2, "");
            withdrawShow = bundle.getBoolean(KEY_WITHDRAW_SHOW, false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            // The dialog window already exists by this callback, so its animation style can be set
            // on the window attributes before it is shown.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.NewUserRewardDialog; // 设置dialog的动画
        }
        return inflater.inflate(R.layout.dialog_new_user_reward_sign_layout, container);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Only the first step gets the clickable agreement links. In the other steps
        // userAgreementText is looked up but never filled.
        if (rewardType == TYPE_NEW_USER)
        {
            initAgreementText();
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void dismiss()
    {
        // Every dismiss(), including the calls in onClick, goes through dismissAllowingStateLoss.
        // A close after the host has saved its state then does not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // This runs for every close path, so the counter loop is told to stop and both managers
        // get g() called, whichever way the dialog ended.
        numberAnimating = false;
        if (doubleTipsText != null)
        {
            doubleTipsText.setVisibility(View.GONE);
        }
        if (feedAdManager != null)
        {
            feedAdManager.g();
        }
        if (doubleAdManager != null)
        {
            // The double manager is dropped and its three flags are reset together. A later
            // loadDoubleAd on this instance would therefore build a fresh manager and start a new
            // load instead of calling e() on a stale one.
            doubleAdManager.g();
            doubleAdManager = null;
            doubleClicked = false;
            doubleAdReady = false;
            adLoading = false;
        }
        // On the last step, any dismissal finishes the host activity and hands a
        // NewUserDialogJumpEvent to EventBusProvider.getDefault().post. This covers the button, back and outside taps
        // alike.
        if (rewardType == TYPE_CONTINUE)
        {
            activity.finish();
            // continueSignClicked is true only when next_btn3 caused this dismissal. It is reset
            // afterwards so the flag never carries over to another close.
            if (!continueSignClicked)
            {
                EventReporter.trackClick("新人引导", "连续签到关闭");
            }
            continueSignClicked = false;
            EventBusProvider.getDefault().post(new NewUserDialogJumpEvent());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // One listener serves all four buttons. It tells them apart by view id, and any other id
        // only reaches the tracking call after the switch.
        switch (v.getId())
        {
            case R.id.next_btn:// 确认领取奖励按钮
                EventReporter.trackClick("新人引导", "新人奖励确认");
                // The host activity is finished and NewUserRewardState is marked as taken right
                // after the dismiss is queued. For this step onDismiss finishes nothing itself.
                dismiss();
                activity.finish();
                NewUserRewardState.setRewardTaken(true);
                break;
            case R.id.next_btn2:// 下一步，去连续签到
                EventReporter.trackClick("新人引导", "首次签到确认");
                dismiss();
                // All arguments are passed on unchanged except the type, so the TYPE_CONTINUE
                // dialog shows the same moneyAmount and keeps the same coin detail ids.
                showDialog(getActivity(), coinAmount, moneyAmount, rewardTips, TYPE_CONTINUE, businessType, coinDetailId, coinDetailType, withdrawTips, withdrawPeople, withdrawShow);
                break;
            case R.id.next_btn3:// 我知道了，退出签到
                // Set before dismiss() so that onDismiss, which also finishes the activity and
                // posts the event for this step, skips the close tracking.
                continueSignClicked = true;
                EventReporter.trackClick("新人引导", "连续签到确认");
                dismiss();
                activity.finish();
                break;
            case R.id.coin_double_btn2:// 金币翻倍点击按钮
                // Set before loadDoubleAd so the ready callback knows the user is waiting. A load
                // that is still pending then calls e() as soon as it finishes, and no second load
                // is started.
                doubleClicked = true;
                loadDoubleAd();
                EventReporter.trackClick("新人引导", "首次翻倍");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume()
    {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void initViews(View view)
    {
        Window window = getDialog().getWindow();
        if (window != null)
        {
            // Clears the default window background so only the layout's own drawing shows around
            // the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Exactly one content layout is made visible first. The lookups below then run for all
        // three layouts whatever the step.
        setContentLayout(view);
        adLayout1 = view.findViewById(R.id.ad_layout1);
        coinNumText = view.findViewById(R.id.coin_num_tv);
        rewardTipsText = view.findViewById(R.id.reward_tips_tv);
        withdrawTipsLayout = view.findViewById(R.id.withdraw_tips_layout1);
        withdrawPeopleView = view.findViewById(R.id.withdraw_people_tv1);
        withdrawTipsText = view.findViewById(R.id.withdraw_tips2_tv1);
        userAgreementText = view.findViewById(R.id.user_agreement_tv);
        adLayout2 = view.findViewById(R.id.ad_layout2);
        doubleCoinNumView = view.findViewById(R.id.coin_num_tv2);
        doubleButton = view.findViewById(R.id.coin_double_btn2);
        doubleTipsText = view.findViewById(R.id.coin_double_tips_tv2);
        adLayout3 = view.findViewById(R.id.ad_layout3);
        moneyNumText3 = view.findViewById(R.id.money_num_tv3);
        titleText3 = view.findViewById(R.id.title_tv3);
        bottomRadioGroup = view.findViewById(R.id.bottom_rg);
        view.findViewById(R.id.next_btn).setOnClickListener(this);
        view.findViewById(R.id.next_btn2).setOnClickListener(this);
        view.findViewById(R.id.next_btn3).setOnClickListener(this);
        view.findViewById(R.id.coin_double_btn2).setOnClickListener(this);
        // Must follow the adLayout lookups, because loadFeedAd hands one of those fields to the
        // helper.
        loadFeedAd();//加载信息流广告
        refreshContent();
        // The checked radio button marks the current step, using the same type-to-step mapping as
        // setContentLayout.
        if (rewardType == TYPE_DOUBLE)
        {
            bottomRadioGroup.check(R.id.rb2);
        } else if (rewardType == TYPE_CONTINUE)
        {
            bottomRadioGroup.check(R.id.rb3);
        } else
        {
            bottomRadioGroup.check(R.id.rb1);
        }
    }

    /**
     * 设置协议文字
     */
    private void initAgreementText()
    {
        // Each span covers only the name inside its brackets. For example, 用户协议 gives start1 = 1
        // and end1 = 5, 隐私政策 gives 7 to 11, and 提现规则 gives 14 to 18.
        int start1 = "《用户协议》《隐私政策》及《提现规则》".indexOf("用户协议");
        int start2 = "《用户协议》《隐私政策》及《提现规则》".indexOf("隐私政策");
        int start3 = "《用户协议》《隐私政策》及《提现规则》".indexOf("提现规则");
        int end1 = start1 + "用户协议".length();
        int end2 = start2 + "隐私政策".length();
        int end3 = start3 + "提现规则".length();
        SpannableStringBuilder builder = new SpannableStringBuilder("《用户协议》《隐私政策》及《提现规则》");

        // INCLUSIVE_EXCLUSIVE spans the characters from start up to but not including end, so the
        // brackets stay uncoloured and cannot be clicked.
        builder.setSpan(new UserAgreementSpan(), start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        builder.setSpan(new PrivacyPolicySpan(), start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        builder.setSpan(new WithdrawRulesSpan(), start3, end3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        userAgreementText.setText(builder);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod. The
        // transparent highlight hides the selection colour that would otherwise flash on a tap.
        userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreementText.setHighlightColor(Color.TRANSPARENT);
    }

    private void refreshContent()
    {
        // Fills in only the widgets of the visible step. For any type other than 1 or 2, only the
        // money text below is set.
        if (rewardType == TYPE_NEW_USER)
        {
            coinNumText.setText(coinAmount);
            if (withdrawShow)
            {
                withdrawTipsLayout.setVisibility(View.VISIBLE);
                withdrawTipsText.setText(withdrawTips);
                withdrawPeopleView.setText(withdrawPeople + "");
                withdrawPeopleView.startDance();
                // Runs only when withdrawShow is true, so the counter thread never starts while
                // its layout is hidden.
                startNumberAnimation();
            }else
            {
                withdrawTipsLayout.setVisibility(View.GONE);
            }
        } else if (rewardType == TYPE_DOUBLE)
        {
            doubleCoinNumView.setText("+" + coinAmount);
            doubleCoinNumView.startDance();
            // Starts loading the double flow as soon as this step appears. A later button tap can
            // then call e() at once if the load has already finished.
            loadDoubleAd();
        }

        // 提现页面
        moneyNumText3.setText(moneyAmount);
    }

    // 设置内容布局
    private void setContentLayout(View view)
    {
        // Exactly one of the three content layouts ends up visible. Unknown types fall to the
        // first layout, matching initViews.
        if (rewardType == TYPE_DOUBLE)
        {
            view.findViewById(R.id.content_layout1).setVisibility(View.GONE);
            view.findViewById(R.id.content_layout2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.content_layout3).setVisibility(View.GONE);
        } else if (rewardType == TYPE_CONTINUE)
        {
            view.findViewById(R.id.content_layout1).setVisibility(View.GONE);
            view.findViewById(R.id.content_layout3).setVisibility(View.VISIBLE);
            view.findViewById(R.id.content_layout2).setVisibility(View.GONE);
        } else
        {
            view.findViewById(R.id.content_layout1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.content_layout2).setVisibility(View.GONE);
            view.findViewById(R.id.content_layout3).setVisibility(View.GONE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        // Adds the fragment with commitAllowingStateLoss, so showing it from a host that has
        // already saved its state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    // 启动提现人数一直增加的动画
    private void startNumberAnimation()
    {
        // This starts a new single-thread executor on every call. Its loop runs until onDismiss
        // clears numberAnimating, and it stops only after the current 700 ms sleep. The executor
        // is shut down at once, so its thread ends with the loop.
        numberAnimating = true;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                while (numberAnimating)
                {
                    try
                    {
                        Thread.sleep(700);
                        // An InterruptedException is printed and the loop goes on, so only
                        // numberAnimating ends it. Each pass waits 700 ms and then posts one
                        // increment.
                        incrementWithdrawPeople();
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        executor.shutdown();
    }

    private void incrementWithdrawPeople()
    {
        // Views may only be changed on the main thread, so the increment is posted there from the
        // counter thread.
        if (activity != null)
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (withdrawPeopleView != null && withdrawPeopleView.getText() != null)
                    {
                        try
                        {
                            String s = withdrawPeopleView.getText().toString().trim();
                            // The cap string stops further counting. For example, 999998 becomes
                            // 999999, which shows as "999999+", and later ticks skip that text.
                            if (!TextUtils.isEmpty(s) && !s.equals("999999+"))
                            {
                                // Non-numeric text makes parseInt throw. The empty catch leaves
                                // the text unchanged, and the next tick tries again.
                                int number = Integer.parseInt(s);
                                number++;
                                String text = number >= 999999 ? "999999+" : ("" + number);
                                withdrawPeopleView.setText(text);
                            }
                        } catch (Exception e)
                        {
                        }
                    }
                }
            });
        }
    }

    private void loadFeedAd()
    {
        // The helper receives the ad layout of the visible step, using the same type mapping as
        // setContentLayout.
        eyq helper = new eyq();
        if (rewardType == TYPE_DOUBLE)
        {
            helper.a(adLayout2);
        } else if (rewardType == TYPE_CONTINUE)
        {
            helper.a(adLayout3);
        } else
        {
            helper.a(adLayout1);
        }
        // "184" is passed through unchanged. Of the callbacks, only a() has a body, and it calls
        // e() on the same manager.
        feedAdManager = new eyp(activity, "184", helper, new eut()
        {
            @Override
            public void a()
            {
                // feedAdManager is assigned before a() is called on it below, so this callback can
                // reach the field.
                feedAdManager.e();
            }

            @Override
            public void a(String error)
            {

            }

            @Override
            public void b()
            {

            }

            @Override
            public void c()
            {

            }

            @Override
            public void d()
            {

            }

            @Override
            public void e()
            {

            }

            @Override
            public void f()
            {

            }

            @Override
            public void g()
            {

            }
        });
        feedAdManager.a();
    }

    private void loadDoubleAd()
    {
        // If a load has already finished, e() is called straight away and nothing is reloaded.
        // Otherwise the manager is created once and reused on later calls.
        if (doubleAdReady && doubleAdManager != null)
        {
            doubleAdManager.e();
            return;
        }
        if (doubleAdManager == null)
        {
            eyq helper = new eyq();
            doubleAdManager = new eyp(activity, "185", helper, new eut()
            {
                @Override
                public void a()
                {
                    // This is the only place where a waiting tap is served. If the button was
                    // pressed during the load, e() runs here, so a tap before the load finishes is
                    // handled once it arrives.
                    doubleAdReady = true;
                    adLoading = false;
                    if (doubleClicked)
                    {
                        doubleAdManager.e();
                    }
                }

                @Override
                public void a(String error)
                {
                    // Both failure callbacks clear the flags so the next loadDoubleAd calls a()
                    // again. doubleClicked is not cleared here.
                    doubleAdReady = false;
                    adLoading = false;
                }

                @Override
                public void b()
                {

                }

                @Override
                public void c()
                {

                }

                @Override
                public void d()
                {
                    // d() resets the same flags as a failure, so the next tap loads again instead
                    // of calling e() on a used load.
                    doubleAdReady = false;
                    adLoading = false;
                }

                @Override
                public void e()
                {

                }

                @Override
                public void f()
                {

                }

                @Override
                public void g()
                {

                }

                @Override
                public void h()
                {
                    // The doubled reward is requested and shown only from this callback, not from
                    // the button tap itself.
                    applyDoubleReward();
                }
            });
        }
        // Guards against overlapping loads. For example, a tap during the preload from
        // refreshContent finds adLoading true and only sets doubleClicked.
        if (!adLoading)
        {
            adLoading = true;
            doubleAdManager.a();
        }
    }

    private void applyDoubleReward()
    {
        // The server-side request uses the coin detail ids from the arguments. The on-screen
        // doubling below is computed locally.
        rewardHelper.requestDouble(coinDetailId, coinDetailType, businessType);
        doubleButton.setVisibility(View.GONE);
        // This cast requires doubleCoinNumView's parent to be a RelativeLayout. Once the button is
        // hidden, the count is centred horizontally.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) doubleCoinNumView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        doubleCoinNumView.setLayoutParams(params);
        doubleTipsText.setVisibility(View.VISIBLE);
        try
        {
            // For example, coinAmount "50" shows "+100". An empty or non-numeric amount makes
            // parseInt throw, leaving the "+" text set in refreshContent.
            int i = Integer.parseInt(coinAmount);
            i *= 2;
            doubleCoinNumView.setText("+" + i);
        } catch (Exception e)
        {
        }
        // The dance animation restarts whether or not the amount could be doubled.
        doubleCoinNumView.startDance();
    }

    /**
     * Inner non-static class so onClick can call the fragment's getResources(), which throws if
     * the fragment is no longer attached. The two span classes that follow differ only in page
     * path and title resource.
     */
    class UserAgreementSpan extends ClickableSpan
    {
        private UserAgreementSpan()
        {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds)
        {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去除下划线
            // Replaces the default link styling with a fixed colour and no underline, matching the
            // other two spans.
            ds.setColor(Color.parseColor("#f18c05"));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget)
        {
            // WebUrlHelper builds the page address, which ARouter passes under the "html" key
            // together with the localized title to the shared web page route.
            String html = WebUrlHelper.getUrl(WebPagePaths.USER_AGREEMENT);
            ARouter.getInstance()
                    .build("/web/CommonWebViewPage")
                    .withString("title", getResources().getString(R.string.user_agreement))
                    .withString("html", html)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    class PrivacyPolicySpan extends ClickableSpan
    {
        private PrivacyPolicySpan()
        {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds)
        {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去除下划线
            ds.setColor(Color.parseColor("#f18c05"));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget)
        {
            // Same navigation as the user agreement span, with the privacy policy path and title.
            String html = WebUrlHelper.getUrl(WebPagePaths.PRIVACY_POLICY);
            ARouter.getInstance()
                    .build("/web/CommonWebViewPage")
                    .withString("title", getResources().getString(R.string.privacy_policy))
                    .withString("html", html)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    class WithdrawRulesSpan extends ClickableSpan
    {
        private WithdrawRulesSpan()
        {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds)
        {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去除下划线
            ds.setColor(Color.parseColor("#f18c05"));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget)
        {
            // Same navigation again, with the withdraw rules path and the withdrawal rules title.
            String html = WebUrlHelper.getUrl(WebPagePaths.WITHDRAW_RULES);
            ARouter.getInstance()
                    .build("/web/CommonWebViewPage")
                    .withString("title", getResources().getString(R.string.withdrawal_rules))
                    .withString("html", html)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }
}
