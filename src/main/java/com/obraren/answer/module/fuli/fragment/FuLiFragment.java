package com.obraren.answer.module.fuli.fragment;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * 福利: the welfare tab (ids 0 and 4).
 */
public class FuLiFragment extends BaseFragment {
}
