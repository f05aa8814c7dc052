/*
 * Describes the ClockIn entity to ObjectBox: database name, entity id 3, its twelve properties
 * with types and column names, and the id property. It also declares the task RelationInfo that
 * ties the taskId property to Task. ClockInCursor reads its property ids from here, and the store
 * creates cursors through __CURSOR_FACTORY.
 */
package emmo.smiletodo.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "ClockIn".
 */
public final class ClockIn_ implements EntityInfo<ClockIn> {

    public static final String __DB_NAME = "ClockIn";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "ClockIn";

    @SuppressWarnings("hiding")
    public static final Class<ClockIn> __ENTITY_CLASS = ClockIn.class;

    @SuppressWarnings("hiding")
    public static final CursorFactory<ClockIn> __CURSOR_FACTORY = new ClockInCursor.Factory();

    @SuppressWarnings("hiding")
    static final ClockInIdGetter __ID_GETTER = new ClockInIdGetter();

    public final static ClockIn_ __INSTANCE = new ClockIn_();

    public final static Property<ClockIn> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ids, the third argument, do not follow list order, e.g. clockDate sits at position
     * 1 but has id 13; ClockInCursor writes by id, so the id is what ties a value to its column.
     */
    public final static Property<ClockIn> clockDate = new Property<>(__INSTANCE, 1, 13, long.class, "clockDate", false, "clock_date");

    public final static Property<ClockIn> count = new Property<>(__INSTANCE, 2, 5, int.class, "count");

    /**
     * The field date is stored under the column name task_date.
     */
    public final static Property<ClockIn> date = new Property<>(__INSTANCE, 3, 19, long.class, "date", false, "task_date");

    public final static Property<ClockIn> dateYMD = new Property<>(__INSTANCE, 4, 20, String.class, "dateYMD");

    public final static Property<ClockIn> done = new Property<>(__INSTANCE, 5, 7, boolean.class, "done");

    public final static Property<ClockIn> medias = new Property<>(__INSTANCE, 6, 8, String.class, "medias");

    public final static Property<ClockIn> note = new Property<>(__INSTANCE, 7, 9, String.class, "note");

    public final static Property<ClockIn> noteUpdateTime = new Property<>(__INSTANCE, 8, 14, long.class, "noteUpdateTime", false, "note_update_time");

    public final static Property<ClockIn> createDate = new Property<>(__INSTANCE, 9, 11, long.class, "createDate", false, "create_date");

    public final static Property<ClockIn> changeDate = new Property<>(__INSTANCE, 10, 12, long.class, "changeDate", false, "change_dDate");

    /**
     * A plain long holding the related Task's id; the task relation below uses it as its target id
     * property.
     */
    public final static Property<ClockIn> taskId = new Property<>(__INSTANCE, 11, 15, long.class, "taskId");

    /**
     * Listed in position order 0 to 11, matching each property's second argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ClockIn>[] __ALL_PROPERTIES = new Property[]{
            id,
            clockDate,
            count,
            date,
            dateYMD,
            done,
            medias,
            note,
            noteUpdateTime,
            createDate,
            changeDate,
            taskId
    };

    public final static Property<ClockIn> __ID_PROPERTY = id;

    /**
     * Links ClockIn to Task through taskId; the getter returns the entity's task field so the
     * store can reach the ToOne of any ClockIn.
     */
    public final static RelationInfo<ClockIn, Task> task =
            new RelationInfo<>(__INSTANCE, Task_.__INSTANCE, taskId,
            new ToOneGetter<ClockIn, Task>() {
                @Override
                public ToOne<Task> getToOne(ClockIn entity) {
                    return entity.task;
                }
            });

    @Override
    public Class<ClockIn> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ClockIn";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID.
        return 3;
    }

    @Override
    public Property<ClockIn>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ClockIn> getIdProperty() {
        return __ID_PROPERTY;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IdGetter<ClockIn> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ClockIn> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ClockIn";
    }

    @SuppressWarnings("unchecked")
    static final class ClockInIdGetter implements IdGetter<ClockIn> {

        @Override
        public long getId(ClockIn object) {
            // Used by ClockInCursor.getId.
            return object.getId();
        }
    }

}
