package emmo.smiletodo.app.model

/**
 * 毎日一言文案内容
 */


data class DayTxt(var en: String = "",
                  var zh: String = "")
