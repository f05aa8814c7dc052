/*
 * Intent action names for task notifications and WeChat payment.
 */
package emmo.smiletodo.app.constants

object Action {
    const val TASK_NOTIFY = "android.intent.action.TASK_NOTIFY"
    const val WECHAT_PAY = "emmo.smiletodo.app.WECHAT_PAY"
}
