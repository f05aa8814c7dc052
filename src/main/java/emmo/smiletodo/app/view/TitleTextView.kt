package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet

/**
 * Screen and section titles: the heaviest of the medium bold text views.
 */
class TitleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MediumBoldTextView(context, attrs, defStyleAttr) {

    override val boldStroke = 1.5f
}
