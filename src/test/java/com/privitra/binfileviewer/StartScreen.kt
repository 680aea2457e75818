package com.privitra.binfileviewer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Not a unit test (the name does not match surefire's *Test pattern): the app's start under
 * Robolectric, run by StartMain. It launches the launcher activity, follows it to the screen it
 * reaches, prints that screen's visible texts and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        val activity = AppRunner.launchToSettledScreen()
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) println("text: ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val out = File(System.getProperty("start.screenshot", "target/start.png")).absoluteFile
        out.parentFile?.mkdirs()
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out (${root.width}x${root.height})")
    }
}

object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartScreen::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
