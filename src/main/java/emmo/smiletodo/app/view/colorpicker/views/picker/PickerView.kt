package emmo.smiletodo.app.view.colorpicker.views.picker

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A colour picker page: one seek bar per channel of its colour model, plus alpha when enabled.
 * Subclasses name the channels and convert between them and a colour. Pages are made from their
 * class with the (Context) constructor.
 */
abstract class PickerView(context: Context) : LinearLayout(context) {
    private val mBars = ArrayList<SeekBar>()
    private val mValues = ArrayList<TextView>()
    private var mAlphaEnabled = false
    private var mListener: ((Int) -> Unit)? = null
    // Set while the bars are moved from a colour, so that this does not report back.
    private var mUpdating = false

    init {
        orientation = VERTICAL
    }

    /** Names and maxima of the channels, in order. */
    protected abstract val channels: List<Pair<String, Int>>

    /** The channel values of an opaque colour. */
    protected abstract fun toChannels(color: Int): IntArray

    /** The opaque colour of channel values. */
    protected abstract fun fromChannels(values: IntArray): Int

    fun setUp(color: Int, alphaEnabled: Boolean, listener: (Int) -> Unit) {
        mAlphaEnabled = alphaEnabled
        mListener = listener
        val all = if (alphaEnabled) channels + ("A" to 255) else channels
        val density = resources.displayMetrics.density
        for ((name, max) in all) {
            val row = LinearLayout(context)
            row.gravity = Gravity.CENTER_VERTICAL
            row.addView(TextView(context).apply { text = name }, LayoutParams((24 * density).toInt(), LayoutParams.WRAP_CONTENT))
            val bar = SeekBar(context)
            bar.max = max
            row.addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            val value = TextView(context)
            value.gravity = Gravity.END
            row.addView(value, LayoutParams((40 * density).toInt(), LayoutParams.WRAP_CONTENT))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, (48 * density).toInt()))
            mBars.add(bar)
            mValues.add(value)
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    value.text = progress.toString()
                    if (!mUpdating) mListener?.invoke(currentColor())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
        setColor(color)
    }

    /** Moves the bars to color without reporting it. */
    fun setColor(color: Int) {
        mUpdating = true
        val values = toChannels(color)
        for (i in values.indices) {
            mBars[i].progress = values[i]
            mValues[i].text = values[i].toString()
        }
        if (mAlphaEnabled) {
            mBars.last().progress = Color.alpha(color)
            mValues.last().text = Color.alpha(color).toString()
        }
        mUpdating = false
    }

    private fun currentColor(): Int {
        val opaque = fromChannels(IntArray(channels.size) { mBars[it].progress })
        val alpha = if (mAlphaEnabled) mBars.last().progress else 255
        return Color.argb(alpha, Color.red(opaque), Color.green(opaque), Color.blue(opaque))
    }
}
