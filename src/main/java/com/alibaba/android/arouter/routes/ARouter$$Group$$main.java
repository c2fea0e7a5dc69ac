/*
 * Fills the main group's part of the route atlas with four activity routes: about us, the main
 * screen, settings and sign-in. In each entry the atlas key keeps its capitals while the path
 * inside the RouteMeta is lower-cased, so the two strings differ.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.answer.module.main.MainActivity;
import com.obraren.answer.module.setting.AboutUsActivity;
import com.obraren.answer.module.setting.SettingActivity;
import com.obraren.answer.module.sign.SignActivity;
import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AboutusPage", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/aboutuspage", "main", null, -1, -2147483648));
    // Only the main screen declares extras here: tabId and subTabId, each tagged with type code 3
    // in the route's parameter map.
    atlas.put("/main/MainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainpage", "main", new HashMap<String, Integer>(){{put("subTabId", 3); put("tabId", 3); }}, -1, -2147483648));
    atlas.put("/main/SettingPage", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingpage", "main", null, -1, -2147483648));
    atlas.put("/main/SignPage", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/main/signpage", "main", null, -1, -2147483648));
  }
}
