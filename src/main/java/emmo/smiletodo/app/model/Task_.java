/*
 * Describes the Task entity to the ObjectBox store. It holds one Property per field with its
 * ordinal, model property id and database name, along with an id reader, the TaskCursor factory
 * and two to-many relations, to ClockIn and to DtNotice. The store reaches all of this through the
 * EntityInfo methods on __INSTANCE, which MyObjectBox registers. TaskCursor reads the property ids
 * from these static fields to label each value it writes.
 */
package emmo.smiletodo.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class Task_ implements EntityInfo<Task> {

    public static final String __DB_NAME = "Task";

    /**
     * Equals the entity id 2 that MyObjectBox.buildEntityTask declares for Task.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Task";

    public static final Class<Task> __ENTITY_CLASS = Task.class;

    public static final CursorFactory<Task> __CURSOR_FACTORY = new TaskCursor.Factory();

    static final TaskIdGetter __ID_GETTER = new TaskIdGetter();

    /**
     * Must stay below the cursor factory and id getter and above the Property fields, because
     * static fields initialise in text order and every Property takes this instance as its owner.
     */
    public final static Task_ __INSTANCE = new Task_();

    /**
     * Ordinals run from 0 in the order of __ALL_PROPERTIES, while property ids come from the
     * model, so the two seldom match; for example, name is ordinal 1 but id 9.
     */
    public final static Property<Task> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * No database name is passed, so the field name doubles as the column name, as it also does
     * for type, frequency, level, words and state.
     */
    public final static Property<Task> name = new Property<>(__INSTANCE, 1, 9, String.class, "name");

    public final static Property<Task> colorString = new Property<>(__INSTANCE, 2, 24, String.class, "colorString", false, "color_string");

    public final static Property<Task> type = new Property<>(__INSTANCE, 3, 19, int.class, "type");

    public final static Property<Task> targetCount = new Property<>(__INSTANCE, 4, 31, int.class, "targetCount", false, "target_count");

    public final static Property<Task> rateType = new Property<>(__INSTANCE, 5, 28, int.class, "rateType", false, "rate_type");

    public final static Property<Task> frequency = new Property<>(__INSTANCE, 6, 6, String.class, "frequency");

    public final static Property<Task> daysOfTarget = new Property<>(__INSTANCE, 7, 26, int.class, "daysOfTarget", false, "days_of_target");

    public final static Property<Task> startDate = new Property<>(__INSTANCE, 8, 30, long.class, "startDate", false, "start_date");

    public final static Property<Task> sortIndex = new Property<>(__INSTANCE, 9, 29, int.class, "sortIndex", false, "sort_index");

    public final static Property<Task> level = new Property<>(__INSTANCE, 10, 8, int.class, "level");

    public final static Property<Task> todoDate = new Property<>(__INSTANCE, 11, 32, long.class, "todoDate", false, "todo_date");

    public final static Property<Task> todoTime = new Property<>(__INSTANCE, 12, 34, long.class, "todoTime", false, "todo_time");

    /**
     * Boolean properties are written as numbers; TaskCursor sends 1 for true and 0 for false.
     */
    public final static Property<Task> todoTimeEnable = new Property<>(__INSTANCE, 13, 35, boolean.class, "todoTimeEnable", false, "todo_time_enable");

    public final static Property<Task> todoNoticeEnable = new Property<>(__INSTANCE, 14, 33, boolean.class, "todoNoticeEnable", false, "todo_notice_enable");

    public final static Property<Task> autoNote = new Property<>(__INSTANCE, 15, 23, boolean.class, "autoNote", false, "auto_note");

    public final static Property<Task> words = new Property<>(__INSTANCE, 16, 21, String.class, "words");

    public final static Property<Task> state = new Property<>(__INSTANCE, 17, 13, int.class, "state");

    public final static Property<Task> createDate = new Property<>(__INSTANCE, 18, 25, long.class, "createDate", false, "create_date");

    public final static Property<Task> updateDate = new Property<>(__INSTANCE, 19, 36, long.class, "updateDate", false, "update_date");

    public final static Property<Task> isDelete = new Property<>(__INSTANCE, 20, 27, boolean.class, "isDelete", false, "is_delete");

    /**
     * Entries follow the ordinals 0 to 20 given above. getAllProperties returns this same array,
     * so every caller shares it.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Task>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        colorString,
        type,
        targetCount,
        rateType,
        frequency,
        daysOfTarget,
        startDate,
        sortIndex,
        level,
        todoDate,
        todoTime,
        todoTimeEnable,
        todoNoticeEnable,
        autoNote,
        words,
        state,
        createDate,
        updateDate,
        isDelete
    };

    public final static Property<Task> __ID_PROPERTY = id;

    /**
     * To-many list of ClockIn objects whose taskId points at a task. Task stores no link of its
     * own, so the list is found through ClockIn_.taskId and each ClockIn's task field.
     */
    public final static RelationInfo<Task, ClockIn> clockIns = new RelationInfo<>(__INSTANCE,
            ClockIn_.__INSTANCE,
            new ToManyGetter<Task, ClockIn>() {
                @Override
                public List<ClockIn> getToMany(Task entity) {
                    return entity.clockIns;
                }
            },
            ClockIn_.taskId,
            new ToOneGetter<ClockIn, Task>() {
                @Override
                public ToOne<Task> getToOne(ClockIn entity) {
                    return entity.task;
                }
            }
    );

    /**
     * Built the same way over DtNotice_.taskId; DtNotice_.task reaches the same taskId from the
     * notice side, so both views read one stored id.
     */
    public final static RelationInfo<Task, DtNotice> notices = new RelationInfo<>(__INSTANCE,
            DtNotice_.__INSTANCE,
            new ToManyGetter<Task, DtNotice>() {
                @Override
                public List<DtNotice> getToMany(Task entity) {
                    return entity.notices;
                }
            },
            DtNotice_.taskId,
            new ToOneGetter<DtNotice, Task>() {
                @Override
                public ToOne<Task> getToOne(DtNotice entity) {
                    return entity.task;
                }
            }
    );

    @SuppressWarnings("unchecked") @Override
    public Class<Task> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Task>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Task> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Task> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Task> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Used by TaskCursor.getId as well as by the store, so both read the key from the entity's
     * getId().
     */
    static final class TaskIdGetter implements IdGetter<Task> {
        @Override
        public long getId(Task object) {
            long __id = object.getId();
            return __id;
        }
    }

}
