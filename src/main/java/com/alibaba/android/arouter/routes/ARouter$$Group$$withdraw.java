/*
 * Fills the withdraw group with three activity routes: the withdrawal form, its detail page and
 * the success page. Here the keys and paths are already lower case, so each key equals its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.answer.module.withdraw.WithdrawActivity;
import com.obraren.answer.module.withdraw.WithdrawDetailActivity;
import com.obraren.answer.module.withdraw.WithdrawSuccessActivity;
import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$withdraw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/withdraw/detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/withdraw/detail", "withdraw", null, -1, -2147483648));
    atlas.put("/withdraw/main", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/withdraw/main", "withdraw", null, -1, -2147483648));
    // The success page declares three extras, amount, orderNo and time, each tagged with its own
    // type code (3, 8 and 4 in that order).
    atlas.put("/withdraw/success", RouteMeta.build(RouteType.ACTIVITY, WithdrawSuccessActivity.class, "/withdraw/success", "withdraw", new HashMap<String, Integer>(){{put("amount", 3); put("orderNo", 8); put("time", 4); }}, -1, -2147483648));
  }
}
