package emmo.smiletodo.app.model

/**
 *
 * 服务器端商品
 */
data class Goods(var goodsId: String? = "",
                 var goodsType: String? = "",
                 var appType: String? = "",
                 var systemType: String? = "",
                 var goodsName: String? = "",
                 var price: String? = "",
                 var goodsUrl: String? = "",
                 var gmtCreate: String? = "",
                 var createTime: String? = "")
