// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.objectbox.reactive.SubscriptionBuilder;

/**
 * The store: one table per entity class, rows kept in memory as maps from model property id to
 * value (Long, Double or String) in id order. Every commit rewrites the file of each changed entity
 * (directory/DbName.dat, DataOutputStream) and then runs the subscriptions of those classes on a
 * single publisher thread. Opening a store loads the files again.
 */
public class BoxStore {
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<Runnable>> subscriptions = new ConcurrentHashMap<>();
    private final ExecutorService publisher = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ObjectBox-publisher");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Saves the model as text and reads each entity's .dat file into memory, whereas ObjectBox
     * opens a single native database file from the binary model.
     */
    BoxStore(File directory, byte[] model, List<EntityInfo<?>> entityInfoList) {
        this.directory = directory;
        try {
            Files.createDirectories(directory.toPath());
            Files.write(new File(directory, "model.txt").toPath(), model);
            for (EntityInfo<?> info : entityInfoList) {
                entityInfos.put(info.getEntityClass(), info);
                tables.put(info.getEntityClass(), load(info));
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not open the store in " + directory, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityInfo(entityClass)));
    }

    /** Delivers the entity class at once and after each committed change of it. */
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> forClass) {
        return new SubscriptionBuilder<>(this, forClass, () -> forClass, null);
    }

    /** Stops the publisher thread; the data stays in the files. */
    public void close() {
        // Only the publisher stops here. ObjectBox throws IllegalStateException when a closed
        // store is used, but in this stub the tables stay readable and writable. Later
        // subscriptions throw RejectedExecutionException, because the shut-down executor refuses
        // their first run.
        publisher.shutdown();
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        return info;
    }

    /** The table of an entity class; callers hold the store's lock. */
    TreeMap<Long, Map<Integer, Object>> table(Class<?> entityClass) {
        return tables.get(entityClass);
    }

    public void internalSubscribe(Class<?> entityClass, Runnable publish) {
        subscriptions.computeIfAbsent(entityClass, c -> new CopyOnWriteArrayList<>()).add(publish);
        publisher.execute(publish);
    }

    public void internalUnsubscribe(Class<?> entityClass, Runnable publish) {
        List<Runnable> list = subscriptions.get(entityClass);
        if (list != null) list.remove(publish);
    }

    void commit(Set<Class<?>> changedClasses) {
        synchronized (this) {
            // Each commit rewrites the whole file of every changed class, so its cost grows with
            // the size of the table rather than the size of the change, unlike ObjectBox's
            // incremental writes.
            for (Class<?> entityClass : changedClasses) save(entityInfo(entityClass));
        }
        for (Class<?> entityClass : changedClasses) {
            List<Runnable> list = subscriptions.get(entityClass);
            if (list != null) for (Runnable publish : list) publisher.execute(publish);
        }
    }

    private void save(EntityInfo<?> info) {
        File file = new File(directory, info.getDbName() + ".dat");
        File temp = new File(directory, info.getDbName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
            TreeMap<Long, Map<Integer, Object>> table = tables.get(info.getEntityClass());
            out.writeInt(table.size());
            for (Map<Integer, Object> row : table.values()) {
                out.writeInt(row.size());
                for (Map.Entry<Integer, Object> entry : row.entrySet()) {
                    out.writeInt(entry.getKey());
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                        out.writeByte('S');
                        out.writeInt(bytes.length);
                        out.write(bytes);
                    } else if (value instanceof Double) {
                        out.writeByte('D');
                        out.writeDouble((Double) value);
                    } else {
                        out.writeByte('L');
                        out.writeLong((Long) value);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not save " + file, e);
        }
        if (!temp.renameTo(file)) throw new RuntimeException("Could not replace " + file);
    }

    private TreeMap<Long, Map<Integer, Object>> load(EntityInfo<?> info) throws IOException {
        TreeMap<Long, Map<Integer, Object>> table = new TreeMap<>();
        File file = new File(directory, info.getDbName() + ".dat");
        if (!file.exists()) return table;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            for (int rows = in.readInt(); rows > 0; rows--) {
                Map<Integer, Object> row = new HashMap<>();
                for (int values = in.readInt(); values > 0; values--) {
                    int propertyId = in.readInt();
                    byte type = in.readByte();
                    if (type == 'S') {
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        row.put(propertyId, new String(bytes, StandardCharsets.UTF_8));
                    } else {
                        row.put(propertyId, type == 'D' ? (Object) in.readDouble() : (Object) in.readLong());
                    }
                }
                table.put((Long) row.get(info.getIdProperty().id), row);
            }
        }
        return table;
    }
}
