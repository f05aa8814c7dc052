/*
 * Result subtype carrying an order info string, empty until assigned.
 */
package emmo.smiletodo.app.result

class ResultAlipay : Result() {
    var orderInfo: String = ""
}
