/*
 * Result subtype whose nullable data carries the logged-in user, new-user flag, user id and token.
 */
package emmo.smiletodo.app.result

import emmo.smiletodo.app.model.User

class ResultLogin : Result(){
    var data: Data? = null

    class Data {
        var user: User? = null
        var isNew: String = "" // 是否为新用户
        var userId: String = "" // 用户id
        var token: String = ""
    }
}
