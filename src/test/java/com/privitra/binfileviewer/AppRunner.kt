package com.privitra.binfileviewer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app the way the launcher does, and follows it from screen to screen. */
object AppRunner {
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        return start(launch.setClassName(app, info.name))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits (running the main looper) for the Intent that [from] starts next. */
    fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** Runs the main looper until [condition] holds, while background work goes on. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    /**
     * Drops what the app keeps in statics from an earlier test's application: the database and
     * FileProvider's roots (one process runs all tests; the app itself runs under one application).
     */
    fun resetStatics() {
        RecentFileDatabase.instance = null
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /** The row view at [position], after laying the list out on a large screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(exactly(1080), exactly(20000))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Launches the app and follows it to the screen it settles on. */
    fun launchToSettledScreen(): Activity {
        val splash = launch()
        return start(nextIntent(splash))
    }
}
