/*
 * A reply whose data wraps a User; data and user stay null when absent.
 */
package emmo.smiletodo.app.result

import emmo.smiletodo.app.model.User

class ResultGetUser : Result() {
    var data: Data? = null

    class Data {
        var user: User? = null
    }
}
