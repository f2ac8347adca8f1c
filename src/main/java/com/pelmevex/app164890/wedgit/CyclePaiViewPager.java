/*
 * A plain ViewPager with no behaviour of its own beyond the XML constructor.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A banner's pages. */
public class CyclePaiViewPager extends ViewPager {

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
