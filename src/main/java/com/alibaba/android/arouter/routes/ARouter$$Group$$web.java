/*
 * Registers the shared web view activity, whose class comes from another package than the other
 * screens, as the web group's single route under /web/CommonWebViewPage.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elridor.answer.business.web.CommonWebViewActivity;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/CommonWebViewPage", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/web/commonwebviewpage", "web", null, -1, -2147483648));
  }
}
