/*
 * Declares an empty class; its instances carry no data, only their type.
 */
package emmo.smiletodo.app.model

class HideSuspendedHabitEvent
