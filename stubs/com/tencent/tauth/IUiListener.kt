// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, a sign-in service, not served): the
// callbacks of a sign-in request.
package com.tencent.tauth

interface IUiListener {
    fun onComplete(response: Any?)

    fun onError(error: UiError?)

    fun onCancel()

    fun onWarning(code: Int)
}
