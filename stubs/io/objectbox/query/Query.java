// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

/** A built query; every call runs it again on the current rows. */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> filter;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (Map<Integer, Object> row : rows()) result.add(box.internalEntity(row));
        return result;
    }

    public T findFirst() {
        List<Map<Integer, Object>> rows = rows();
        return rows.isEmpty() ? null : box.internalEntity(rows.get(0));
    }

    public long count() {
        return rows().size();
    }

    /** Removes the matching objects and returns how many. */
    public long remove() {
        List<Long> ids = new ArrayList<>();
        for (Map<Integer, Object> row : rows()) ids.add((Long) row.get(box.getEntityInfo().getIdProperty().id));
        return box.internalRemove(ids);
    }

    /** Delivers the results at once and after each committed change of the entity class. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return subscribe(null);
    }

    public SubscriptionBuilder<List<T>> subscribe(DataSubscriptionList dataSubscriptionList) {
        return new SubscriptionBuilder<>(box.getStore(), box.getEntityClass(), this::find, dataSubscriptionList);
    }

    private List<Map<Integer, Object>> rows() {
        List<Map<Integer, Object>> rows = new ArrayList<>();
        for (Map<Integer, Object> row : box.internalRows()) if (filter.test(row)) rows.add(row);
        if (order != null) rows.sort(order);
        return rows;
    }
}
