package emmo.app.common.util

import java.util.Locale

object NumberParser {

    private val TAG = "NumberParser"

    /**
     * Falls back to 0, so "abc", "" and "12.5" all give 0.
     */
    fun parseLong(s: String): Long {
        return parseLong(s, 0)
    }

    /**
     * Digits with an optional sign only. " 5", "0x10" and values beyond the Long range such as
     * "9223372036854775808" return defaultValue.
     */
    fun parseLong(s: String, defaultValue: Long): Long {
        return try {
            // Attempt to parse the string to a long
            s.toLong()
        }
        catch (e: NumberFormatException) {
            // Handle the case where the string is not a valid long
            L.e(TAG, "${e.toString()}")
            defaultValue
        } catch (e: Exception) {
            // Handle any other exception that may occur during parsing
            L.e(TAG, "${e.toString()}")
            defaultValue
        }
    }


    fun parseInt(s: String): Int {
        return parseInt(s, 0)
    }

    /**
     * The same rules with the Int range, so "3000000000" returns defaultValue.
     */
    fun parseInt(s: String, defaultValue: Int): Int {
        return try {
            // Attempt to parse the string to an int
            s.toInt()
        }
        catch (e: NumberFormatException) {
            // Handle the case where the string is not a valid int
            L.e(TAG, "${e.toString()}")
            defaultValue
        } catch (e: Exception) {
            // Handle any other exception that may occur during parsing
            L.e(TAG, "${e.toString()}")
            defaultValue
        }
    }


    fun parseDouble(s: String): Double {
        return parseDouble(s, 0.0)
    }

    fun parseDouble(s: String, defaultValue: Double): Double {
        return try {
            // Attempt to parse the string to a double
            s.toDouble()
        }
        catch (e: NumberFormatException) {
            // Handle the case where the string is not a valid double
            L.e(TAG, "${e.toString()}")
            defaultValue
        } catch (e: Exception) {
            // Handle any other exception that may occur during parsing
            L.e(TAG, "${e.toString()}")
            defaultValue
        }
    }


    fun NumberFormat(number: Float, decimalPlaces:Int): String {

        // Rounds half up in the default locale. For example, 1.25f with 1 place gives "1.3".
        return String.format("%." + decimalPlaces + "f", number);
    }
    fun NumberFormatFloat(number: Float, decimalPlaces:Int): Float {
        val numberFormatStr = String.format(Locale.ROOT, "%." + decimalPlaces + "f", number);
        // Rounds by going through text, so 1.25f with 1 place becomes 1.3f.
        return numberFormatStr.toFloat()
    }

}
