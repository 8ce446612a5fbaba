/*
 * NestedScrollView whose touch scrolling can be switched off: while the flag is false, both touch
 * handlers return false without calling the superclass, so drags neither scroll it nor are taken
 * from children.
 */
package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView : NestedScrollView {

    private var scrollable = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    /**
     * Affects touch only; the flag starts true.
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled;
    }
}
