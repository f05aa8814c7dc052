/*
 * Converts between dp or sp and pixels using the system display metrics. The Int, Long and Double
 * overloads forward to the Float versions.
 */
package emmo.app.common.expand

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp转px
 */
fun Float.getDp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics)

/**
 * sp转px
 */
fun Float.getSp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
    this,
    Resources.getSystem().displayMetrics)

/**
 * px转dp
 */
fun Int.pxToDp(): Int = this.toFloat().pxToDp()

fun Long.pxToDp(): Int = this.toFloat().pxToDp()

fun Double.pxToDp(): Int =
    this.toFloat().pxToDp()

/**
 * Adding 0.5 before toInt rounds to nearest for positive values: 75 px at density 2 gives 37.5 +
 * 0.5, which becomes 38 dp.
 */
fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * px转sp
 */
fun Int.pxToSp(): Int = this.toFloat().pxToSp()

fun Long.pxToSp(): Int = this.toFloat().pxToSp()

fun Double.pxToSp(): Int =
    this.toFloat().pxToSp()

/**
 * This uses scaledDensity, which includes the user's font scale, with the same half-up rounding.
 */
fun Float.pxToSp(): Int = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

fun Int.getDp(): Float =
    this.toFloat().getDp()

fun Long.getDp(): Float =
    this.toFloat().getDp()

fun Double.getDp(): Float =
    this.toFloat().getDp()

fun Int.getSp(): Float =
    this.toFloat().getSp()

fun Long.getSp(): Float =
    this.toFloat().getSp()

fun Double.getSp(): Float =
    this.toFloat().getSp()
