/*
 * Builds a themed bubble popup menu with four actions for one ClockIn. The click handlers capture
 * the constructor arguments, so each button reports that same clockIn to the listener and then
 * dismisses the popup. Only the reset action also passes along taskType and position, unchanged.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.view.happybubble.Auto
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class TaskMenuDialog(context: Context, clockIn: ClockIn, taskType: Int, position: Int, listener: OnTaskMenuListener) : BubbleDialog(context) {

    init {

        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()

        // Radii and arrow width are given in dp and converted to pixels, so the shape keeps its
        // size across screen densities; the fill is the theme color lightened by 0.1.
        val bubbleLayout = BubbleLayout(context).apply {
            setBubbleRadius(Util.dpToPx(context, 26f))
            setLookWidth(Util.dpToPx(context, 16f))
            setArrowDownLeftRadius(Util.dpToPx(context, 8f))
            setArrowDownRightRadius(Util.dpToPx(context, 8f))
            setArrowTopLeftRadius(Util.dpToPx(context, 5f))
            setArrowTopRightRadius(Util.dpToPx(context, 5f))
            setBubbleColor(PrefSet.mThemeOp.lighten(0.1F))
        }
        setBubbleLayout(bubbleLayout)

        val view = LayoutInflater.from(context).inflate(R.layout.task_menu, null)
        // Every handler calls the listener first and dismisses afterwards, so the listener runs
        // while the popup is still showing.
        view.findViewById<TextView>(R.id.task_menu_btn_write_not).setOnClickListener {
            listener.onTaskWriteNote(clockIn)
            dismiss()
        }
        view.findViewById<TextView>(R.id.task_menu_btn_edit).setOnClickListener {
            listener.onTaskEdit(clockIn)
            dismiss()
        }
        view.findViewById<TextView>(R.id.task_menu_btn_reset).setOnClickListener {
            listener.onTaskReset(clockIn, taskType, position)
            dismiss()
        }
        view.findViewById<TextView>(R.id.task_menu_btn_delete).setOnClickListener {
            listener.onTaskDelete(clockIn)
            dismiss()
        }

        setOffsetX(0)
        setBubbleContentView(view)
    }


    interface OnTaskMenuListener{

        fun onTaskWriteNote(clockIn: ClockIn)

        fun onTaskEdit(clockIn: ClockIn)

        /**
         * taskType and position are handed through from the constructor without being read
         * anywhere in this class.
         */
        fun onTaskReset(clockIn: ClockIn, taskType: Int, position: Int)

        fun onTaskDelete(clockIn: ClockIn)

    }

}
