package emmo.smiletodo.app.pay.alipay

/**
 * The result map of PayTask.payV2: "resultStatus" holds the code ("9000" paid, "8000" being
 * confirmed, "6001" cancelled, anything else failed) and "result" the payment details.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
}
