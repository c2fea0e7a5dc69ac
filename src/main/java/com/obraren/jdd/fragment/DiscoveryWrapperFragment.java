package com.obraren.jdd.fragment;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * The discovery tab (id 7).
 */
public class DiscoveryWrapperFragment extends BaseFragment {
}
