/*
 * Holds the 200 ms duration shared by the view animation extensions.
 */
package emmo.app.common.expand

class CRAnimatorExpand {
    companion object {
        const val BEAUTY_DIALOG_ANIM_DURATION = 200L
    }
}
