/*
 * Text view like MediumBoldTextView, with a heavier 1.3 px glyph stroke.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet

class MediumBold13TextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MediumBoldTextView(context, attrs, defStyleAttr) {

    override val boldStroke = 1.3f
}
