/*
 * Lets a tester view and overwrite the channel and device id the app uses, or put them back to
 * defaults. initView fills the two inputs with the current values. On save, onViewClicked reads
 * each value again, compares it with the input and writes only the ones that changed, after
 * checking that the channel is digits and the device id holds no Chinese characters. The clear
 * button opens a confirm dialog whose positive button restores the defaults and reloads both
 * inputs.
 */
package com.obraren.answer.module.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.bdtracker.AppChannel;
import com.bytedance.bdtracker.DeviceSettings;
import com.bytedance.bdtracker.DeviceHelper;
import com.elridor.answer.business.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.answer.R;

import java.util.regex.Pattern;

/**
 * @description 配置的设置页面
 */
@Route(path = "/debug/settingInfoPage")
public class TestSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_setting_channel)
    EditText mEtSettingChannel;
    @BindView(R.id.et_setting_device)
    EditText mEtSettingDevice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_setting;
    }

    @Override
    public void initView() {
        mTvTitle.setText("测试数据修改");
        // The shown values become the baseline: saving an untouched field compares equal to a
        // fresh read and writes nothing.
        mEtSettingChannel.setText(AppChannel.get(getApplicationContext()));
        mEtSettingDevice.setText(DeviceHelper.getDeviceId(getApplicationContext()));
    }


    @OnClick({R.id.img_back, R.id.btn_test_info_save, R.id.btn_test_info_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test_info_clear:
                showRestoreDialog();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_test_info_save:
                // The channel is handled first, so a non-numeric channel returns before the device
                // id is looked at and before the success toast.
                if (mEtSettingChannel != null && mEtSettingChannel.getEditableText() != null) {
                    String defaultChannel = AppChannel.get(getApplicationContext());
                    String currentChannel = mEtSettingChannel.getEditableText().toString();

                    // isNumeric accepts the empty string, so a cleared channel field passes this
                    // check and reaches DeviceSettings.setChannel if it differs from the current
                    // channel.
                    if (!isNumeric(currentChannel)) {
                        Toast.makeText(getApplicationContext(), "渠道只能是数字", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (!TextUtils.equals(defaultChannel, currentChannel)) {
                        DeviceSettings.setChannel(getApplicationContext(), currentChannel);
                    }
                }


                // By this point a changed channel has already been passed to
                // DeviceSettings.setChannel, so a device id rejected below leaves that change in
                // place.
                if (mEtSettingDevice != null && mEtSettingDevice.getEditableText() != null) {

                    String defaultDevice = DeviceHelper.getDeviceId(getApplicationContext());
                    String currentDevice = mEtSettingDevice.getEditableText().toString();

                    if (TextUtils.equals(defaultDevice, currentDevice)) { // 默认和设置的设备号一样，啥都不做

                    } else {
                        // 不一样
                        if (containsChinese(currentDevice)) {
                            Toast.makeText(getApplicationContext(), "渠道只能是数字或者英文", Toast.LENGTH_LONG).show();
                            return;
                        }
                        DeviceSettings.setDeviceId(currentDevice);
                    }
                }


                // The toast asks the user to reload the app; nothing in this method reloads it.
                Toast.makeText(getApplicationContext(), "修改成功,请重新加载应用", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    private void showRestoreDialog() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.app_icon)
                .setTitle("提示")
                .setMessage("是否恢复默认数据")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Each button forwards to a method that also reports the press through
                    // SensorsDataAutoTrackHelper.
                    onRestoreConfirmed(dialog, which);
                })
                .setNegativeButton("取消",(dialog, which) -> {
                    onRestoreCancelled(dialog, which);
                })
                .create()
                .show();
    }

    @SensorsDataInstrumented
    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        DeviceSettings.restoreDefaults(getApplicationContext());

        // Activity.runOnUiThread runs the block at once when already on the UI thread, as a dialog
        // button callback is, so the inputs show the restored values before the toast appears.
        runOnUiThread(()->{
            refreshInputs();
        });

        Toast.makeText(getApplicationContext(), "恢复成功", Toast.LENGTH_LONG).show();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void refreshInputs(){
        mEtSettingChannel.setText(AppChannel.get(getApplicationContext()));
        mEtSettingDevice.setText(DeviceHelper.getDeviceId(getApplicationContext()));
    }

    @SensorsDataInstrumented
    private static void onRestoreCancelled(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Checks each char against the range 0x4E00 to 0x9FA5, the basic CJK Unified Ideographs block,
     * and returns true on the first match; null returns false. For "ab中" the third char falls in
     * range and the result is true, while ASCII letters, digits and symbols are all below the
     * range.
     */
    public boolean containsChinese(String str) {
        if (str == null) {
            return false;
        }
        char[] ch = str.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            if (c >= 0x4E00 && c <= 0x9FA5) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole string must be digits 0 to 9, and the empty string matches too: "123" and "" pass,
     * "12a" fails. A null argument would make the matcher throw; the caller here passes the result
     * of toString().
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }
}
