/*
 * Builds and posts one reminder notification. The type picks the channel name, notification id and
 * title: 0 for the everyday reminder, 1 for the to-do reminder, and any other value for the habit
 * reminder. The sound comes from the raw resource chosen in preferences. On Android O and later,
 * all three types share one channel whose id is the package name.
 */
package emmo.smiletodo.app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.constants.PrefSet

object NotifyManagerUtils {

    fun showNotification(context: Context, content: String, type: Int) {
        val manager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Tapping any reminder opens WelcomeActivity. With a fixed request code and
        // FLAG_UPDATE_CURRENT, all notifications share one PendingIntent that is updated in place.
        // FLAG_IMMUTABLE is required on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(context, 1001, Intent(context, WelcomeActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelName: String = when (type) {
            0 -> {
                context.getString(R.string.channel_everyday_remind)
            }
            1 -> {
                context.getString(R.string.channel_todo_remind)
            }
            else -> {
                context.getString(R.string.channel_habit_remind)
            }
        }
        // Each type gets its own id, and notify uses channelName plus this id as the key. A new
        // reminder of the same type therefore replaces the one still shown instead of stacking.
        val notifyId: Int = when (type) {
            0 -> {
                16658
            }
            1 -> {
                16668
            }
            else -> {
                16688
            }
        }
        val title: String = when (type) {
            0 -> {
                context.getString(R.string.everyday_remind)
            }
            1 -> {
                context.getString(R.string.todo_remind_title)
            }
            else -> {
                context.getString(R.string.habit_remind_title)
            }
        }

        // The first value is the delay before vibrating. After that, values alternate between
        // vibrate and pause durations in milliseconds.
        val mVibratePattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 100)
        // PrefSet.mNotifySound is used as an index into the sound list, so it must be within that
        // list's range.
        val uri =
            Uri.parse("android.resource://" + context.packageName + "/raw/" + NotifySoundUtil.getInstance(
                context
            ).notifySoundList[PrefSet.mNotifySound])
        val notification = NotificationCompat.Builder(context, context.packageName)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSound(uri)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setVibrate(mVibratePattern)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setAutoCancel(true)
            .build()

        // From Android O on, the channel's sound and vibration settings govern, while the
        // builder's setSound and setVibrate apply below O. Creating a channel whose id already
        // exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(context.packageName, channelName, importance)
            // 设置通知出现时的震动（如果 android 设备支持的话）
            channel.enableVibration(true)
            channel.vibrationPattern = mVibratePattern

            channel.setSound(
                uri,
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
            manager.createNotificationChannel(channel)
        }

        manager.notify(channelName, notifyId, notification)
    }
}
