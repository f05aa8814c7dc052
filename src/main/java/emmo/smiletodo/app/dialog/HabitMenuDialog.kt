/*
 * Shows a three-action popup for one habit Task (detail, edit, delete) in a bubble with a pointer,
 * built entirely in the constructor. Each button passes the Task reference given at construction
 * to its own listener method and then dismisses the dialog. As a result, one callback fires per
 * tap and the menu does not stay open after a choice.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.view.happybubble.Auto
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class HabitMenuDialog(context: Context, habit: Task, listener: OnHabitMenuListener) :
    BubbleDialog(context) {
    /**
     * Every method receives the same Task the dialog was built with. The caller decides what
     * detail, edit and delete actually do.
     */
    interface OnHabitMenuListener {
        fun onTaskDetail(habit: Task)
        fun onTaskEdit(habit: Task)
        fun onTaskDelete(habit: Task)
    }

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()
        val bubbleLayout = BubbleLayout(context)
        // The bubble uses a 26dp corner radius and a 16dp look width. The down-arrow radii are set
        // to 8dp and the top-arrow radii to 5dp.
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 26f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 16f))
        bubbleLayout.arrowDownLeftRadius = Util.dpToPx(context, 8f)
        bubbleLayout.arrowDownRightRadius = Util.dpToPx(context, 8f)
        bubbleLayout.arrowTopLeftRadius = Util.dpToPx(context, 5f)
        bubbleLayout.arrowTopRightRadius = Util.dpToPx(context, 5f)
        bubbleLayout.bubbleColor = PrefSet.mThemeOp.lighten(0.1f)
        setBubbleLayout(bubbleLayout)

        val menuView =
            LayoutInflater.from(context).inflate(R.layout.habit_menu, null)
        menuView.findViewById<TextView>(R.id.habit_menu_detail).setOnClickListener {
            listener.onTaskDetail(habit)
            dismiss()
        }
        menuView.findViewById<TextView>(R.id.habit_menu_btn_edit).setOnClickListener {
            listener.onTaskEdit(habit)
            dismiss()
        }
        // Delete only notifies the listener and shows no confirmation here, so any confirm step
        // must happen in the caller's onTaskDelete.
        menuView.findViewById<TextView>(R.id.habit_menu_btn_delete).setOnClickListener {
            listener.onTaskDelete(habit)
            dismiss()
        }
        setOffsetX(0)
        setBubbleContentView(menuView)
    }
}
