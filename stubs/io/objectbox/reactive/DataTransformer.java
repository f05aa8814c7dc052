// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

/** Turns the data of a subscription into other data, off the main thread. */
public interface DataTransformer<FROM, TO> {
    TO transform(FROM source) throws Exception;
}
