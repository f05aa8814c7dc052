package emmo.app.common.util

import com.orhanobut.logger.Logger

/**
 * Debug log, handed on to Logger (set up by ELApplication.initLogger). F.init turns it on for
 * debug builds and off otherwise; while off, nothing is printed.
 */
object L {

    private var isLogging = true

    fun enableLogging() {
        isLogging = true
    }

    fun disableLogging() {
        isLogging = false
    }

    fun d(msg: String?) {
        if (isLogging) Logger.d(msg.toString())
    }

    fun d(tag: String, msg: String) {
        if (isLogging) Logger.t(tag).d(msg)
    }

    fun e(tag: String, msg: String) {
        if (isLogging) Logger.t(tag).e(msg)
    }

    /**
     * Prints the text as indented JSON.
     */
    fun json(json: String) {
        if (isLogging) Logger.json(json)
    }
}
