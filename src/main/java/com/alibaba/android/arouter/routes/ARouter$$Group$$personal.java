/*
 * Registers the personal info activity as the only route of the personal group. Like the others it
 * declares no extras, and its stored path is the lower-cased form of the atlas key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.answer.module.personalinfo.PersonalInfoActivity;
import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personal/personalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/personal/personalinfoactivity", "personal", null, -1, -2147483648));
  }
}
