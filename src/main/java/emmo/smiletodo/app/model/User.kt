package emmo.smiletodo.app.model

/**
 * The signed-in account. F keeps one instance and stores it as JSON, so every field here has a
 * default and the no-arg constructor gives the signed-out user.
 */
class User {
    var userId: String? = null
    var nickname: String? = null
    var personalSignature: String? = null
    var mobile: String? = null
    var avatarUrl: String? = null
    var token: String? = null
    var isNew: String = "0"
    var isLogin: Boolean = false

    /**
     * "1" while the account has VIP; vipType "1" is permanent VIP, any other value a yearly one.
     */
    var vip: String = "0"
    var vipType: String = ""

    /**
     * The VIP status, read from vip.
     */
    val isVip_2: Boolean
        get() = vip == "1"

    /**
     * The avatar address used for the small avatar view.
     */
    fun avatarUrl30p(): String? {
        return avatarUrl
    }

    /**
     * Takes every field of user, sign-in state and token included.
     */
    fun update(user: User) {
        updateUserInfo(user)
        token = user.token
        isNew = user.isNew
        isLogin = user.isLogin
    }

    /**
     * Takes the account fields the server sends; sign-in state and token stay as they are.
     */
    fun updateUserInfo(user: User) {
        userId = user.userId
        nickname = user.nickname
        personalSignature = user.personalSignature
        mobile = user.mobile
        avatarUrl = user.avatarUrl
        vip = user.vip
        vipType = user.vipType
    }
}
