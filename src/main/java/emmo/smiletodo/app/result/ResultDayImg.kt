/*
 * Result subtype holding a list of CardImg items, initially empty.
 */
package emmo.smiletodo.app.result

import emmo.smiletodo.app.model.CardImg

class ResultDayImg : Result() {
    var newslist: List<CardImg> = arrayListOf()
}
