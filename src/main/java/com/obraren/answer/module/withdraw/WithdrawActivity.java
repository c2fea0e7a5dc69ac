/*
 * Shows the user's coins and balance and the withdrawable amounts as one radio choice each, with
 * the choice's view id set to its amount. The button hands the checked id, which is the amount, to
 * WithdrawPresenter. Both user info and amounts reload on every onResume, and the presenter
 * answers through the WithdrawView methods here with text, toasts or dialogs.
 */
package com.obraren.answer.module.withdraw;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.bdtracker.ToastHelper;
import com.bytedance.bdtracker.WithdrawPresenter;
import com.bytedance.bdtracker.WithdrawView;
import com.elridor.answer.business.activity.BaseActivity;
import com.elridor.answer.business.net.bean.account.UserInfo;
import com.elridor.answer.business.net.bean.account.WithdrawConfig;
import com.obraren.answer.R;

/**
 * 提现: the user's coins and balance, the amounts on offer, and a button that withdraws the chosen
 * one.
 */
@Route(path = "/withdraw/main")
public class WithdrawActivity extends BaseActivity implements WithdrawView {
    private WithdrawPresenter presenter;
    private TextView mTvCoin;
    private TextView mTvBalance;
    private RadioGroup mAmountGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        mTvCoin = findViewById(R.id.tv_coin);
        mTvBalance = findViewById(R.id.tv_balance);
        mAmountGroup = findViewById(R.id.rg_amount);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Passes the checked id as the amount, e.g. 10 for the "10元" choice, or -1 when nothing is
        // checked.
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> presenter.submitWithdraw(mAmountGroup.getCheckedRadioButtonId()));
        // Created during onCreate so it exists before the first onResume loads data.
        presenter = new WithdrawPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 回到本页时刷新余额
        presenter.loadUserInfo();
        // Runs on every return to the screen, so the amounts are rebuilt each time.
        presenter.loadWithdrawConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public void showUserInfo(UserInfo data) {
        mTvCoin.setText("金币：" + data.getCoin());
        mTvBalance.setText("余额：" + data.getRemian() + "元");
    }

    /**
     * One choice per amount; a choice's id is its amount.
     */
    @Override
    public void showWithdrawConfig(WithdrawConfig data) {
        // Read before the rebuild so the same amount stays checked when it is still on offer.
        int checked = mAmountGroup.getCheckedRadioButtonId();
        mAmountGroup.removeAllViews();
        for (Integer amount : data.getAmounts()) {
            RadioButton button = new RadioButton(this);
            // The amount is the view id, so it must be unique among the choices.
            button.setId(amount);
            button.setText(amount + "元");
            mAmountGroup.addView(button);
        }
        // The list must hold at least one amount: when the old choice is gone, or none was checked
        // (-1), the first amount is checked, e.g. old 20 with offers [1, 5] checks 1.
        mAmountGroup.check(data.getAmounts().contains(checked) ? checked : data.getAmounts().get(0));
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.show(this, msg);
    }

    @Override
    public void showDialog(String title, String content) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton("知道了", null).show();
    }

    @Override
    public void showAccountRequired() {
        showDialog("提示", "请先绑定提现账户");
    }

    @Override
    public void showWithdrawLimit(int amount, int surplusMoney, int everydayLimit) {
        // Shows the daily limit, what is left today and the refused amount, e.g.
        // 每日提现额度10元，今日还可提现2元，无法提现5元.
        showDialog("提现额度不足", "每日提现额度" + everydayLimit + "元，今日还可提现" + surplusMoney + "元，无法提现" + amount + "元");
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(this, "获取用户信息失败");
    }
}
