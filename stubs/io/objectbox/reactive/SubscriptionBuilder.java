// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

import java.util.concurrent.Callable;

import io.objectbox.BoxStore;

/**
 * Builds a subscription to the data of a source (a query's results, or the entity class itself)
 * that is delivered at once and again after every committed change of the entity class. The
 * source and the transformer run on the store's publisher thread; the observer runs there too
 * unless a scheduler is set.
 */
public class SubscriptionBuilder<T> {
    private final BoxStore store;
    private final Class<?> entityClass;
    private final Callable<?> source;
    private final DataSubscriptionList list;
    private DataTransformer<Object, Object> transformer;
    private Scheduler scheduler;
    private ErrorObserver errorObserver;

    public SubscriptionBuilder(BoxStore store, Class<?> entityClass, Callable<?> source, DataSubscriptionList list) {
        this.store = store;
        this.entityClass = entityClass;
        this.source = source;
        this.list = list;
    }

    public SubscriptionBuilder<T> on(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public SubscriptionBuilder<T> onError(ErrorObserver errorObserver) {
        this.errorObserver = errorObserver;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <TO> SubscriptionBuilder<TO> transform(DataTransformer<T, TO> transformer) {
        this.transformer = (DataTransformer<Object, Object>) transformer;
        return (SubscriptionBuilder<TO>) this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Subscription subscription = new Subscription(observer);
        if (list != null) list.add(subscription);
        store.internalSubscribe(entityClass, subscription);
        return subscription;
    }

    private class Subscription implements DataSubscription, Runnable {
        private final DataObserver<T> observer;
        private volatile boolean canceled;

        Subscription(DataObserver<T> observer) {
            this.observer = observer;
        }

        /** One delivery: runs the source and the transformer, then hands the result on. */
        @Override
        public void run() {
            if (canceled) return;
            Object data = null;
            Throwable error = null;
            try {
                data = source.call();
                if (transformer != null) data = transformer.transform(data);
            } catch (Throwable e) {
                error = e;
            }
            deliver(data, error);
        }

        @SuppressWarnings("unchecked")
        private void deliver(Object data, Throwable error) {
            Runnable delivery = () -> {
                if (canceled) return;
                Throwable failure = error;
                if (failure == null) {
                    try {
                        observer.onData((T) data);
                    } catch (RuntimeException | Error e) {
                        failure = e;
                    }
                }
                if (failure == null) return;
                if (errorObserver == null) throw new RuntimeException("Subscription failed without an ErrorObserver set", failure);
                errorObserver.onError(failure);
            };
            if (scheduler != null) scheduler.run(delivery);
            else delivery.run();
        }

        @Override
        public void cancel() {
            canceled = true;
            store.internalUnsubscribe(entityClass, this);
        }
    }
}
