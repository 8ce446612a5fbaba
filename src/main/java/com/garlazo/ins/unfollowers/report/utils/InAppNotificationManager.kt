/*
 * Posts a high-importance notification with the given title and text that opens MainActivity when
 * tapped and dismisses itself. On Android 8.0 and later it first registers a channel, whose id the
 * builder must carry; older versions use the builder without a channel.
 */
package com.garlazo.ins.unfollowers.report.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.activities.MainActivity

class InAppNotificationManager {

    companion object {

        fun showNotification(context: Context, title: String, content: String) {
            // The cast is nullable, so if the service is missing no channel is created and nothing
            // is posted.
            val mNotificationManager: NotificationManager? = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val resultIntent = Intent(context, MainActivity::class.java)
            // Request code 0 is reused on each call, so FLAG_CANCEL_CURRENT cancels the earlier
            // pending intent before making a new one.
            val resultPendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder: NotificationCompat.Builder

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val CHANNEL_ID = "insight_for_instagram"
                val name: CharSequence = "Insights for Instagram Notifications"
                val Description = "Dana channel description"
                // Creating a channel with an existing id does not change its importance, so
                // calling this on every notification is harmless.
                val mChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
                mChannel.description = Description
                mNotificationManager?.createNotificationChannel(mChannel)
                builder = NotificationCompat.Builder(context, CHANNEL_ID)
            } else {
                builder = NotificationCompat.Builder(context)
            }

            val notification: Notification = builder
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .build()

            // The id is random in 0..999, so notifications usually stack, but two can share an id
            // and the later one then replaces the earlier.
            mNotificationManager?.notify((Math.random() * 1000).toInt(), notification)
        }

    }
}
