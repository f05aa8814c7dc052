/*
 * Holds in-memory settings for the whole process with their starting values. Other code reads and
 * writes these fields directly, so every change is seen everywhere at once.
 */
package emmo.smiletodo.app.constants

import emmo.smiletodo.app.model.ThemeOption

object PrefSet {
    var mHabitLib = mutableListOf<String>()
    var mSetVibrate = false
    var mSetClickEffect = false
    var mSetAutoSync = false
    var mHideSuspendedHabit = false
    var mStartFromMonday = false
    var mCompleteAnim = true
    var mListType = 1
    var mClockSound = 0
    var mNotifySound = 0
    /**
     * Starts on the first grid theme.
     */
    var mThemeOp = ThemeOption.gridThemes[0]
    var mThemePhotoList = ThemeOption.photoThemes
    var mEverydayResetTime = 24
    var mEverydayRemind = false
    var mEverydayRemindHour = -1
    var mEverydayRemindMin = -1
    var mFontSize = 4
}
