/*
 * Stores and queries daily check-in records for tasks in ObjectBox, and lets them be passed
 * between Android components as Parcelables. Each record points to its Task through a ToOne
 * relation, and taskId holds that task's id. The companion object serves as the Parcelable creator
 * and as the place for every query. Queries that span all tasks link to Task and drop tasks that
 * are deleted or whose state is not 0. Per-task queries filter only on taskId. Single-day matches
 * compare the dateYMD string, and period matches compare the date millisecond field.
 */
package emmo.smiletodo.app.model

import android.os.Parcel
import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.reflect.TypeToken

import emmo.smiletodo.app.F
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.ObjectBox
import emmo.smiletodo.app.util.UuidUtils
import emmo.smiletodo.app.widget.AppWidgetHelper

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.relation.ToOne

import java.util.Calendar
import java.util.Date

/**
 * One check-in of one task, keyed by id. All the time fields default to the moment the object is
 * built, and medias defaults to the JSON of an empty list. dateYMD must be written as yyyy-MM-dd
 * for the day queries below to find the record.
 */
@Entity
data class ClockIn(
    @Id
    var id: Long = UuidUtils.getId(),

    var clockDate: Long = Date().time,

    var count:Int = 0,

    var date: Long = Date().time,

    var dateYMD: String? = "",

    var done: Boolean = false,

    var medias: String? = F.toJson(ArrayList<String?>()),

    var note: String? = "",

    var noteUpdateTime: Long = Date().time,

    var createDate: Long = Date().time,

    var changeDate: Long = Date().time

) : Parcelable, Comparable<ClockIn> {

    /**
     * The per-task queries filter on this field directly instead of going through the task
     * relation, so it has to match task.target's id.
     */
    var taskId: Long = 0

    //外链
    @Transient
    lateinit var __boxStore: BoxStore


    /**
     * This relation is left out of fastjson serialization in both directions, so JSON copies of a
     * ClockIn do not carry their Task.
     */
    @JvmField
    @JSONField(serialize = false, deserialize = false)
    var task: ToOne<Task> = ToOne(this, ClockIn_.task)

    /**
     * Parses the medias JSON string again on every call. Changes to the returned list are not
     * stored until they are passed back through setMediaList.
     */
    fun getMediasList():ArrayList<String>{
        val json = F.fromJson<ArrayList<String>>(
            medias.toString(),
            object : TypeToken<List<String>>() {}.type
        )
        return json
    }

    /**
     * Replaces the whole medias JSON with the encoded list, so callers must pass the complete
     * list, not only the new entries.
     */
    fun setMediaList(mediaList:ArrayList<String>){
        medias = F.toJson(mediaList)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: eleven constructor values,
     * then the task. Any reordering on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
        // The Task comes last because it is written after all the scalar fields, and it needs
        // Task's class loader to be rebuilt.
        task.target = parcel.readParcelable(Task::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(clockDate)
        parcel.writeInt(count)
        parcel.writeLong(date)
        parcel.writeString(dateYMD)
        // A Boolean is carried as one byte: 1 for true, 0 for false. The reading side treats any
        // nonzero byte as true.
        parcel.writeByte(if (done) 1 else 0)
        parcel.writeString(medias)
        parcel.writeString(note)
        parcel.writeLong(noteUpdateTime)
        parcel.writeLong(createDate)
        parcel.writeLong(changeDate)
        // Writes the related Task as a nested Parcelable, so the task travels with the record
        // without a database lookup on the other side.
        parcel.writeParcelable(task.target, flags)
    }

    override fun compareTo(other: ClockIn): Int {
        if ((task.target.rateType == 3) != (other.task.target.rateType == 3)) {
            return if (task.target.rateType == 3) 1 else -1
        }
        if (task.target.rateType == 3){
            var compareTo = other.task.target.level - task.target.level
            if (compareTo == 0){
                compareTo = task.target.todoDate.compareTo(other.task.target.todoDate)
            }
            return compareTo
        }
        var compareTo = task.target.sortIndex - other.task.target.sortIndex
        if (compareTo == 0){
            compareTo = other.task.target.startDate.compareTo(task.target.startDate)
        }
        if (compareTo == 0){
            compareTo = other.task.target.createDate.compareTo(task.target.createDate)
        }
        return compareTo
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it, and it also holds the box
     * helpers and queries.
     */
    companion object CREATOR : Parcelable.Creator<ClockIn> {

        /**
         * Looks up the ClockIn box from the shared ObjectBox store on each call. Every query below
         * starts here.
         */
        fun getBoxFor(): Box<ClockIn> {
            return ObjectBox.boxStore.boxFor()
        }

        override fun createFromParcel(parcel: Parcel): ClockIn {
            return ClockIn(parcel)
        }

        override fun newArray(size: Int): Array<ClockIn?> {
            return arrayOfNulls(size)
        }

        /**
         * put returns the stored id, so a positive value counts as success. Every home-screen
         * widget is refreshed after each save, whatever the result.
         */
        fun addOrUpdate(clockIn: ClockIn): Boolean {
            val result = getBoxFor().put(clockIn) > 0
            AppWidgetHelper.updateAllWidget(F.applicationContext)
            return result
        }

        /** 根据日期查询打卡记录（未删除，任务正常） **/
        fun queryDayClockIn(cal:Calendar): Query<ClockIn> {
            // Each query in this file is built new per call and returned unexecuted or run once,
            // so nothing is shared between calls.
            val query = getBoxFor().query()
            // The link adds conditions on the related Task, so clock-ins whose task is deleted or
            // has a nonzero state drop out of the result.
            query.link(ClockIn_.task)
                .equal(Task_.isDelete, false)
                .equal(Task_.state, 0L)
            // Matches days by the formatted string, not by time range, so the record's dateYMD
            // must use the same yyyy-MM-dd pattern.
            query.equal(ClockIn_.dateYMD, DateUtil.dateToString(cal.time, "yyyy-MM-dd"), QueryBuilder.StringOrder.CASE_SENSITIVE)
            return query.build()
        }

        /**
         * 查询总打卡天数,这里只需要查询count大于等于1的，即正常打卡
         */
        fun queryTotalDay():Int{
            // Remembers days already counted, so several records on the same day count once. For
            // example, records on days A, A and B give 2.
            val ymdList = ArrayList<String?>()
            val query = getBoxFor().query()
            query.link(ClockIn_.task)
                .equal(Task_.isDelete, false)
                .equal(Task_.state, 0L)
            // Only records with count of at least 1 are counted, which skips zero-count entries.
            query.greaterOrEqual(ClockIn_.count,1)

            var totalClockInDays = 0

            for (clockIn in query.build().find()){
                // Records with a null dateYMD are skipped and never counted.
                if (clockIn.dateYMD != null && !ymdList.contains(clockIn.dateYMD)){
                    totalClockInDays ++
                    ymdList.add(clockIn.dateYMD!!)
                }
            }
            return totalClockInDays
        }

       /** 根据日期段查询打卡记录（未删除，任务正常） **/
        fun queryTrackerWeekClockIn(startCal:Calendar,endCal:Calendar): Query<ClockIn> {
            //开始时间
            val calendarStart: Calendar = Calendar.getInstance()
            // Copies the caller's calendar so its time fields stay untouched, then clamps it to
            // 00:00:00.000 of that day.
            calendarStart.setTimeInMillis(startCal.getTimeInMillis());
            calendarStart[Calendar.HOUR_OF_DAY] = calendarStart.getActualMinimum(Calendar.HOUR_OF_DAY)
            calendarStart[Calendar.MINUTE] = calendarStart.getActualMinimum(Calendar.MINUTE)
            calendarStart[Calendar.SECOND] = calendarStart.getActualMinimum(Calendar.SECOND)
            calendarStart[Calendar.MILLISECOND] = calendarStart.getActualMinimum(Calendar.MILLISECOND)
            val startTimeStamp = calendarStart.getTimeInMillis()

            //结束时间
            val calendarEnd: Calendar = Calendar.getInstance()
            calendarEnd.setTimeInMillis(endCal.getTimeInMillis())
            // Clamps the end to 23:59:59.999 of endCal's day, so with the inclusive between below,
            // the last day counts in full.
            calendarEnd[Calendar.HOUR_OF_DAY] = calendarEnd.getActualMaximum(Calendar.HOUR_OF_DAY)
            calendarEnd[Calendar.MINUTE] = calendarEnd.getActualMaximum(Calendar.MINUTE)
            calendarEnd[Calendar.SECOND] = calendarEnd.getActualMaximum(Calendar.SECOND)
            calendarEnd[Calendar.MILLISECOND] = calendarEnd.getActualMaximum(Calendar.MILLISECOND)
            val endTimeStamp = calendarEnd.getTimeInMillis()

            val query = getBoxFor().query()
            query.link(ClockIn_.task)
                .equal(Task_.isDelete, false)
                .equal(Task_.state, 0L)
            // Both bounds are inclusive, so a record stamped at either clamped edge is returned.
            query.between(ClockIn_.date, startTimeStamp, endTimeStamp)
            // For an Int count, greater than 0 is the same filter as the at-least-1 rule in
            // queryTotalDay.
            query.greater(ClockIn_.count,0L)
            return query.build()
        }

        /** 日历统计 查询所有任务选定日期段的打卡数据（未删除，任务正常） **/
        fun queryTrackerMonthClockIn(startCal:Calendar,endCal:Calendar): Query<ClockIn> {
            //开始时间
            val calendarStart: Calendar = Calendar.getInstance()
            // Same start-of-day clamp as the weekly query.
            calendarStart.setTimeInMillis(startCal.getTimeInMillis());
            calendarStart[Calendar.HOUR_OF_DAY] = calendarStart.getActualMinimum(Calendar.HOUR_OF_DAY)
            calendarStart[Calendar.MINUTE] = calendarStart.getActualMinimum(Calendar.MINUTE)
            calendarStart[Calendar.SECOND] = calendarStart.getActualMinimum(Calendar.SECOND)
            calendarStart[Calendar.MILLISECOND] = calendarStart.getActualMinimum(Calendar.MILLISECOND)
            val startTimeStamp = calendarStart.getTimeInMillis()

            //结束时间
            val calendarEnd: Calendar = Calendar.getInstance()
            // Same end-of-day clamp as the weekly query.
            calendarEnd.setTimeInMillis(endCal.getTimeInMillis())
            calendarEnd[Calendar.HOUR_OF_DAY] = calendarEnd.getActualMaximum(Calendar.HOUR_OF_DAY)
            calendarEnd[Calendar.MINUTE] = calendarEnd.getActualMaximum(Calendar.MINUTE)
            calendarEnd[Calendar.SECOND] = calendarEnd.getActualMaximum(Calendar.SECOND)
            calendarEnd[Calendar.MILLISECOND] = calendarEnd.getActualMaximum(Calendar.MILLISECOND)
            val endTimeStamp = calendarEnd.getTimeInMillis()

            val query = getBoxFor().query()
            query.link(ClockIn_.task)
                .equal(Task_.isDelete, false)
                .equal(Task_.state, 0L)
            // Unlike the weekly query, there is no count filter here, so zero-count records for
            // the period are returned as well.
            query.between(ClockIn_.date, startTimeStamp, endTimeStamp)
            return query.build()
        }


        /**
         * 查询日期段单个任务数据
         */
        fun queryTaskClockInWithPeriod(
            task: Task,
            startCal: Calendar,
            endCal: Calendar
        ): Query<ClockIn> {
            //开始时间
            val calendarStart: Calendar = Calendar.getInstance()
            // Start of startCal's day, built the same way as in the tracker queries.
            calendarStart.setTimeInMillis(startCal.getTimeInMillis());
            calendarStart[Calendar.HOUR_OF_DAY] = calendarStart.getActualMinimum(Calendar.HOUR_OF_DAY)
            calendarStart[Calendar.MINUTE] = calendarStart.getActualMinimum(Calendar.MINUTE)
            calendarStart[Calendar.SECOND] = calendarStart.getActualMinimum(Calendar.SECOND)
            calendarStart[Calendar.MILLISECOND] = calendarStart.getActualMinimum(Calendar.MILLISECOND)
            val startTimeStamp = calendarStart.getTimeInMillis()

            //结束时间
            val calendarEnd: Calendar = Calendar.getInstance()
            // End of endCal's day, 23:59:59.999.
            calendarEnd.setTimeInMillis(endCal.getTimeInMillis())
            calendarEnd[Calendar.HOUR_OF_DAY] = calendarEnd.getActualMaximum(Calendar.HOUR_OF_DAY)
            calendarEnd[Calendar.MINUTE] = calendarEnd.getActualMaximum(Calendar.MINUTE)
            calendarEnd[Calendar.SECOND] = calendarEnd.getActualMaximum(Calendar.SECOND)
            calendarEnd[Calendar.MILLISECOND] = calendarEnd.getActualMaximum(Calendar.MILLISECOND)
            val endTimeStamp = calendarEnd.getTimeInMillis()
            // Filters only by taskId and date, so the task's deleted flag and state are not
            // checked here.
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .between(ClockIn_.date, startTimeStamp,endTimeStamp).build()
        }

        /**
         * 查询单个任务某年的打卡数据
         */
        fun queryTaskYearClockIn(
            task: Task,
            cal:Calendar
        ): Query<ClockIn> {
            //开始时间一月一号凌晨
            val calendarStart: Calendar = Calendar.getInstance()
            // Moving to the first month and its first day, then midnight, gives 1 January
            // 00:00:00.000 of cal's year.
            calendarStart.setTimeInMillis(cal.getTimeInMillis());
            calendarStart.set(Calendar.MONTH,calendarStart.getActualMinimum(Calendar.MONTH))
            calendarStart.set(Calendar.DAY_OF_MONTH,calendarStart.getActualMinimum(Calendar.DAY_OF_MONTH))
            calendarStart[Calendar.HOUR_OF_DAY] = calendarStart.getActualMinimum(Calendar.HOUR_OF_DAY)
            calendarStart[Calendar.MINUTE] = calendarStart.getActualMinimum(Calendar.MINUTE)
            calendarStart[Calendar.SECOND] = calendarStart.getActualMinimum(Calendar.SECOND)
            calendarStart[Calendar.MILLISECOND] = calendarStart.getActualMinimum(Calendar.MILLISECOND)
            val startTimeStamp = calendarStart.getTimeInMillis()

            //结束时间十二月31号
            val calendarEnd: Calendar = Calendar.getInstance()
            // Setting the month to its maximum and then the day to that month's largest day gives
            // 31 December 23:59:59.999 of the same year.
            calendarEnd.setTimeInMillis(cal.getTimeInMillis())
            calendarEnd.set(Calendar.MONTH,calendarEnd.getActualMaximum(Calendar.MONTH))
            calendarEnd.set(Calendar.DAY_OF_MONTH,calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
            calendarEnd[Calendar.HOUR_OF_DAY] = calendarEnd.getActualMaximum(Calendar.HOUR_OF_DAY)
            calendarEnd[Calendar.MINUTE] = calendarEnd.getActualMaximum(Calendar.MINUTE)
            calendarEnd[Calendar.SECOND] = calendarEnd.getActualMaximum(Calendar.SECOND)
            calendarEnd[Calendar.MILLISECOND] = calendarEnd.getActualMaximum(Calendar.MILLISECOND)
            val endTimeStamp = calendarEnd.getTimeInMillis()
            // Returns every record of the task in that year, done or not.
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .between(ClockIn_.date, startTimeStamp,endTimeStamp).build()
        }

        /**
         * 查询单个任务指定日期的已完成打卡
         */
        fun queryTaskMonthClockIn(
            task: Task,
            dateYmd:String
        ): MutableList<ClockIn> {
            // Only done records of this task whose dateYMD equals the given string exactly, with a
            // case-sensitive match.
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .equal(ClockIn_.dateYMD, dateYmd, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(ClockIn_.done, true).build().find()
        }

        /**
         * 查询单个任务指定月份的已完成打卡
         */
        fun queryTaskMonthClockIn(
            task: Task,
            cal:Calendar
        ): MutableList<ClockIn> {
            // The range is whatever pair of calendars DateUtil returns for cal's month: index 0 is
            // the lower bound and index 1 the upper bound.
            val startEndOfMonth = DateUtil.getStartEndOfMonth(cal)
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .between(ClockIn_.date,
                    startEndOfMonth[0].getTimeInMillis(),
                    startEndOfMonth[1].getTimeInMillis()
                )
                .equal(ClockIn_.done, true).build().find()
        }

        /**
         * Filters only on the task's deleted flag, so, unlike the other linked queries, tasks with
         * any state are included.
         */
        fun queryDoneClockIn(): Query<ClockIn> {
            val query = getBoxFor().query()
            query.link(ClockIn_.task)
                .equal(Task_.isDelete, false)
            query.equal(ClockIn_.done, true)
            return query.build()
        }

        /**
         * Records with a positive count for one task, newest date first.
         */
        fun queryTaskClockIns(task: Task): Query<ClockIn> {
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .greater(ClockIn_.count,0L).orderDesc(ClockIn_.date).build()
        }

        /**
         * Done records for one task, newest date first.
         */
        fun queryTaskDoneClockIns(task: Task): Query<ClockIn> {
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .equal(ClockIn_.done, true).orderDesc(ClockIn_.date).build()
        }

        /**
         * Returns null when the task has no record for that day. If there are several, only the
         * first one found is returned.
         */
        fun queryClockInByTask(task: Task,cal:Calendar): ClockIn? {
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .equal(ClockIn_.dateYMD, DateUtil.dateToString(cal.time, "yyyy-MM-dd"), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
        }

        /** 查找本周完成数量 */
        fun queryWeekDoneCnt(task: Task, cal: Calendar): Long {
            // Counts done records inside the week range from DateUtil without loading them, using
            // count() rather than find().
            val startEndOfWeek = DateUtil.getStartEndOfWeek(cal)
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .between(ClockIn_.date,
                    startEndOfWeek[0].getTimeInMillis(),
                    startEndOfWeek[1].getTimeInMillis()
                )
                .equal(ClockIn_.done, true).build().count()
        }

        /** 查找本月完成数量 */
        fun queryMonthDoneCnt(task: Task, cal: Calendar): Long {
            // Same as the weekly count, but over DateUtil's month range for cal.
            val startEndOfMonth = DateUtil.getStartEndOfMonth(cal)
            return getBoxFor().query()
                .equal(ClockIn_.taskId, task.id)
                .between(
                    ClockIn_.date,
                    startEndOfMonth[0].getTimeInMillis(),
                    startEndOfMonth[1].getTimeInMillis()
                )
                .equal(ClockIn_.done, true).build().count()
        }

        /**
         * 查询指定日期打卡数据，任务正常
         * */
        fun queryDayClockInList(cal: Calendar): MutableList<ClockIn> {
            // Combines the day-string match, the live-task filter and a positive count, and lists
            // records by ascending clockDate, earliest check-in first.
            val query = getBoxFor()
                .query()
            query.link(ClockIn_.task)
                .equal(Task_.isDelete, false)
                .equal(Task_.state, 0L)
            query.equal(ClockIn_.dateYMD, DateUtil.dateToString(cal.time, "yyyy-MM-dd"), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .greater(ClockIn_.count,0L)
                .order(ClockIn_.clockDate)
            return query.build().find()
        }

        /**
         * Adds the record to the task's clockIns collection and saves the task, so the record is
         * stored through the task and not through addOrUpdate here.
         */
        fun addClockIn(task: Task,clockIn: ClockIn){
            task.clockIns.add(clockIn)
            Task.addOrUpdate(task)
        }
    }
}
