/*
 * Tests the debug page that overrides the channel and the device id. The page shows the current
 * values and saves new ones only when they pass its checks. A confirmed restore drops the
 * overrides and refills the fields with the defaults. Before each test the page is opened fresh,
 * after write permission is granted and the device id is recorded with no override in place.
 */
package com.obraren.answer.module.test;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.bytedance.bdtracker.DeviceHelper;
import com.bytedance.bdtracker.AppChannel;
import com.obraren.answer.R;
import com.obraren.answer.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestSettingTest {
    private Activity page;
    private String deviceId;

    @Before
    public void openPage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Read before any save, so this is the default id that restore must bring back.
        deviceId = DeviceHelper.getDeviceId(app());
        page = TestSupport.open("/debug/settingInfoPage");
    }

    private String field(int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    /**
     * Fills both fields and taps save. The already-true waitFor runs once before the caller reads
     * toasts and stored values.
     */
    private void save(String channel, String device) {
        ((EditText) page.findViewById(R.id.et_setting_channel)).setText(channel);
        ((EditText) page.findViewById(R.id.et_setting_device)).setText(device);
        page.findViewById(R.id.btn_test_info_save).performClick();
        waitFor(() -> true);
    }

    @Test
    public void savedChannelAndDeviceIdBecomeOverridesAndRestoreDropsThem() {
        // 10001 is the channel shown when no override is stored.
        assertEquals("10001", field(R.id.et_setting_channel));
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, field(R.id.et_setting_device));
        // A numeric channel and a device id made of letters, digits and a hyphen are both
        // accepted. After saving, both getters return the overrides.
        save("12345", "dev-9");
        assertEquals("修改成功,请重新加载应用", ShadowToast.getTextOfLatestToast());
        assertEquals("12345", AppChannel.get(app()));
        assertEquals("dev-9", DeviceHelper.getDeviceId(app()));
        // Restore asks for confirmation in an AlertDialog, and the test confirms it with the
        // positive button.
        page.findViewById(R.id.btn_test_info_clear).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "恢复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10001", AppChannel.get(app()));
        assertEquals(deviceId, DeviceHelper.getDeviceId(app()));
        assertEquals("10001", field(R.id.et_setting_channel));
        assertEquals(deviceId, field(R.id.et_setting_device));
    }

    @Test
    public void nonNumericChannelAndChineseDeviceIdAreRefused() {
        // Keeps the recorded device id so that only the channel check can refuse. The channel must
        // stay 10001.
        save("12a", deviceId);
        assertEquals("渠道只能是数字", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", AppChannel.get(app()));
        // Now the channel is valid and the device id holds Chinese characters. That save is
        // refused with 渠道只能是数字或者英文, and no device override is stored.
        save("10001", "设备一");
        assertEquals("渠道只能是数字或者英文", ShadowToast.getTextOfLatestToast());
        assertEquals(deviceId, DeviceHelper.getDeviceId(app()));
    }
}
