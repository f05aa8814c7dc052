/*
 * Looks up the stored copy of a task by the given task's id.
 */
package emmo.smiletodo.app.activity

import emmo.smiletodo.app.model.Task

suspend fun queryTaskOf(task: Task): Task? {
    return Task.CREATOR.queryTaskById(task.id)
}
