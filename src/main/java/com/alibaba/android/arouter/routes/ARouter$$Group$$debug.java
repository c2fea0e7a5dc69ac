/*
 * Adds the test settings activity as the debug group's single route. Its atlas key keeps the mixed
 * case of /debug/settingInfoPage, while the path held inside the RouteMeta is all lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.answer.module.test.TestSettingActivity;
import java.util.Map;

public class ARouter$$Group$$debug implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/debug/settingInfoPage", RouteMeta.build(RouteType.ACTIVITY, TestSettingActivity.class, "/debug/settinginfopage", "debug", null, -1, -2147483648));
  }
}
