/*
 * Task is a stored ObjectBox entity that can also be passed between Android components as a
 * Parcelable. Its companion holds the data access: saving, soft deletion, and the queries that
 * screens and widgets run. Every query skips rows whose isDelete flag is set. rateType 3 marks
 * dated items read by queryDayTodo, while the habit queries take every other rateType. Alarms are
 * scheduled per task through AlarmManagerUtil or per attached DtNotice.
 */
package emmo.smiletodo.app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField

import emmo.smiletodo.app.F
import emmo.smiletodo.app.util.AlarmManagerUtil
import emmo.smiletodo.app.util.ObjectBox
import emmo.smiletodo.app.util.UuidUtils
import emmo.smiletodo.app.widget.AppWidgetHelper

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.relation.ToMany

import java.util.Calendar
import java.util.Date

/**
 * With assignable ids, ObjectBox keeps the id from UuidUtils.getId() instead of assigning one, so
 * a put inserts or updates by that id. The Date().time defaults are evaluated separately for each
 * new instance.
 */
@Entity
data class Task (
    @Id(assignable = true)
    var id : Long = UuidUtils.getId(),

    var name : String ?= "",

    var colorString : String ?= "#F36257",

    var type : Int = 0,

    var targetCount : Int = 0,

    var rateType : Int = 0,

    var frequency : String? ="",

    var daysOfTarget : Int = 0,

    var startDate : Long = Date().time,

    var sortIndex : Int = 0,

    var level : Int = 1,

    var todoDate : Long = Date().time,

    var todoTime : Long = Date().time,

    var todoTimeEnable : Boolean = false,

    var todoNoticeEnable : Boolean = false,

    var autoNote : Boolean = false,

    var words : String ?= "",

    var state : Int = 0,

    var createDate : Long = Date().time,

    var updateDate : Long = Date().time,

    var isDelete: Boolean = false

    ) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, with booleans stored as one
     * byte each, so any field change must be mirrored in both places. The notices, clockIns and
     * __boxStore fields are not carried, so a copy built from a parcel starts with fresh
     * relations.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Must stay in step with the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(colorString)
        parcel.writeInt(type)
        parcel.writeInt(targetCount)
        parcel.writeInt(rateType)
        parcel.writeString(frequency)
        parcel.writeInt(daysOfTarget)
        parcel.writeLong(startDate)
        parcel.writeInt(sortIndex)
        parcel.writeInt(level)
        parcel.writeLong(todoDate)
        parcel.writeLong(todoTime)
        parcel.writeByte(if (todoTimeEnable) 1 else 0)
        parcel.writeByte(if (todoNoticeEnable) 1 else 0)
        parcel.writeByte(if (autoNote) 1 else 0)
        parcel.writeString(words)
        parcel.writeInt(state)
        parcel.writeLong(createDate)
        parcel.writeLong(updateDate)
        parcel.writeByte(if (isDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is both the Parcelable creator and the holder of the data-access helpers.
     */
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }

        /**
         * Each call looks the box up again on the shared ObjectBox.boxStore.
         */
        fun getBoxFor() : Box<Task> {
            return ObjectBox.boxStore.boxFor(Task::class.java)
        }

        /**
         * put returns the stored id, so a value above zero counts as success. Widgets are
         * refreshed after every single-task save, but the list variant below does not refresh
         * them.
         */
        fun addOrUpdate(task: Task):Boolean {
            val result = getBoxFor().put(task)>0
            AppWidgetHelper.updateAllWidget(F.applicationContext);
            return result
        }

        fun addOrUpdate(taskList: List<Task>) {
            getBoxFor().put(taskList)
        }

        /**
         * attach binds the task to the box so its backlinked notices can be read and saved. Stored
         * notices missing from the new list are deleted, matching ones are updated in place, and
         * new ones are added. The final put writes the task together with the relation changes.
         * Matching depends on DtNotice equality, and this path does not refresh widgets.
         */
        fun addOrUpdate(task: Task, notices: List<DtNotice>): Boolean {
            getBoxFor().attach(task)
            if(task.notices.isEmpty()) {
                task.notices.addAll(notices)
            }else{
                task.notices.forEach{
                    if(!notices.contains(it)){
                        DtNotice.delete(it)
                    }
                }
                notices.forEach {
                    if(task.notices.contains(it)) DtNotice.addOrUpdate(it)
                    else task.notices.add(it)
                }
            }
            return getBoxFor().put(task)>0
        }

        /**
         * Soft delete: the row stays stored, but every query here filters it out. Widgets refresh
         * because the save goes through addOrUpdate.
         */
        fun delete(task: Task):Boolean {
            task.isDelete = true
            return addOrUpdate(task)
        }

        /**
         * Bounds span the calendar's whole day in the default time zone. For example, 15:30 gives
         * 00:00:00.000 through 23:59:59.999, and between includes both ends. Higher level sorts
         * first, then ascending sortIndex. The Query is returned unrun, so the caller finds or
         * subscribes.
         */
        fun queryDayTodo(calendar: Calendar):Query<Task> {
            val dayBegin = Calendar.getInstance().apply {
                timeInMillis = calendar.timeInMillis
                set(Calendar.HOUR_OF_DAY,getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE,getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND,getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND,getActualMinimum(Calendar.MILLISECOND))
            }.timeInMillis
            val dayEnd = Calendar.getInstance().apply {
                timeInMillis = calendar.timeInMillis
                set(Calendar.HOUR_OF_DAY,getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE,getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND,getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND,getActualMaximum(Calendar.MILLISECOND))
            }.timeInMillis
            return getBoxFor().query {
                equal(Task_.isDelete, false)
                equal(Task_.rateType, 3)
                between(Task_.todoDate, dayBegin, dayEnd)
                orderDesc(Task_.level)
                order(Task_.sortIndex)
            }
        }

        /**
         * Only the end of the given day matters, so a task whose startDate falls later that same
         * day still qualifies.
         */
        fun queryDayHabit(calendar: Calendar):Query<Task> {
            val dayCalendar = Calendar.getInstance().apply {
                timeInMillis = calendar.timeInMillis
                set(Calendar.HOUR_OF_DAY,getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE,getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND,getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND,getActualMaximum(Calendar.MILLISECOND))
            }
            val todayEnd = dayCalendar.timeInMillis
            // In the weekday condition, DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting
            // 1 and mapping 0 to 7 gives Monday=1 through Sunday=7; a Wednesday (4) searches for
            // "3". The contains check is a substring match on frequency. rateType 1 and 2 rows
            // pass regardless of weekday.
            return getBoxFor().query {
                equal(Task_.isDelete, false)
                notEqual(Task_.rateType, 3)
                lessOrEqual(Task_.startDate, todayEnd)
                equal(Task_.state, 0)
                // frequency stores weekdays as 1 (Monday) .. 7 (Sunday)
                equal(Task_.rateType, 0).and().contains(Task_.frequency, (dayCalendar.get(Calendar.DAY_OF_WEEK)-1).let{i ->if(i!=0) i else 7}.toString(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .or().equal(Task_.rateType, 1).or().equal(Task_.rateType, 2)
                order(Task_.sortIndex)
                orderDesc(Task_.createDate)
            }
        }

        /**
         * Returns null when no row has this id or the row is soft-deleted.
         */
        fun queryTaskById(id: Long): Task? {
            return getBoxFor().query {
                equal(Task_.isDelete, false)
                equal(Task_.id, id)
            }.findFirst()
        }

        /**
         * Same filter as queryTaskById, but returned as a Query so callers can re-run or observe
         * it.
         */
        fun queryTaskWithId(id: Long): Query<Task> {
            return getBoxFor().query {
                equal(Task_.isDelete, false)
                equal(Task_.id, id)
            }
        }

        /**
         * Includes every state and start date, unlike the per-day queries.
         */
        fun queryHabits(): Query<Task> {
            return getBoxFor().query {
                equal(Task_.isDelete, false)
                notEqual(Task_.rateType, 3)
                order(Task_.sortIndex)
                orderDesc(Task_.createDate)
            }
        }

        /**
         * Counts non-deleted rows of every rateType, rateType 3 included.
         */
        fun queryTaskCnt(): Long {
            return getBoxFor().query{
                equal(Task_.isDelete, false)
            }.count()
        }

        /**
         * state 1 rows are the ones excluded by queryDayHabit and queryTrackerHabits.
         */
        fun querySuspendedHabits(): Query<Task> {
            return getBoxFor().query {
                equal(Task_.isDelete, false)
                notEqual(Task_.rateType, 3)
                equal(Task_.state, 1)
                order(Task_.sortIndex)
                orderDesc(Task_.createDate)
            }
        }

        /**
         * Same as queryDayHabit, minus the weekday and rateType 0/1/2 conditions.
         */
        fun queryTrackerHabits(calendar: Calendar): Query<Task> {
            val todayEnd = Calendar.getInstance().apply {
                timeInMillis = calendar.timeInMillis
                set(Calendar.HOUR_OF_DAY,getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE,getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND,getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND,getActualMaximum(Calendar.MILLISECOND))
            }.timeInMillis
            return getBoxFor().query {
                equal(Task_.isDelete,false)
                notEqual(Task_.rateType,3)
                equal(Task_.state, 0)
                lessOrEqual(Task_.startDate,todayEnd)
                order(Task_.sortIndex)
                orderDesc(Task_.createDate)
            }
        }
    }

    /**
     * Transient, so it is neither stored as a property nor parceled.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Backlink: the stored link lives on DtNotice, and this side is excluded from JSON
     * serialization.
     */
    @JvmField
    @JSONField(serialize = false)
    @Backlink
    var notices: ToMany<DtNotice> = ToMany(this, Task_.notices)

    /**
     * Read through the backlink from ClockIn, the same way notices are, and kept out of JSON.
     */
    @JvmField
    @JSONField(serialize = false)
    @Backlink
    var clockIns: ToMany<ClockIn> = ToMany(this, Task_.clockIns)

    fun startAlarm(context: Context){
        if(rateType!=3){
            notices.forEach{
                if (it.isOn) it.startAlarm(context)
            }
        }else if (todoNoticeEnable){
            AlarmManagerUtil.setAlarm(context, 1,0, Calendar.getInstance().apply {
                if(todoTimeEnable) timeInMillis = todoTime
                else timeInMillis = todoDate
            },id,0, name, 2)
        }
    }

    fun cancelAlarm(context: Context){
        if(rateType!=3){
            notices.forEach{
                it.cancelAlarm(context)
            }
        }else{
            AlarmManagerUtil.cancelAlarm(context, id)
        }
    }

}
