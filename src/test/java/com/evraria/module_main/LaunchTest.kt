/*
 * Launches the activity that the manifest marks as launcher, using the same intent Android would
 * use, and checks the home screen once its asynchronous work has filled it in. The test waits for
 * the tab count and the banner drawable before asserting or drawing, because both are set after
 * setup returns.
 */
package com.evraria.module_main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way Android does, from the manifest's launcher activity, checks the home
 * screen's tabs and writes a picture of the first screen to target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest : ScreenTest() {
    @Test
    fun launcherShowsTheHomeScreenWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Resolving the class by name from the manifest makes the test follow whichever activity
        // is the launcher; asSubclass throws ClassCastException if it is not an Activity.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val tabs = activity.requireViewById<TabLayout>(R.id.mainTwoTab)
        waitFor { tabs.tabCount >= 4 }
        assertEquals(listOf("全部", "手账", "备忘录", "日记"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        val banner = activity.requireViewById<ImageView>(R.id.ivBanner)
        waitFor { banner.drawable != null }

        val screen = activity.window.decorView
        // The bitmap takes the window's laid-out size, and native graphics mode makes draw produce
        // real pixels in it.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/first-screen.png")
        // The quality of 100 is ignored for PNG, which is lossless.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First screen: ${file.absolutePath}")
    }
}
