// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

/**
 * Collects the conditions of a query. Conditions are joined with AND; or() and and() join the
 * last condition with the next one, left to right, into a single condition. Conditions on a
 * link() must hold for the related object. Results come in id order unless ordered.
 */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private final List<Predicate<Map<Integer, Object>>> links = new ArrayList<>();
    private Boolean combineWithOr;
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(row -> number(row, property) == value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(row -> {
            String string = (String) row.get(property.id);
            return string != null && (order == StringOrder.CASE_SENSITIVE ? string.equals(value) : string.equalsIgnoreCase(value));
        });
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(row -> number(row, property) != value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return add(row -> number(row, property) > value);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return add(row -> number(row, property) >= value);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, long value) {
        return add(row -> number(row, property) <= value);
    }

    /** Both ends included. */
    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return add(row -> number(row, property) >= value1 && number(row, property) <= value2);
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return add(row -> {
            String string = (String) row.get(property.id);
            return string != null && (order == StringOrder.CASE_SENSITIVE ? string.contains(value)
                    : string.toLowerCase().contains(value.toLowerCase()));
        });
    }

    public QueryBuilder<T> and() {
        combineWithOr = false;
        return this;
    }

    public QueryBuilder<T> or() {
        combineWithOr = true;
        return this;
    }

    /** Keeps the objects whose to-one target exists and meets the conditions put on the returned builder. */
    public <TARGET> QueryBuilder<TARGET> link(RelationInfo<?, TARGET> relationInfo) {
        // ObjectBox's link() also follows to-many relations and backlinks, while this stub accepts
        // only a to-one relation and throws UnsupportedOperationException for any other kind.
        if (relationInfo.toOneGetter == null) throw new UnsupportedOperationException("Only to-one links are supported");
        Box<TARGET> targetBox = box.getStore().boxFor(relationInfo.targetInfo.getEntityClass());
        QueryBuilder<TARGET> targetBuilder = new QueryBuilder<>(targetBox);
        links.add(row -> {
            Map<Integer, Object> target = targetBox.internalRow(number(row, relationInfo.targetIdProperty));
            return target != null && targetBuilder.matches(target);
        });
        return targetBuilder;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, false);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, true);
    }

    public Query<T> build() {
        return new Query<>(box, this::matches, order);
    }

    /** Strings order case-insensitively, null before any value; later orders break ties of earlier ones. */
    private QueryBuilder<T> order(Property<T> property, boolean descending) {
        Comparator<Map<Integer, Object>> comparator = (a, b) -> {
            Object x = a.get(property.id), y = b.get(property.id);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            if (x instanceof String) return ((String) x).compareToIgnoreCase((String) y);
            if (x instanceof Long) return Long.compare((Long) x, (Long) y);
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        };
        if (descending) comparator = comparator.reversed();
        order = order == null ? comparator : order.thenComparing(comparator);
        return this;
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> condition) {
        if (combineWithOr != null && !conditions.isEmpty()) {
            Predicate<Map<Integer, Object>> last = conditions.remove(conditions.size() - 1);
            condition = combineWithOr ? last.or(condition) : last.and(condition);
        }
        combineWithOr = null;
        conditions.add(condition);
        return this;
    }

    private boolean matches(Map<Integer, Object> row) {
        for (Predicate<Map<Integer, Object>> condition : conditions) if (!condition.test(row)) return false;
        for (Predicate<Map<Integer, Object>> link : links) if (!link.test(row)) return false;
        return true;
    }

    private static long number(Map<Integer, Object> row, Property<?> property) {
        Object value = row.get(property.id);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
