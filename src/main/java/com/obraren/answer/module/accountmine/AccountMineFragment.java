package com.obraren.answer.module.accountmine;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * 我的: the account tab (id 3).
 */
public class AccountMineFragment extends BaseFragment {
}
