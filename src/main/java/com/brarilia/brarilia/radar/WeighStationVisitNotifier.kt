/*
 * Posts the local notification for a weigh station visit. notifyVisit first requires that
 * notifications are enabled, that the visit notification is available, and that background
 * location is not granted. It then fetches a status label under a time limit and picks one of two
 * messages. The notification is built and posted in a separate coroutine on the main dispatcher,
 * so notifyVisit returns before it appears.
 */
package com.brarilia.brarilia.radar

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.pushnotification.NotificationChannelSpec
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class WeighStationVisitNotifier(
    private val dependencies: RadarDependencies,
    private val context: Context,
    private val stationName: String,
    private val stationId: String,
) {

    suspend fun notifyVisit() {
        val notificationsEnabled = dependencies.notificationDependencies.notificationManager
            .areNotificationsEnabled()
        val visitPushNotifAvail = dependencies.visitPushNotifAvailUseCase
            .getResult()
            .isDataTrue()
        // Below Android Q this is false without asking the system.
        val hasBackgroundLocationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    dependencies.application,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        if (notificationsEnabled && visitPushNotifAvail && !hasBackgroundLocationPermission) {
            // If three minutes pass with no result, the label is null, the same as when no label
            // exists.
            val status = withTimeoutOrNull(3.toDuration(DurationUnit.MINUTES)) {
                val fetcher = WeighStationStatusLabelFetcher(dependencies, stationId, context)
                fetcher.fetchLabel()
            }
            // Example: a null, empty or whitespace label gives the no-status text, which holds
            // only the station name.
            val message = if (status.isNullOrBlank()) {
                context.getString(R.string.title_weigh_station_visit_notif_no_status, stationName)
            } else {
                context.getString(R.string.title_weigh_station_visit_notif_status, stationName, status)
            }
            dependencies.scope.launch(Dispatchers.Main) {
                val channel = NotificationChannelSpec(
                    smallIconResId = R.drawable.ic_transparent_icon,
                    nameResId = R.string.notification_channel_weigh_station,
                    colorResId = R.color.mudpurple,
                )
                // Android S and newer need an explicit mutability flag on a PendingIntent, and
                // older versions get 0.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                val contentIntent =
                    AppLinksActivity.createIntent(context, AppLinkEntity.WeighStation(), stationId).let {
                        PendingIntent.getActivity(context, 0, it, flags)
                    }
                val notification = NotificationCompat.Builder(context, channel.id).apply {
                    setGroup(channel.groupKey)
                    setSmallIcon(channel.smallIconResId)
                    setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    setColor(ContextCompat.getColor(context, channel.colorResId))
                    setContentText(message)
                    setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    setAutoCancel(true)
                    setContentIntent(contentIntent)
                }.build()
                // Tagging with the station id gives each station its own notification, so a later
                // visit to the same station replaces the earlier one.
                dependencies.notificationDependencies.notificationManager
                    .notify(stationId, 0, notification)
            }
        }
    }
}
