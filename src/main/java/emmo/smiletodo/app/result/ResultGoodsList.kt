/*
 * Result subtype whose nullable data wraps a mutable, initially empty Goods list.
 */
package emmo.smiletodo.app.result

import emmo.smiletodo.app.model.Goods

class ResultGoodsList : Result() {
    var data : Data? = null

    class Data {
        var goodsList : MutableList<Goods> = arrayListOf()
    }
}
