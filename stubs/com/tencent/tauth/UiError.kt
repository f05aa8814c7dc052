// Stand-in for the QQ open SDK's UiError (com.tencent.tauth, a sign-in service, not served): the error
// a sign-in request reports.
package com.tencent.tauth

class UiError(
    @JvmField val errorCode: Int,
    @JvmField val errorMessage: String?,
    @JvmField val errorDetail: String?
)
