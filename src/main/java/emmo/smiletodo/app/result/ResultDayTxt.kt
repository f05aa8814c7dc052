/*
 * Result subtype holding a list of CardTxt items, initially empty.
 */
package emmo.smiletodo.app.result

import emmo.smiletodo.app.model.CardTxt

class ResultDayTxt : Result() {
    var newslist: List<CardTxt> = arrayListOf()
}
