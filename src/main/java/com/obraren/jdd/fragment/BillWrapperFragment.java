package com.obraren.jdd.fragment;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * The bill tab (id 6).
 */
public class BillWrapperFragment extends BaseFragment {
}
