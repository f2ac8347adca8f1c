package com.pelmevex.app164890.base;

import com.pelmevex.app164890.myscrolllayout.ScrollLayoutHelper;

/**
 * A home fragment that also receives scroll callbacks from ScrollLayoutHelper.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollLayoutHelper.ScrollListener {
}
