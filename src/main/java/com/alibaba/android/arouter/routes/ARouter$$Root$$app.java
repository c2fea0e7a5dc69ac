/*
 * Maps each of the six group names to the class whose loadInto fills that group's routes. Each
 * name matches the first path segment and the group string of the routes in its class, e.g. main
 * for /main/MainPage.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("debug", ARouter$$Group$$debug.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("web", ARouter$$Group$$web.class);
    routes.put("withdraw", ARouter$$Group$$withdraw.class);
  }
}
