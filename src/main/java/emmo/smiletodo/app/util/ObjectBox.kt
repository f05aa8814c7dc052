/*
 * Opens the app's single ObjectBox store in the database folder and, once it is open, refreshes
 * all home-screen widgets whenever Task data changes. init must run before boxStore is read,
 * because the lateinit property throws if it is accessed first.
 */
package emmo.smiletodo.app.util

import android.content.Context

import emmo.smiletodo.app.F
import emmo.smiletodo.app.model.MyObjectBox
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.widget.AppWidgetHelper

import io.objectbox.BoxStore

import java.io.File

object ObjectBox {
    public lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .baseDirectory(File(F.dbFolder))
            //100M
            .maxSizeInKByte(100 * 1024L)
            .build()
        listenTaskChanged(context)
    }

    fun listenTaskChanged(context:Context) {
        // The observer runs on each committed change to the Task box, not on changes to individual
        // tasks.
        boxStore.subscribe(Task::class.java).observer {
            AppWidgetHelper.updateAllWidget(context)
        }
    }


}
