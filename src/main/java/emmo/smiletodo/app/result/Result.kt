package emmo.smiletodo.app.result

/**
 * Common part of every reply: code "200" means the call worked, and msg is the server's message.
 * The st API sends code as text and the txapi as a number; both read into the same field.
 */
open class Result {
    var code: String = ""
    var msg: String = ""

    val isSuccess: Boolean
        get() = code == "200"

    /**
     * Success of a txapi reply (ResultDayImg, ResultDayTxt).
     */
    val isTSuccess: Boolean
        get() = code == "200"
}
