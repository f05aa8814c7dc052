// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model that MyObjectBox describes as plain text, one line per entity and property,
 * for the store to keep beside its data.
 */
public class ModelBuilder {
    /**
     * The model is built here as readable text, not as the FlatBuffers bytes that ObjectBox's core
     * parses. The store only saves it to model.txt and never reads it back.
     */
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        model.append("lastEntityId ").append(id).append(':').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.append("lastIndexId ").append(id).append(':').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.append("lastRelationId ").append(id).append(':').append(uid).append('\n');
        return this;
    }

    public EntityBuilder entity(String name) {
        model.append("entity ").append(name);
        return new EntityBuilder();
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            model.append(" id ").append(id).append(':').append(uid);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            model.append(" lastPropertyId ").append(id).append(':').append(uid);
            return this;
        }

        public EntityBuilder flags(int flags) {
            model.append(" flags ").append(flags);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return property(name, null, type);
        }

        public PropertyBuilder property(String name, String targetEntityName, int type) {
            model.append("\n  property ").append(name).append(" type ").append(type);
            if (targetEntityName != null) model.append(" target ").append(targetEntityName);
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            model.append('\n');
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            model.append(" id ").append(id).append(':').append(uid);
            return this;
        }

        public PropertyBuilder flags(int flags) {
            model.append(" flags ").append(flags);
            return this;
        }

        public PropertyBuilder secondaryName(String secondaryName) {
            model.append(" secondaryName ").append(secondaryName);
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            model.append(" indexId ").append(id).append(':').append(uid);
            return this;
        }
    }
}
