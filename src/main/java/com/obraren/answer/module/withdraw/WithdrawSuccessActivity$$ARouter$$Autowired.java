/*
 * Fills WithdrawSuccessActivity's amount, orderNo and time from the launch intent's extras of the
 * same names when inject is called. amount and time keep their current values when the extra is
 * absent, while orderNo becomes null.
 */
package com.obraren.answer.module.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WithdrawSuccessActivity, or the cast throws.
    WithdrawSuccessActivity substitute = (WithdrawSuccessActivity)target;
    substitute.amount = substitute.getIntent().getIntExtra("amount", substitute.amount);
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.time = substitute.getIntent().getLongExtra("time", substitute.time);
  }
}
