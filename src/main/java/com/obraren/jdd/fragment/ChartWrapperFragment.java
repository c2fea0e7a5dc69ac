package com.obraren.jdd.fragment;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * The chart tab (id 8).
 */
public class ChartWrapperFragment extends BaseFragment {
}
