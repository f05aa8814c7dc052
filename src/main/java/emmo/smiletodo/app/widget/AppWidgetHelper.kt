/*
 * Draws today's tasks onto three home-screen widget layouts, and updates a task's record when one
 * of its slots is tapped. Each updateWidgetN loads today's to-dos followed by habits, turns them
 * into ClockIn records through setUpClockInData, fills a fixed number of slots (3, 6 or 12) in a
 * RemoteViews and pushes it to its provider. Each slot's tap control sends an ACTION_UPDATE_DB
 * broadcast to AppWidget1 that carries the slot's ClockIn. switchClockInState is the matching
 * write path: it changes count and done, saves the ClockIn and its Task, and redraws all three
 * widgets. Building a widget can insert rows, so a refresh also writes to the database.
 */
package emmo.smiletodo.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.DrawableUtils

import java.util.Calendar
import java.util.Date

object AppWidgetHelper {
    /**
     * getPendingIntent sets this action on every slot intent, so a receiver has to compare against
     * this exact string to tell slot taps apart from other widget broadcasts.
     */
    const val ACTION_UPDATE_DB = "emmo.smiletodo.app.UPDATE_DB"

    /**
     * Each call below queries the database and runs setUpClockInData again, so the first call
     * creates any missing ClockIns and the next two find them already saved.
     */
    fun updateAllWidget(context: Context) {
        updateWidget1(context)
        updateWidget2(context)
        updateWidget3(context)
    }

    /**
     * 更新AppWidget1
     */
    fun updateWidget1(context: Context) {
        // find() returns a mutable list here, so the habits are appended after the to-dos. This
        // order decides which tasks get the first slots, and which are dropped when there are more
        // tasks than slots.
        val taskList = Task.queryDayTodo(Calendar.getInstance()).find().apply {
            addAll(Task.queryDayHabit(Calendar.getInstance()).find())
        }
        // This call can insert ClockIn rows for shown tasks that have none today. It can also
        // leave out weekly or monthly habits that have already met their target, so the list may
        // be shorter than taskList.
        val clockInList = setUpClockInData(taskList)
        val remoteView = RemoteViews(context.packageName, R.layout.app_widget_layout_1)
        // Create an Intent to launch WelcomeActivity
        val intent = Intent(context, WelcomeActivity::class.java)
        // Request code 0 and FLAG_UPDATE_CURRENT make all three widgets share one PendingIntent
        // for opening WelcomeActivity from the content area.
        remoteView.setOnClickPendingIntent(
            R.id.app_widget_1_ll_content,
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // The five arrays are parallel: index i names the views of slot i in every array. They
        // must keep the same length and the same slot order, because the loop indexes all five by
        // the same i.
        val bgList = intArrayOf(
            R.id.app_widget_1_bg_1,
            R.id.app_widget_1_bg_2,
            R.id.app_widget_1_bg_3
        )
        val lumpList = intArrayOf(
            R.id.app_widget_1_lump_1,
            R.id.app_widget_1_lump_2,
            R.id.app_widget_1_lump_3
        )
        val nameList = intArrayOf(
            R.id.app_widget_1_tv_name_1,
            R.id.app_widget_1_tv_name_2,
            R.id.app_widget_1_tv_name_3
        )
        val cntList = intArrayOf(
            R.id.app_widget_1_tv_cnt_1,
            R.id.app_widget_1_tv_cnt_2,
            R.id.app_widget_1_tv_cnt_3
        )
        val doneList = intArrayOf(
            R.id.app_widget_1_img_done_1,
            R.id.app_widget_1_img_done_2,
            R.id.app_widget_1_img_done_3
        )
        // With 2 ClockIns, slots 0 and 1 are filled and slot 2 is blanked in the else branch. With
        // 5 ClockIns, only the first 3 are shown.
        for (i in 0 until cntList.size) {
            // The size check stops list indexing past the end when there are fewer ClockIns than
            // slots.
            if (clockInList.size > i && clockInList[i] != null) {
                // Draws the wide rounded background in the task's colour, sized from dimension
                // resources. Color.parseColor throws IllegalArgumentException if colorString is
                // not a valid colour, and that stops the whole widget update.
                remoteView.setImageViewBitmap(
                    bgList[i],
                    DrawableUtils.drawableToBitmap(
                        DrawableUtils.roundShapeDrawable(
                            Color.parseColor(clockInList[i].task.target.colorString), 80,
                            context.resources.getDimensionPixelSize(R.dimen.x300),
                            context.resources.getDimensionPixelSize(R.dimen.y68),
                            context.resources.getDimensionPixelSize(R.dimen.x18)
                        )
                    )
                )
                // The background and the lump below always get opposite visibilities: a done slot
                // shows only the background, and an open slot shows only the small lump.
                remoteView.setViewVisibility(
                    bgList[i],
                    if (clockInList[i].done) View.VISIBLE else View.GONE
                )
                // Draws the small rounded marker in the same colour, also sized from dimension
                // resources.
                remoteView.setImageViewBitmap(
                    lumpList[i],
                    DrawableUtils.drawableToBitmap(
                        DrawableUtils.roundShapeDrawable(
                            Color.parseColor(clockInList[i].task.target.colorString), 80,
                            context.resources.getDimensionPixelSize(R.dimen.x9),
                            context.resources.getDimensionPixelSize(R.dimen.y45),
                            context.resources.getDimensionPixelSize(R.dimen.x8)
                        )
                    )
                )
                remoteView.setViewVisibility(
                    lumpList[i],
                    if (clockInList[i].done) View.GONE else View.VISIBLE
                )
                remoteView.setTextViewText(nameList[i], clockInList[i].task.target.name)
                // A type 1 task is counted. Its count text is shown and is the tap target; for
                // example, count 3 is shown as "+3". Every other type shows the done image as a
                // check box instead.
                if (clockInList[i].task.target.type == 1) {
                    remoteView.setViewVisibility(cntList[i], View.VISIBLE)
                    remoteView.setTextViewText(cntList[i], "+${clockInList[i].count}")
                    remoteView.setViewVisibility(doneList[i], View.GONE)
                    // The tap sends this slot's ClockIn back to switchClockInState through the
                    // broadcast set up in getPendingIntent.
                    remoteView.setOnClickPendingIntent(
                        cntList[i],
                        getPendingIntent(context, i, clockInList[i])
                    )
                } else {
                    remoteView.setViewVisibility(cntList[i], View.GONE)
                    remoteView.setViewVisibility(doneList[i], View.VISIBLE)
                    // The image turns red once done is true; otherwise it shows the empty box.
                    remoteView.setImageViewResource(
                        doneList[i],
                        if (clockInList[i].done) R.mipmap.img_done_rect_red else R.mipmap.imv_rect
                    )
                    remoteView.setOnClickPendingIntent(
                        doneList[i],
                        getPendingIntent(context, i, clockInList[i])
                    )
                }
            } else {
                // For an empty slot every view is hidden and the name is cleared; no click intent
                // is set for it.
                remoteView.setViewVisibility(bgList[i], View.GONE)
                remoteView.setViewVisibility(lumpList[i], View.GONE)
                remoteView.setTextViewText(nameList[i], "")
                remoteView.setViewVisibility(cntList[i], View.GONE)
                remoteView.setViewVisibility(doneList[i], View.GONE)
            }
        }
        // Updating by ComponentName applies this RemoteViews to every placed instance of
        // AppWidget1.
        val appWidget = ComponentName(context, AppWidget1::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidget, remoteView)
    }

    /**
     * 获取pendingIntent
     */
    private fun getPendingIntent(context: Context, pos: Int, clockIn: ClockIn): PendingIntent {
        // Slot taps from all three widgets are sent to AppWidget1, whichever widget was tapped.
        val intent = Intent(context, AppWidget1::class.java)
        intent.action = ACTION_UPDATE_DB
        // The whole ClockIn goes in as one extra under "clock_in_data", and the receiver must read
        // it back under the same key.
        intent.putExtra("clock_in_data", clockIn)
        // Request code pos + 1234 gives slot 0 the code 1234 and slot 11 the code 1245, so
        // different slots get separate PendingIntents. The same slot index in all three widgets
        // shares one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extra with the latest one
        // built. This stays consistent because every widget builds from the same ordered list, so
        // slot i holds the same ClockIn in each widget.
        return PendingIntent.getBroadcast(
            context, pos + 1234,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 更新AppWidget2
     */
    fun updateWidget2(context: Context) {
        // Same steps as updateWidget1, with six slots on app_widget_layout_2. Its slot intents
        // also target AppWidget1.
        val taskList = Task.queryDayTodo(Calendar.getInstance()).find().apply {
            addAll(Task.queryDayHabit(Calendar.getInstance()).find())
        }
        val clockInList = setUpClockInData(taskList)
        val remoteView = RemoteViews(context.packageName, R.layout.app_widget_layout_2)
        // Create an Intent to launch WelcomeActivity
        val intent = Intent(context, WelcomeActivity::class.java)
        remoteView.setOnClickPendingIntent(
            R.id.app_widget_2_ll_content,
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // Six-slot parallel arrays; the same rules on length and order apply.
        val bgList = intArrayOf(
            R.id.app_widget_2_bg_1,
            R.id.app_widget_2_bg_2,
            R.id.app_widget_2_bg_3,
            R.id.app_widget_2_bg_4,
            R.id.app_widget_2_bg_5,
            R.id.app_widget_2_bg_6
        )
        val lumpList = intArrayOf(
            R.id.app_widget_2_lump_1,
            R.id.app_widget_2_lump_2,
            R.id.app_widget_2_lump_3,
            R.id.app_widget_2_lump_4,
            R.id.app_widget_2_lump_5,
            R.id.app_widget_2_lump_6
        )
        val nameList = intArrayOf(
            R.id.app_widget_2_tv_name_1,
            R.id.app_widget_2_tv_name_2,
            R.id.app_widget_2_tv_name_3,
            R.id.app_widget_2_tv_name_4,
            R.id.app_widget_2_tv_name_5,
            R.id.app_widget_2_tv_name_6
        )
        val cntList = intArrayOf(
            R.id.app_widget_2_tv_cnt_1,
            R.id.app_widget_2_tv_cnt_2,
            R.id.app_widget_2_tv_cnt_3,
            R.id.app_widget_2_tv_cnt_4,
            R.id.app_widget_2_tv_cnt_5,
            R.id.app_widget_2_tv_cnt_6
        )
        val doneList = intArrayOf(
            R.id.app_widget_2_img_done_1,
            R.id.app_widget_2_img_done_2,
            R.id.app_widget_2_img_done_3,
            R.id.app_widget_2_img_done_4,
            R.id.app_widget_2_img_done_5,
            R.id.app_widget_2_img_done_6
        )
        // With 8 ClockIns, the first 6 appear here. The other two are not on this widget, but
        // their rows still exist.
        for (i in 0 until cntList.size) {
            if (clockInList.size > i && clockInList[i] != null) {
                remoteView.setImageViewBitmap(
                    bgList[i],
                    DrawableUtils.drawableToBitmap(
                        DrawableUtils.roundShapeDrawable(
                            Color.parseColor(clockInList[i].task.target.colorString), 80,
                            context.resources.getDimensionPixelSize(R.dimen.x300),
                            context.resources.getDimensionPixelSize(R.dimen.y68),
                            context.resources.getDimensionPixelSize(R.dimen.x18)
                        )
                    )
                )
                remoteView.setViewVisibility(
                    bgList[i],
                    if (clockInList[i].done) View.VISIBLE else View.GONE
                )
                remoteView.setImageViewBitmap(
                    lumpList[i],
                    DrawableUtils.drawableToBitmap(
                        DrawableUtils.roundShapeDrawable(
                            Color.parseColor(clockInList[i].task.target.colorString), 80,
                            context.resources.getDimensionPixelSize(R.dimen.x9),
                            context.resources.getDimensionPixelSize(R.dimen.y45),
                            context.resources.getDimensionPixelSize(R.dimen.x8)
                        )
                    )
                )
                remoteView.setViewVisibility(
                    lumpList[i],
                    if (clockInList[i].done) View.GONE else View.VISIBLE
                )
                remoteView.setTextViewText(nameList[i], clockInList[i].task.target.name)
                if (clockInList[i].task.target.type == 1) {
                    remoteView.setViewVisibility(cntList[i], View.VISIBLE)
                    remoteView.setTextViewText(cntList[i], "+${clockInList[i].count}")
                    remoteView.setViewVisibility(doneList[i], View.GONE)
                    remoteView.setOnClickPendingIntent(
                        cntList[i],
                        getPendingIntent(context, i, clockInList[i])
                    )
                } else {
                    remoteView.setViewVisibility(cntList[i], View.GONE)
                    remoteView.setViewVisibility(doneList[i], View.VISIBLE)
                    remoteView.setImageViewResource(
                        doneList[i],
                        if (clockInList[i].done) R.mipmap.img_done_rect_red else R.mipmap.imv_rect
                    )
                    remoteView.setOnClickPendingIntent(
                        doneList[i],
                        getPendingIntent(context, i, clockInList[i])
                    )
                }
            } else {
                remoteView.setViewVisibility(bgList[i], View.GONE)
                remoteView.setViewVisibility(lumpList[i], View.GONE)
                remoteView.setTextViewText(nameList[i], "")
                remoteView.setViewVisibility(cntList[i], View.GONE)
                remoteView.setViewVisibility(doneList[i], View.GONE)
            }
        }
        // Pushes the views only to instances of AppWidget2.
        val appWidget = ComponentName(context, AppWidget2::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidget, remoteView)
    }

    /**
     * 更新AppWidget3
     */
    fun updateWidget3(context: Context) {
        // Same steps as updateWidget1, with twelve slots on app_widget_layout_3. Slot indexes up
        // to 11 give broadcast request codes up to 1245.
        val taskList = Task.queryDayTodo(Calendar.getInstance()).find().apply {
            addAll(Task.queryDayHabit(Calendar.getInstance()).find())
        }
        val clockInList = setUpClockInData(taskList)
        val remoteView = RemoteViews(context.packageName, R.layout.app_widget_layout_3)
        // Create an Intent to launch WelcomeActivity
        val intent = Intent(context, WelcomeActivity::class.java)
        remoteView.setOnClickPendingIntent(
            R.id.app_widget_3_ll_content,
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // Twelve-slot parallel arrays, kept in the same order as the slots in the layout.
        val bgList = intArrayOf(
            R.id.app_widget_3_bg_1,
            R.id.app_widget_3_bg_2,
            R.id.app_widget_3_bg_3,
            R.id.app_widget_3_bg_4,
            R.id.app_widget_3_bg_5,
            R.id.app_widget_3_bg_6,
            R.id.app_widget_3_bg_7,
            R.id.app_widget_3_bg_8,
            R.id.app_widget_3_bg_9,
            R.id.app_widget_3_bg_10,
            R.id.app_widget_3_bg_11,
            R.id.app_widget_3_bg_12
        )
        val lumpList = intArrayOf(
            R.id.app_widget_3_lump_1,
            R.id.app_widget_3_lump_2,
            R.id.app_widget_3_lump_3,
            R.id.app_widget_3_lump_4,
            R.id.app_widget_3_lump_5,
            R.id.app_widget_3_lump_6,
            R.id.app_widget_3_lump_7,
            R.id.app_widget_3_lump_8,
            R.id.app_widget_3_lump_9,
            R.id.app_widget_3_lump_10,
            R.id.app_widget_3_lump_11,
            R.id.app_widget_3_lump_12
        )
        val nameList = intArrayOf(
            R.id.app_widget_3_tv_name_1,
            R.id.app_widget_3_tv_name_2,
            R.id.app_widget_3_tv_name_3,
            R.id.app_widget_3_tv_name_4,
            R.id.app_widget_3_tv_name_5,
            R.id.app_widget_3_tv_name_6,
            R.id.app_widget_3_tv_name_7,
            R.id.app_widget_3_tv_name_8,
            R.id.app_widget_3_tv_name_9,
            R.id.app_widget_3_tv_name_10,
            R.id.app_widget_3_tv_name_11,
            R.id.app_widget_3_tv_name_12
        )
        val cntList = intArrayOf(
            R.id.app_widget_3_tv_cnt_1,
            R.id.app_widget_3_tv_cnt_2,
            R.id.app_widget_3_tv_cnt_3,
            R.id.app_widget_3_tv_cnt_4,
            R.id.app_widget_3_tv_cnt_5,
            R.id.app_widget_3_tv_cnt_6,
            R.id.app_widget_3_tv_cnt_7,
            R.id.app_widget_3_tv_cnt_8,
            R.id.app_widget_3_tv_cnt_9,
            R.id.app_widget_3_tv_cnt_10,
            R.id.app_widget_3_tv_cnt_11,
            R.id.app_widget_3_tv_cnt_12
        )
        val doneList = intArrayOf(
            R.id.app_widget_3_img_done_1,
            R.id.app_widget_3_img_done_2,
            R.id.app_widget_3_img_done_3,
            R.id.app_widget_3_img_done_4,
            R.id.app_widget_3_img_done_5,
            R.id.app_widget_3_img_done_6,
            R.id.app_widget_3_img_done_7,
            R.id.app_widget_3_img_done_8,
            R.id.app_widget_3_img_done_9,
            R.id.app_widget_3_img_done_10,
            R.id.app_widget_3_img_done_11,
            R.id.app_widget_3_img_done_12
        )
        // This widget has the most slots; with 12 or fewer ClockIns, every shown task fits.
        for (i in 0 until cntList.size) {
            if (clockInList.size > i && clockInList[i] != null) {
                remoteView.setImageViewBitmap(
                    bgList[i],
                    DrawableUtils.drawableToBitmap(
                        DrawableUtils.roundShapeDrawable(
                            Color.parseColor(clockInList[i].task.target.colorString), 80,
                            context.resources.getDimensionPixelSize(R.dimen.x300),
                            context.resources.getDimensionPixelSize(R.dimen.y68),
                            context.resources.getDimensionPixelSize(R.dimen.x18)
                        )
                    )
                )
                remoteView.setViewVisibility(
                    bgList[i],
                    if (clockInList[i].done) View.VISIBLE else View.GONE
                )
                remoteView.setImageViewBitmap(
                    lumpList[i],
                    DrawableUtils.drawableToBitmap(
                        DrawableUtils.roundShapeDrawable(
                            Color.parseColor(clockInList[i].task.target.colorString), 80,
                            context.resources.getDimensionPixelSize(R.dimen.x9),
                            context.resources.getDimensionPixelSize(R.dimen.y45),
                            context.resources.getDimensionPixelSize(R.dimen.x8)
                        )
                    )
                )
                remoteView.setViewVisibility(
                    lumpList[i],
                    if (clockInList[i].done) View.GONE else View.VISIBLE
                )
                remoteView.setTextViewText(nameList[i], clockInList[i].task.target.name)
                if (clockInList[i].task.target.type == 1) {
                    remoteView.setViewVisibility(cntList[i], View.VISIBLE)
                    remoteView.setTextViewText(cntList[i], "+${clockInList[i].count}")
                    remoteView.setViewVisibility(doneList[i], View.GONE)
                    remoteView.setOnClickPendingIntent(
                        cntList[i],
                        getPendingIntent(context, i, clockInList[i])
                    )
                } else {
                    remoteView.setViewVisibility(cntList[i], View.GONE)
                    remoteView.setViewVisibility(doneList[i], View.VISIBLE)
                    remoteView.setImageViewResource(
                        doneList[i],
                        if (clockInList[i].done) R.mipmap.img_done_rect_red else R.mipmap.imv_rect
                    )
                    remoteView.setOnClickPendingIntent(
                        doneList[i],
                        getPendingIntent(context, i, clockInList[i])
                    )
                }
            } else {
                remoteView.setViewVisibility(bgList[i], View.GONE)
                remoteView.setViewVisibility(lumpList[i], View.GONE)
                remoteView.setTextViewText(nameList[i], "")
                remoteView.setViewVisibility(cntList[i], View.GONE)
                remoteView.setViewVisibility(doneList[i], View.GONE)
            }
        }
        // Pushes the views only to instances of AppWidget3.
        val appWidget = ComponentName(context, AppWidget3::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidget, remoteView)
    }

    /**
     * 更新数据库
     */
    fun switchClockInState(context: Context, clockIn: ClockIn) {
        // The new count and done are first worked out in locals; the ClockIn itself is only
        // changed inside the apply block passed to addOrUpdate.
        var count = clockIn.count
        // The as-cast throws if the ClockIn has no linked task.
        val task = clockIn.task.target as Task
        var done = false
        // Type 0 is a check box: count 0 becomes 1 and is done, and count 1 becomes 0 and is not
        // done. Any other count, such as 2, also becomes 0. Types other than 0 and 1 keep their
        // count and are saved as not done.
        when (task.type) {
            0 -> {
                count = if (count == 0) 1 else 0
                done = count == 1
            }
            // Type 1 adds one per tap, with no upper limit. When targetCount is 0, the first tap
            // makes it done. Otherwise, with targetCount 3, the third tap (count 2 to 3) makes it
            // done.
            1 -> {
                count++
                done = if (task.targetCount == 0) count > 0 else count >= task.targetCount
            }
        }
        // clockDate is set to the tap time on every switch. The Task is saved only when
        // addOrUpdate reports that the ClockIn was saved.
        if (ClockIn.addOrUpdate(clockIn.apply {
            this.count = count
            this.clockDate = Date().time
            this.done = done
        })) {
            Task.addOrUpdate(task)
        }
        // The widgets are redrawn whether or not the save worked, so they show whatever the
        // database now holds.
        updateAllWidget(context)
    }

    /**
     * Builds today's visible ClockIns in task order and saves a new record for any shown task that
     * has none. Refreshing a widget therefore writes to the database. Tasks whose rateType is not
     * 0 to 3 are skipped. A task save refreshes the widgets both from the caller and from the
     * store's subscription thread, so the check and the save run one call at a time; otherwise
     * both calls could add the day's missing row.
     */
    @Synchronized
    private fun setUpClockInData(taskList: List<Task>): List<ClockIn> {
        val data: MutableList<ClockIn> = mutableListOf()
        // One Calendar is used for the whole pass, so every lookup and every new row's clockDate
        // and yyyy-MM-dd dateYMD come from the same instant.
        val calendar = Calendar.getInstance()
        for (task in taskList) {
            var clockIn = ClockIn.queryClockInByTask(task, calendar)
            when (task.rateType) {
                // rateType 0 is always shown. If today's ClockIn is missing, one is created at the
                // current time, linked to the task, and saved.
                0 -> {
                    if (clockIn == null) {
                        clockIn = ClockIn(
                            clockDate = calendar.timeInMillis,
                            dateYMD = DateUtil.longToString(calendar.timeInMillis, "yyyy-MM-dd")
                        ).apply {
                            this.task.target = task
                        }
                        // The result of addOrUpdate is not checked here; the new ClockIn is added
                        // to the list either way.
                        ClockIn.addOrUpdate(clockIn)
                    }
                    data.add(clockIn)
                }
                1 -> {
                    // Weekly target: the task is shown while fewer than daysOfTarget days are done
                    // this week, or when today's record is done. For example, with daysOfTarget 3
                    // and 3 days done, it is shown only if today is one of those days.
                    val doneCnt = ClockIn.queryWeekDoneCnt(task, calendar)
                    if (clockIn?.done == true || doneCnt < task.daysOfTarget) {
                        // A ClockIn is only created for a shown task, so a habit hidden by its met
                        // target gets no row today.
                        if (clockIn == null) {
                            clockIn = ClockIn(
                                clockDate = calendar.timeInMillis,
                                dateYMD = DateUtil.longToString(calendar.timeInMillis, "yyyy-MM-dd")
                            ).apply {
                                this.task.target = task
                            }
                            ClockIn.addOrUpdate(clockIn)
                        }
                        data.add(clockIn)
                    }
                }
                2 -> {
                    // Same rule as rateType 1, counted over the current month with
                    // queryMonthDoneCnt.
                    val doneCnt = ClockIn.queryMonthDoneCnt(task, calendar)
                    if (clockIn?.done == true || doneCnt < task.daysOfTarget) {
                        if (clockIn == null) {
                            clockIn = ClockIn(
                                clockDate = calendar.timeInMillis,
                                dateYMD = DateUtil.longToString(calendar.timeInMillis, "yyyy-MM-dd")
                            ).apply {
                                this.task.target = task
                            }
                            ClockIn.addOrUpdate(clockIn)
                        }
                        data.add(clockIn)
                    }
                }
                // rateType 3 is handled like rateType 0: it is always shown and created if
                // missing.
                3 -> {
                    if (clockIn == null) {
                        clockIn = ClockIn(
                            clockDate = calendar.timeInMillis,
                            dateYMD = DateUtil.longToString(calendar.timeInMillis, "yyyy-MM-dd")
                        ).apply {
                            this.task.target = task
                        }
                        ClockIn.addOrUpdate(clockIn)
                    }
                    data.add(clockIn)
                }
            }
        }
        // The order follows taskList, without the hidden habits; the widgets rely on this order to
        // map tasks to slots.
        return data
    }
}
