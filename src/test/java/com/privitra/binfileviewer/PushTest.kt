/*
 * Drives FCMIntentService.onMessageReceived under Robolectric with messages built from key-value
 * pairs, then checks what the shadow NotificationManager holds. A message that carries the
 * notification fields must post exactly one notification with a matching title, text and tap
 * target. A data-only message, or any message once the REMOVE_ADS_KEY preference is true, must
 * post nothing.
 */
package com.privitra.binfileviewer

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.privitra.binfileviewer.activities.SplashActivity
import com.privitra.binfileviewer.notification.push.service.FCMIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    // "gcm.n.e" = "1" marks the notification part, as FCM sends it (NotificationParams.isNotification).
    private val withNotification = arrayOf("gcm.n.e" to "1", "gcm.n.title" to "New tools", "gcm.n.body" to "Try them")

    /**
     * Sets up a new service instance for each call and returns every notification the manager
     * currently holds, not only the ones this call posted.
     */
    private fun receive(vararg data: Pair<String, String>): List<Notification> {
        val bundle = Bundle().apply { data.forEach { putString(it.first, it.second) } }
        Robolectric.setupService(FCMIntentService::class.java).onMessageReceived(RemoteMessage(bundle))
        val app = RuntimeEnvironment.getApplication()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun notificationMessageShowsOneNotificationThatOpensSplash() {
        val shown = receive(*withNotification).single()
        assertEquals("New tools", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Try them", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so this checks
        // where a tap leads.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyMessageOrAdFreeUserShowsNone() {
        // This message has no notification keys, so it is data-only.
        assertTrue(receive("screen" to "home").isEmpty())
        val prefs = AppPref.getInstance().sharedPreferences
        // commit writes synchronously, so the flag is in place before the next message arrives.
        prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        try {
            assertTrue(receive(*withNotification).isEmpty())
        } finally {
            prefs.edit().remove("REMOVE_ADS_KEY").commit()
        }
    }
}
