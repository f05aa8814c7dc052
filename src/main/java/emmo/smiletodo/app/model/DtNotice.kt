/*
 * Defines a stored, parcelable reminder tied to one task, made of a day rule, an hour, a minute
 * and an on flag. It is an ObjectBox entity that links to its Task through a ToOne relation, and
 * its companion object holds the box helpers for saving, deleting and querying reminders whose
 * task is not deleted and has state 0. startAlarm reads the linked task's start date and name,
 * sets the reminder's time on a Calendar, and hands it to AlarmManagerUtil once for each day
 * index. cancelAlarm passes only the id, and startAlarm needs the relation's target to be set.
 */
package emmo.smiletodo.app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import emmo.smiletodo.app.util.AlarmManagerUtil
import emmo.smiletodo.app.util.ObjectBox
import emmo.smiletodo.app.util.UuidUtils
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.query.Query
import io.objectbox.relation.ToOne
import java.util.Calendar
import java.util.Date

/**
 * 任务提醒
 * @param id 主键
 * @param createDate
 * @param dayType 提醒天，0-指定日 1-工作日 2-休息日 3-每天 4-周一 5-周二 6-周三 7-周四 8-周五 9-周六 10-周日
 * @param hour 小时
 * @param min 分钟
 * @param isOn 是否开启
 */
@Entity
data class DtNotice(@Id(assignable = true)
                    var id: Long = UuidUtils.getId(),
                    var createDate: Long = Date().time,
                    var dayType: Int = 0,
                    var hour: Int = 0,
                    var min: Int = 0,
                    var isOn: Boolean = true) : Parcelable {


    /**
     * Holds the id of the linked Task; by ObjectBox's naming rule it backs the task relation
     * below.
     */
    var taskId: Long = 0

    /**
     * 任务
     */
    @JSONField(deserialize = false, serialize = false)
    @JvmField
    var task: ToOne<Task> = ToOne(this, DtNotice_.task)

    /**
     * Marked transient, so it is neither stored nor serialized; ObjectBox uses it so the task
     * relation can resolve its target.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Reads the fields in the same order writeToParcel writes them: id, createDate, dayType, hour,
     * min, isOn as a byte (nonzero means true), then the task.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte()) {
        task.setTarget(parcel.readParcelable(Task.javaClass.classLoader))
    }

    fun hourMin():String{
        // Pads each part to two digits: hour 9 and min 5 give "09:05", while hour 14 and min 30
        // give "14:30".
        return "${if (hour < 10) "0" else ""}$hour:${if (min < 10) "0" else ""}$min"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createDate)
        parcel.writeInt(dayType)
        parcel.writeInt(hour)
        parcel.writeInt(min)
        parcel.writeByte(if (isOn) 1 else 0)
        parcel.writeParcelable(task.target, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Every branch starts from the task's startDate with the hour and minute replaced and passes
     * the same id; only the sixth argument, the day index, varies. A dayType outside 0 to 10
     * matches no branch, so no alarm is set.
     */
    fun startAlarm(context: Context) {
        val task = task.target
        val startDate = task.startDate
        val taskTitle = task.name
        when (dayType) {
            // A fixed day uses index 0, the same index that every day (dayType 3) gets below.
            0 -> {
                val ca = Calendar.getInstance()
                ca.timeInMillis = startDate
                ca.set(Calendar.HOUR_OF_DAY, hour)
                ca.set(Calendar.MINUTE, min)
                AlarmManagerUtil.setAlarm(context,
                                          2,
                                          1,
                                          ca,
                                          id,
                                          0,
                                          taskTitle,
                                          2
                )
            }
            1 -> {
                // 工作日：每个工作日各设一个提醒
                for (item in 1..6 - 1) {
                    val ca = Calendar.getInstance()
                    ca.timeInMillis = startDate
                    ca.set(Calendar.HOUR_OF_DAY, hour)
                    ca.set(Calendar.MINUTE, min)
                    AlarmManagerUtil.setAlarm(context,
                                              2,
                                              1,
                                              ca,
                                              id,
                                              item,
                                              taskTitle,
                                              2)
                }
            }
            // Rest days: Saturday and Sunday, indexes 6 and 7.
            2 -> for (item in 6..7) {
                val ca = Calendar.getInstance()
                ca.timeInMillis = startDate
                ca.set(Calendar.HOUR_OF_DAY, hour)
                ca.set(Calendar.MINUTE, min)
                AlarmManagerUtil.setAlarm(context,
                                          2,
                                          1,
                                          ca,
                                          id,
                                          item,
                                          taskTitle,
                                          2)
            }
            // The index is dayType - 3: every day (3) gives 0, Monday (4) to Sunday (10) give 1 to 7.
            3, 4, 5, 6, 7, 8, 9, 10 -> {
                val ca = Calendar.getInstance()
                ca.timeInMillis = startDate
                ca.set(Calendar.HOUR_OF_DAY, hour)
                ca.set(Calendar.MINUTE, min)
                AlarmManagerUtil.setAlarm(context,
                                          2,
                                          1,
                                          ca,
                                          id,
                                          dayType - 3,
                                          taskTitle,
                                          2)
            }

        }


    }


    /**
     * Passes only the id, which every setAlarm call in startAlarm also used, whatever the day
     * rule.
     */
    fun cancelAlarm(context: Context) {
        AlarmManagerUtil.cancelAlarm(context, id)

    }

    companion object CREATOR : Parcelable.Creator<DtNotice> {
        override fun createFromParcel(parcel: Parcel): DtNotice {
            return DtNotice(parcel)
        }

        override fun newArray(size: Int): Array<DtNotice?> {
            return arrayOfNulls(size)
        }

        /**
         * Fetches the box from the shared ObjectBox store on each call.
         */
        fun getBoxFor(): Box<DtNotice> {
            return ObjectBox.boxStore.boxFor(DtNotice::class.java)
        }

        /**
         * 添加或更新 一条数据
         */
        fun addOrUpdate(notice: DtNotice): Boolean {
            // put inserts or updates by id and returns that id; because the id is assignable, a
            // positive id gives true.
            return getBoxFor().put(notice) > 0L
        }


        /**
         * 添加或更新 多条数据
         */
        fun addOrUpdate(noticeList: List<DtNotice>) {
            getBoxFor().put(noticeList)
        }

        /**
         * 删除一条DtNotice
         */
        fun delete(notice: DtNotice): Boolean {
            return getBoxFor().remove(notice)
        }

        /**
         * Links each reminder to its task and keeps only reminders whose task has isDelete false
         * and state 0; the query is built but not run.
         */
        fun queryAllAvailableNotice(): Query<DtNotice> {
            val builder = getBoxFor().query()
            builder.link(DtNotice_.task)
                    .equal(Task_.isDelete, false)
                    .equal(Task_.state, 0L)
            val query = builder.build()
            return query
        }
    }

    /**
     * Equality and hash use only id, replacing the data class versions, so two copies with
     * different times count as the same reminder in sets and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is DtNotice && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
