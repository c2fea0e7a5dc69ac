package com.obraren.answer.module.game;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * The game tab (id 2).
 */
public class CMFragment extends BaseFragment {
}
