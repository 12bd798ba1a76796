package com.evraria.module_main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.TextView
import com.evraria.module_main.room.TextDataBase
import com.example.mylibrary.room.ImageDataBase
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Each test starts on new, empty databases (the app keeps one instance per process) and ends with
 * its dialogs and tips closed (DialogX keeps them per process).
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @Before
    fun newDatabases() {
        TextDataBase.instance?.close()
        TextDataBase.instance = null
        ImageDataBase.instance?.close()
        ImageDataBase.instance = null
    }

    @After
    fun closeDialogs() {
        BaseDialog.cleanAll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }
}

/**
 * Runs the main looper, 50 ms of its clock at a time, until [condition] holds, giving the app's
 * worker threads (database work) time to post their results and its animations time to end.
 */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}

/**
 * Runs [block] on a worker thread, as the app does its database work, and returns its result.
 */
fun <T> offMainThread(block: () -> T): T {
    var result: Result<T>? = null
    val thread = Thread { result = runCatching(block) }
    thread.start()
    thread.join()
    return result!!.getOrThrow()
}

/**
 * Every view on screen: the activities' windows, dialogs and popup menus.
 */
fun shownViews(): List<View> {
    val windows = WindowManagerGlobal.getInstance()
    val all = mutableListOf<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        all.add(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    windows.viewRootNames.forEach { walk(windows.getRootView(it)) }
    return all
}

/**
 * The text of the latest toast, also when it is shown in a view of its own (utilcode's ToastUtils).
 */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: textIn(toast.view)
}

fun findText(text: String): TextView? =
    shownViews().filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

fun waitForText(text: String): TextView {
    waitFor { findText(text) != null }
    return findText(text)!!
}

/**
 * Taps the view showing [text] as a finger would: a list row through its list, otherwise the
 * nearest clickable view that holds it.
 */
fun tapText(text: String) = tap(waitForText(text))

fun tap(view: View) {
    var target: View = view
    while (true) {
        val parent = target.parent
        if (parent is AdapterView<*>) {
            val position = parent.getPositionForView(target)
            parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
            return
        }
        if (target.isClickable || parent !is View) break
        target = parent
    }
    target.performClick()
    waitFor { true }
}
