/*
 * Builds the binary model the ObjectBox store opens with, plus a builder that already knows the
 * four entity infos. builder() calls getModel(), which first declares the last used entity, index
 * and relation ids. It then declares each entity with its property ids, type codes, flags and
 * database names, and afterwards registers Card_, ClockIn_, DtNotice_ and Task_. The ids here must
 * agree with those in the entity info classes, such as DtNotice_.__ENTITY_ID 6 and Task_.name's
 * property id 9.
 */
package emmo.smiletodo.app.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Helper class to create database. Call as early as possible, for example in Application
 * {@link #builder()}
 */
public class MyObjectBox {

    /**
     * Returns an unopened builder, so callers can add settings before building the store; each
     * call builds a fresh model.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Card_.__INSTANCE);
        builder.entity(ClockIn_.__INSTANCE);
        builder.entity(DtNotice_.__INSTANCE);
        builder.entity(Task_.__INSTANCE);
        return builder;
    }

    /**
     * The last*Id calls name the highest id and uid already handed out for each kind. Entity 6 is
     * DtNotice below, and index 2 is DtNotice's taskId index. The relation is 0 with uid 0, since
     * only to-one properties link entities here.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(6, 541865051939216320L);
        modelBuilder.lastIndexId(2, 7679547912952479940L);
        modelBuilder.lastRelationId(0, 0L);


        // Each helper closes its entity with entityDone, so the next helper can open a fresh
        // entity builder on the same model.
        buildEntityCard(modelBuilder);
        buildEntityClockIn(modelBuilder);
        buildEntityDtNotice(modelBuilder);
        buildEntityTask(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityCard(ModelBuilder modelBuilder) {
        // The name passed to entity is the database name; it matches the entity info's __DB_NAME,
        // as "DtNotice" does in DtNotice_.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Card");
        // Entity id 5 with its uid; lastPropertyId 8 equals is_delete's id, the highest property
        // id listed for Card.
        entityBuilder.id(5, 620400922080409315L).lastPropertyId(8, 6833791507803829516L);
        // property takes the database name and a type code, and id sets the property id and uid;
        // every entity's id property carries the same flags value 129.
        entityBuilder.property("id", 6).id(1, 4853179588526259467L).flags(129);
        entityBuilder.property("dateStr", 9).id(2, 2543387702272847770L);
        entityBuilder.property("imageUrl", 9).id(3, 2608360800569968808L);
        entityBuilder.property("content", 9).id(4, 5673281519174146943L);
        // secondaryName records the Java field name when the column name differs, so the column
        // my_feel maps to the field myFeel.
        entityBuilder.property("my_feel", 9).id(5, 4718261374547959061L).secondaryName("myFeel");
        entityBuilder.property("create_date", 6).id(6, 1948112885298823005L).secondaryName("createDate");
        entityBuilder.property("update_date", 6).id(7, 3659319953334708000L).secondaryName("updateDate");
        entityBuilder.property("is_delete", 1).id(8, 6833791507803829516L).secondaryName("isDelete");
        entityBuilder.entityDone();
    }

    private static void buildEntityClockIn(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ClockIn");
        // lastPropertyId can sit above every listed id. ClockIn declares 21, but its highest
        // listed id is 20, and ids such as 2, 3 and 4 do not appear at all.
        entityBuilder.id(3, 4474934771935178155L).lastPropertyId(21, 176635105198157933L);
        // ClockIn and DtNotice set entity flags 1, while Card and Task set no entity flags.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5017953586745153087L).flags(129);
        entityBuilder.property("clock_date", 6).id(13, 611474888397821918L).secondaryName("clockDate");
        entityBuilder.property("count", 5).id(5, 6931731387937635429L);
        // The column task_date maps to the Java field date, not to a name spelled like the column.
        entityBuilder.property("task_date", 6).id(19, 8774394698813362389L).secondaryName("date");
        entityBuilder.property("dateYMD", 9).id(20, 2836371321751425322L);
        entityBuilder.property("done", 1).id(7, 8003610254339403330L);
        entityBuilder.property("medias", 9).id(8, 5260989053059897154L);
        entityBuilder.property("note", 9).id(9, 3475223194030744658L);
        entityBuilder.property("note_update_time", 6).id(14, 1282169450248910298L).secondaryName("noteUpdateTime");
        entityBuilder.property("create_date", 6).id(11, 7706914704970698306L).secondaryName("createDate");
        entityBuilder.property("change_dDate", 6).id(12, 6965452173290363365L).secondaryName("changeDate");
        // Relation property to Task; the extra argument names the target entity. Flags 520 are
        // shared with DtNotice's taskId, and indexId 1 is the lower of the two index ids counted
        // by lastIndexId(2, ...).
        entityBuilder.property("taskId", "Task", 11).id(15, 5044221576992377105L).flags(520)
                .indexId(1, 3813545745337961976L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDtNotice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DtNotice");
        // Id 6 and its uid repeat the values given to lastEntityId, since DtNotice carries the
        // highest entity id; lastPropertyId 8 is one above the highest listed id, 7.
        entityBuilder.id(6, 541865051939216320L).lastPropertyId(8, 7640007423535422147L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2324101511477378322L).flags(129);
        entityBuilder.property("create_date", 6).id(2, 606103929534298633L).secondaryName("createDate");
        entityBuilder.property("day_type", 5).id(3, 7856889135678503891L).secondaryName("dayType");
        entityBuilder.property("hour", 5).id(4, 4002788527085071087L);
        entityBuilder.property("min", 5).id(5, 2699851133466450369L);
        entityBuilder.property("is_on", 1).id(6, 4967945959188468202L).secondaryName("isOn");
        // Same shape as ClockIn's taskId; its index id 2 and uid equal lastIndexId, and
        // DtNotice_.taskId uses property id 7 to match.
        entityBuilder.property("taskId", "Task", 11).id(7, 3685670957878426616L).flags(520)
                .indexId(2, 7679547912952479940L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTask(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Task");
        // Entity id 2 matches Task_.__ENTITY_ID; lastPropertyId 36 equals update_date's id, the
        // highest id listed for Task.
        entityBuilder.id(2, 82953048316707814L).lastPropertyId(36, 7400541311073284221L);
        entityBuilder.property("id", 6).id(1, 2584080931763858574L).flags(129);
        // Property ids follow no order here (name is 9, color_string 24, type 19), and Task_ uses
        // the same ids, as Task_.name does with 9.
        entityBuilder.property("name", 9).id(9, 5216614269205683953L);
        entityBuilder.property("color_string", 9).id(24, 6224701638760737949L).secondaryName("colorString");
        entityBuilder.property("type", 5).id(19, 1368204526376904476L);
        entityBuilder.property("target_count", 5).id(31, 3223377577644512290L).secondaryName("targetCount");
        entityBuilder.property("rate_type", 5).id(28, 3364747667011390905L).secondaryName("rateType");
        entityBuilder.property("frequency", 9).id(6, 7576564678685381919L);
        entityBuilder.property("days_of_target", 5).id(26, 495892419417850769L).secondaryName("daysOfTarget");
        entityBuilder.property("start_date", 6).id(30, 9088786529532877805L).secondaryName("startDate");
        entityBuilder.property("sort_index", 5).id(29, 3192011085570415249L).secondaryName("sortIndex");
        entityBuilder.property("level", 5).id(8, 7977888239435187839L);
        entityBuilder.property("todo_date", 6).id(32, 6731509694246551115L).secondaryName("todoDate");
        entityBuilder.property("todo_time", 6).id(34, 3541549940388807382L).secondaryName("todoTime");
        entityBuilder.property("todo_time_enable", 1).id(35, 916224637848407640L).secondaryName("todoTimeEnable");
        entityBuilder.property("todo_notice_enable", 1).id(33, 610986157490957238L).secondaryName("todoNoticeEnable");
        entityBuilder.property("auto_note", 1).id(23, 3193247058259492012L).secondaryName("autoNote");
        entityBuilder.property("words", 9).id(21, 4059291362923958276L);
        entityBuilder.property("state", 5).id(13, 2462594701783565406L);
        entityBuilder.property("create_date", 6).id(25, 5635554504375988602L).secondaryName("createDate");
        entityBuilder.property("update_date", 6).id(36, 7400541311073284221L).secondaryName("updateDate");
        entityBuilder.property("is_delete", 1).id(27, 5407653291552056022L).secondaryName("isDelete");
        entityBuilder.entityDone();
    }

}
