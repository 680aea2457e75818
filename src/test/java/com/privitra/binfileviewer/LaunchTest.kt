/*
 * Covers launch: the splash screen, its hand-off to the home screen or to the promo screen, and
 * the promo screen itself. With nothing answering the ad request, splash goes to MainActivity.
 * When MockWebServer answers with a changeStatus object, splash saves the body to the data file
 * and routes to DemoActivity, which fills its texts from that file. The promo template's single %s
 * is the button text, which the promo screen splits on "##" into a name and a button label.
 */
package com.privitra.binfileviewer

import android.content.Intent
import android.widget.TextView
import app.ui.readDataFile
import app.ui.writeDataFile
import com.privitra.binfileviewer.activities.DemoActivity
import com.privitra.binfileviewer.activities.MainActivity
import com.privitra.binfileviewer.activities.SplashActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * "Bin Tools##Install" shows as name "Bin Tools" and button "Install", while text without "##"
     * is shown whole.
     */
    private val promo = """{"changeStatus":{"appLogo":"http://127.0.0.1:1/logo.png","description":"New tools",
        "buttonText":"%s","playStoreUrl":"https://example.com/store"}}"""

    @Test
    fun launcherShowsNameAndVersionThenHomeWhenNoAdServer() {
        val splash = AppRunner.launch()
        assertTrue(splash is SplashActivity)
        val texts = listOf(R.id.tvSplashName, R.id.tvAppVersion).map { splash.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Bin File Viewer", "Version 1.0"), texts)
        val home = AppRunner.start(AppRunner.nextIntent(splash))
        assertTrue(home is MainActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun adDataWithChangeStatusOpensPromoScreen() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(promo.format("Bin Tools##Install")))
        // The server must be listening on this address and port before the splash starts, because
        // the request is made during launch.
        server.start(InetAddress.getByName("127.0.0.1"), 8089)
        try {
            val splash = AppRunner.launch()
            val next = AppRunner.nextIntent(splash)
            assertEquals(DemoActivity::class.java.name, next.component!!.className)
            val request = server.takeRequest()
            assertEquals("/app/getAds?appKey=binfileviewer-local", request.path)
            // The saved data file holds the raw response, which is what DemoActivity later reads.
            assertTrue(splash.readDataFile().contains("Bin Tools##Install"))

            val demo = AppRunner.start(next) as DemoActivity
            val binding = demo.binding
            assertEquals("New tools", binding.tvDescription.text.toString())
            assertEquals("Bin Tools", binding.tvName.text.toString())
            assertEquals("Install", binding.tvNavigate.text.toString())
            binding.tvNavigate.performClick()
            val store = shadowOf(demo).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://example.com/store", store.dataString)
            // Skip moves on to MainActivity with comeFromDemo set and finishes the promo screen.
            binding.tvSkip.performClick()
            val main = shadowOf(demo).nextStartedActivity
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            assertTrue(main.getBooleanExtra("comeFromDemo", false))
            assertTrue(demo.isFinishing)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun promoButtonTextWithoutTwoPartsIsShownWhole() {
        val app = RuntimeEnvironment.getApplication()
        // Writing the data file directly lets DemoActivity be built without a server.
        app.writeDataFile(promo.format("Install now"))
        val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        assertEquals("Install now", demo.findViewById<TextView>(R.id.tvNavigate).text.toString())
        // With activity checking on, an intent that no activity resolves cannot be started, so the
        // store link shows the "No app can open this link" toast instead.
        shadowOf(app).checkActivities(true)
        demo.findViewById<TextView>(R.id.tvNavigate).performClick()
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast())
        demo.onBackPressed()
        assertTrue(demo.isFinishing)
    }
}
