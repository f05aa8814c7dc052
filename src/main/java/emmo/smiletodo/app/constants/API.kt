/*
 * Lists the server endpoints, each pairing a path with the HttpMethod it declares. The URL
 * builders prefix a domain read from F: getTxUrl adds "/txapi/", and getStUrl and getEmAvatarUrl
 * use stApiDomain. Nothing here ties a builder to httpMethod, so the caller picks the one that
 * fits.
 */
package emmo.smiletodo.app.constants

import emmo.smiletodo.app.F

enum class API(var cmd: String, var httpMethod: HttpMethod) {
    EVERYDAY_IMG("one/index", HttpMethod.GET),
    EVERYDAY_TXT("ensentence/index", HttpMethod.GET),
    NIGHT("wanan/index", HttpMethod.GET),
    UPLOAD_FILE("emmoUpms/file/uploadAvatar", HttpMethod.ST_POST),
    IMAGE_URL("file/imageView", HttpMethod.ST_GET),
    WX_PAY("emmoPay/wxV3/app", HttpMethod.ST_POST_JSON),
    ALI_PAY("emmoPay/ali/app", HttpMethod.ST_POST_JSON),

    // 用户
    SEND_SMS("emmoUpms/verification/sendPhone", HttpMethod.ST_POST_JSON),
    REBIND_PHONE("emmoUpms/user/rebindPhone", HttpMethod.ST_POST_JSON),
    LOGIN("emmoUpms/user/login", HttpMethod.ST_POST_JSON),
    AUTH_LOGIN_WX("emmoUpms/user/authLogin", HttpMethod.ST_POST_JSON),
    /**
     * Shares its path with AUTH_LOGIN_WX, as GOODS_LIST_1 and GOODS_LIST_2 share theirs, so only
     * the enum constant tells these requests apart.
     */
    AUTH_LOGIN_QQ("emmoUpms/user/authLogin", HttpMethod.ST_POST_JSON),
    GET_USER("emmoUpms/user/getUser", HttpMethod.ST_POST_JSON),
    EDIT_USER("emmoUpms/user/editUser", HttpMethod.ST_POST_JSON),
    LOGOUT("emmoUpms/user/logout", HttpMethod.ST_POST_JSON),
    GOODS_LIST_1("emmoUpms/goods/listGoods", HttpMethod.ST_POST_JSON),
    GOODS_LIST_2("emmoUpms/goods/listGoods", HttpMethod.ST_POST_JSON),
    CANCEL_USER("emmoUpms/user/cancelUser", HttpMethod.ST_POST_JSON),
    RESTORE_PURCHASE("emmoUpms/user/restorePurchase" , HttpMethod.ST_POST_JSON)
    ;

    fun getTxUrl(): String = F.tApiDomain + "/txapi/" + cmd
    fun getStUrl(): String = F.stApiDomain + "/" + cmd

    /**
     * IMAGE_URL with fileId "abc" yields stApiDomain + "/emmoDiary/file/imageView/abc".
     */
    fun getEmAvatarUrl(fileId: String): String = F.stApiDomain + "/emmoDiary/" + cmd + "/" + fileId
}
