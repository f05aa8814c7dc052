// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, not served): a FrameLayout holding
// a card-like content; its background (e.g. a rounded shape set by the layout) takes the colour
// given to setLayoutBackground.
package com.lihang

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Keeps the shape of a shape background and changes only its fill colour. */
    fun setLayoutBackground(color: Int) {
        val bg = background
        if (bg is GradientDrawable) {
            bg.mutate()
            bg.setColor(color)
        } else {
            setBackgroundColor(color)
        }
    }
}
