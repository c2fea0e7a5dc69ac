/*
 * Launches the app once with native graphics, prints which bar the main screen uses, its tab
 * titles and current title, and saves main.png. When the route property is set, it navigates there
 * from the launched MainActivity, builds the activity that navigation recorded, prints that
 * screen's visible texts and saves route.png. The route step needs TestSupport.launch to have run
 * first, because the started intent is read from the main activity's shadow.
 */
package com.obraren.answer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.answer.module.main.MainActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: runs the app under Robolectric against the backend stand-in, as a tap on its icon
 * would, and prints what the main screen shows; -Droute=PATH then opens that page through ARouter.
 * Screenshots go to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The WeChat account that the sign-in stand-in answers with
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "o-start");
        wechat.put("unionid", "u-start");
        wechat.put("name", "微信用户");
        // Set before launch so any WeChat sign-in during the run returns this account.
        UMShareAPI.setAccount(wechat);

        // Returns only once permissions are answered, the start-up view is gone and tabs are
        // shown, so what is printed below is the settled screen.
        MainActivity main = TestSupport.launch();
        // The centre bar counts only when main_center_tab_layout is VISIBLE; anything else is
        // reported as the plain bar.
        boolean centerBar = main.findViewById(R.id.main_center_tab_layout).getVisibility() == View.VISIBLE;
        System.out.println("Main screen: " + (centerBar ? "MainCenterTabView (centre tab bar)" : "MainTabView (plain tab bar)"));
        System.out.println("Tabs: " + TestSupport.tabTitles(main));
        System.out.println("Current tab: " + main.getTitle());
        screenshot(main, "main.png");

        // The empty default means no route was given, and the run ends after the main screen.
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            ARouter.getInstance().build(route).navigation(main);
            // Under Robolectric, navigation only records the Intent, so the target screen has to
            // be built by hand from it.
            Intent next = shadowOf(main).getNextStartedActivity();
            // Null when the route started no activity, so there is nothing to print or draw.
            if (next == null) {
                System.out.println("Route " + route + " opened nothing");
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so its views exist before they are read.
            Activity page = Robolectric.buildActivity(cls, next).setup().get();
            // Lets replies that the new screen asked for arrive before its texts are printed.
            TestSupport.settle();
            System.out.println("Route " + route + ": " + cls.getSimpleName());
            printTexts(page.getWindow().getDecorView(), "  ");
            screenshot(page, "route.png");
        }
    }

    /**
     * Walks the tree depth first and prints each non-empty TextView's text with the same indent. A
     * view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Draws the decor view into a bitmap of its current laid-out size and writes it as PNG under
     * target/screens, relative to the working directory.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Needs a laid-out window: a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // The return value is ignored because mkdirs also returns false when the directory already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
