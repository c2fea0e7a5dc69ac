/*
 * Copies the "tabId" and "subTabId" int extras of a MainActivity's current intent into its fields.
 * If an extra is missing, the field keeps its present value. onNewIntent reruns this through
 * ARouter after setIntent.
 */
package com.obraren.answer.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tabId = substitute.getIntent().getIntExtra("tabId", substitute.tabId);
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", substitute.subTabId);
  }
}
