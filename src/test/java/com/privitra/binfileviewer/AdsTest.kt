/*
 * Robolectric test of ConvertedFilesActivity. It checks that a banner with no fill leaves its
 * container hidden and empty. It also checks that a trip to the background and back runs a fresh
 * banner load that hides the container again, without finishing or starting another screen.
 */
package com.privitra.binfileviewer

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.privitra.binfileviewer.activities.ConvertedFilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun unfilledBannerShowsNothingAndReturnFromBackgroundReloadsIt() {
        // Robolectric does not install the manifest's providers, so this runs the one that attaches
        // ProcessLifecycleOwner, as the platform does at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.privitra.binfileviewer.lifecycle-process")
        val controller = Robolectric.buildActivity(ConvertedFilesActivity::class.java).setup()
        val screen = controller.get()
        val container = screen.binding.incAdLayout.adContainer
        // Runs queued main-thread work, such as ad callbacks, before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)

        controller.pause().stop()
        // ProcessLifecycleOwner moves to CREATED only after a short delay once the last activity
        // stops, so the looper is advanced by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // Only a new banner load (onComplete after the app-open ad request) hides it again.
        container.visibility = View.VISIBLE
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        assertFalse(screen.isFinishing)
        // No screen was started, so the ad path did not navigate away.
        assertNull(shadowOf(screen).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
