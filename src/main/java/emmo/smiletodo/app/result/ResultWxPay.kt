/*
 * Result subtype carrying nullable WXPayInfo order details, null until set.
 */
package emmo.smiletodo.app.result

import emmo.smiletodo.app.model.WXPayInfo

class ResultWxPay : Result() {
    var orderInfo: WXPayInfo? = null
}
