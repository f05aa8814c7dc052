// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.android;

import android.os.Handler;
import android.os.Looper;

import io.objectbox.reactive.Scheduler;

/** Delivers subscription data on the Android main thread. */
public class AndroidScheduler implements Scheduler {
    private static final AndroidScheduler MAIN_THREAD = new AndroidScheduler();

    public static AndroidScheduler mainThread() {
        return MAIN_THREAD;
    }

    @Override
    public void run(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
