/*
 * Turns incoming push messages into local notifications. onMessageReceived fills channelId and
 * notificationId, then calls sendNotification. That method reads the notification payload, picks
 * the launch intent, checks the ad-free preference and passes everything to
 * AppExitHelper.showNotification. Both fields are instance state set before each send, so
 * sendNotification relies on running after that setup.
 */
package com.privitra.binfileviewer.notification.push.service

import android.content.Intent

import com.privitra.binfileviewer.activities.SplashActivity
import com.privitra.binfileviewer.application.BaseApplication
import app.ui.AppExitHelper
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {
    private var channelId: String? = null
    private var notificationId: Int = 0

    override fun onMessageReceived(message: RemoteMessage) {

        channelId = packageName + "PUSH"
        // Seconds since the epoch modulo Int.MAX_VALUE; two messages arriving in the same second
        // get the same id.
        notificationId = try {
            (Date().time / 1000L % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Random().nextInt(8999) + 10
        }
        sendNotification(message)


    }


    private fun sendNotification(message: RemoteMessage) {
        // Data-only messages carry no notification block and produce nothing.
        if (message.notification == null) return
        val title = message.notification?.title
        val body = message.notification?.body
        var isActive = true
        // Defaults to true if reading the application's companion state fails, for instance when
        // its class cannot initialise.
        try {
            isActive = BaseApplication.isAppActive
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {

            e.printStackTrace()
        }
        val intent = if (isActive) {
            Intent(applicationContext, SplashActivity::class.java)
        } else {
            null
        }
        // When the app is inactive, an empty Intent is passed instead of null.
        val currentIntent = intent ?: Intent()

        val isAdFree = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

        // When the REMOVE_ADS_KEY preference is set, no push notification is shown.
        if (isAdFree) return

        if (channelId != null) {
            title?.let {
                body?.let {
                    AppExitHelper.showNotification(
                        this,
                        channelId!!,
                        notificationId,
                        title,
                        body,
                        currentIntent
                    )
                }
            }
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }

}
