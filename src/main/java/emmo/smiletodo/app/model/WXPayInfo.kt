package emmo.smiletodo.app.model

/**
 * WeChat pay order as the server sends it; copied field by field into a PayReq.
 */
class WXPayInfo {
    var partnerId: String? = null
    var prepayId: String? = null
    var mpackage: String? = null
    var nonceStr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
