package emmo.smiletodo.app.model

/**
 * Posted through EventBus with the code WeChat returns after the user agrees to sign in.
 */
class WxLoginEvent(val code: String)
