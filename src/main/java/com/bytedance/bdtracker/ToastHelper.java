/*
 * Shows a short toast with the given text, posting it to the UI thread and using the application
 * context.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void show(final Context context, final String msg) {
        ThreadHelper.runOnUiThread(() -> Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
