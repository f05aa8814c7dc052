// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the model, the entities and the folder, then opens the store. */
public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private Object context;
    private File baseDirectory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    /** Accepted as called; the stand-in sets no size limit. */
    public BoxStoreBuilder maxSizeInKByte(long maxSizeInKByte) {
        return this;
    }

    /** The data lives in baseDirectory/objectbox, or without a base directory in files/objectbox/objectbox. */
    public BoxStore build() {
        File base = baseDirectory != null ? baseDirectory : new File(((Context) context).getFilesDir(), "objectbox");
        return new BoxStore(new File(base, "objectbox"), model, entityInfoList);
    }
}
