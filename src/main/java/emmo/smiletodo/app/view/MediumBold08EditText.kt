/*
 * Edit text like MediumBoldEditText whose glyph stroke is 0.8 px instead of 1.0.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet

class MediumBold08EditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : MediumBoldEditText(context, attrs, defStyleAttr) {

    override val boldStroke = 0.8f
}
