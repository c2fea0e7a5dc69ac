// Stand-in for the ad SDK's own pages (the SDK itself is not available here): a plain screen
// that names the page it stands for.
package com.obraren.sceneadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SdkPageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        TextView view = new TextView(this);
        view.setText(title == null ? getClass().getSimpleName() : title);
        setContentView(view);
    }
}
