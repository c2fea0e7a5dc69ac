/*
 * Shows the user's avatar, nickname, gender and binding state, and offers logout. initView creates
 * the presenter and asks it for the user info. The presenter answers through showUserInfo and
 * onLogoutResult. Both callbacks do nothing once onDestroy has set the destroyed flag, so a late
 * reply never touches a finished screen.
 */
package com.obraren.answer.module.personalinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.bdtracker.StatusBarHelper;
import com.bytedance.bdtracker.ImageLoader;
import com.bytedance.bdtracker.ToastHelper;
import com.bytedance.bdtracker.PersonalInfoPresenter;
import com.bytedance.bdtracker.PersonalInfoView;
import com.elridor.answer.business.activity.BaseActivity;
import com.obraren.answer.R;
import com.obraren.answer.module.personalinfo.bean.UserInfo;

@Route(path = "/personal/personalInfoActivity")
public class PersonalInfoActivity extends BaseActivity implements PersonalInfoView {
    private boolean destroyed = false;
    @BindView(R.id.iv_mine_headimg)
    ImageView mHeadimgIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    private PersonalInfoPresenter presenter;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wechat_num_tv)
    TextView mWechatNumTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarHeight(this, this.mStatusBar);
        this.mTvTitle.setText(R.string.personal_info_title);
        this.presenter = new PersonalInfoPresenter(this, this);
        this.presenter.loadUserInfo();
    }

    /**
     * Back and logout share this handler, which tells them apart by view id. The binding class
     * routes both clicks here.
     */
    @OnClick({R.id.img_back, R.id.logout_btn})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.logout_btn) {
            this.presenter.logout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (!this.destroyed) {
            // The avatar is requested only for a non-empty URL; otherwise the current image stays.
            // A null user shows a failure toast instead.
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                    ImageLoader.loadImage(this, this.mHeadimgIv, userInfo.getAvatarUrl(), null);
                }
                String nickName = userInfo.getNickName();
                // A null nickname is shown as empty text rather than passed to setText.
                this.mNicknameTv.setText(nickName == null ? "" : nickName);
                this.mSexTv.setText(getGenderText(userInfo.getGender()));
                // Shows the bound label when the openid is non-empty and the unbound label
                // otherwise.
                this.mWechatNumTv.setText(!TextUtils.isEmpty(userInfo.getWxOpenid()) ? "已绑定" : "未绑定");
                return;
            }
            ToastHelper.show(this, "获取用户信息失败");
        }
    }

    /**
     * Only a successful logout closes the screen. A failure keeps it open and shows a toast.
     */
    @Override
    public void onLogoutResult(boolean success) {
        if (!this.destroyed) {
            if (success) {
                finish();
            } else {
                ToastHelper.show(this, "退出登录失败");
            }
        }
    }

    /**
     * Maps gender codes 1 and 2 to their labels. Any other value, including 0, gives the unknown
     * label.
     */
    private String getGenderText(int gender) {
        if (gender == 1) {
            return "男";
        }
        if (gender == 2) {
            return "女";
        }
        return "未知";
    }
}
