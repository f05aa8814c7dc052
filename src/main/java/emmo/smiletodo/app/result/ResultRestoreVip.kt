/*
 * Result subtype whose nullable data carries userIsVip as a string, "0" by default.
 */
package emmo.smiletodo.app.result

class ResultRestoreVip : Result() {
    var data : Data? = null

    class Data {
        var userIsVip = "0"
    }
}
