// Stand-in for the ad SDK's news feed (the SDK itself is not available here): a plain page that
// names the page it stands for.
package com.obraren.sceneadsdk.news.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NewsHomeFragment extends Fragment {
    private boolean showTitle = true;

    /**
     * Whether the page shows its own title.
     */
    public void a(boolean showTitle) {
        this.showTitle = showTitle;
        if (getView() != null) {
            getView().findViewWithTag("title").setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setTag("title");
        title.setText("资讯");
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        page.addView(title);
        TextView body = new TextView(inflater.getContext());
        body.setText(getClass().getSimpleName());
        page.addView(body);
        return page;
    }
}
