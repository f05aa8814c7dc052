package emmo.smiletodo.app.model

/**
 *
 * 投票卡 文案内容
 */
data class CardTxt(var en: String = "",
                   var zh: String = "")
