package com.obraren.answer.module.fragment;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * 成语: the idiom tab (id 5).
 */
public class IdiomFragment extends BaseFragment {
}
