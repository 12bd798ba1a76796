/*
 * Shared support for screen tests under Robolectric. A base class resets per-process state around
 * each test, and helpers drive the main looper, run work off it, find what is on screen and tap it
 * as a user would. waitFor is the loop the others build on: waitForText polls shownViews through
 * it, and tap calls it once afterwards. Album registers under the MediaStore authority and keeps
 * the files the app writes there, so tests can inspect saved images.
 */
package com.evraria.module_main

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Each test starts on new, empty databases (the app keeps one instance per process) and ends with
 * its dialogs and tips closed (DialogX keeps them per process).
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @Before
    fun newDatabases() {
        // Each database is closed before being dropped, so the old connection does not stay open
        // once the app creates a new instance.
        TextDataBase.instance?.close()
        TextDataBase.instance = null
        ImageDataBase.instance?.close()
        ImageDataBase.instance = null
    }

    @After
    fun closeDialogs() {
        BaseDialog.cleanAll()
        // Idling five seconds of looper time lets dismiss animations and delayed callbacks finish
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }
}

/**
 * Runs the main looper, 50 ms of its clock at a time, until [condition] holds, giving the app's
 * worker threads (database work) time to post their results and its animations time to end.
 */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    // The deadline uses wall-clock time, while idleFor only advances the looper's clock. With the
    // default of 10 000 ms, about ten real seconds are allowed however much looper time passes.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The condition is checked before the deadline, so a condition that is already true
        // returns after one 50 ms idle, even with a timeout of 0.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        // The real sleep gives worker threads time to run, which idleFor alone does not wait for.
        Thread.sleep(10)
    }
}

/**
 * Runs [block] on a worker thread, as the app does its database work, and returns its result.
 */
fun <T> offMainThread(block: () -> T): T {
    var result: Result<T>? = null
    // runCatching captures an exception on the worker so that getOrThrow rethrows it on the
    // caller's thread; join makes the write to result visible before it is read.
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
        // Hidden views are skipped together with all their children, since isShown is false for
        // any view inside a hidden parent.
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
    // Text set through the toast itself is read first; a toast with its own view falls back to the
    // first TextView found depth-first inside it.
    return ShadowToast.getTextOfLatestToast() ?: textIn(toast.view)
}

/**
 * lastOrNull picks the last match in walk order, so when two views show the same text, the one
 * walked later wins.
 */
fun findText(text: String): TextView? =
    shownViews().filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

fun waitForText(text: String): TextView {
    waitFor { findText(text) != null }
    // Looked up again after the wait, because the view found while polling is not kept.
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
        // A row inside an AdapterView is clicked through the list so that its item-click listener
        // runs.
        if (parent is AdapterView<*>) {
            val position = parent.getPositionForView(target)
            parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
            return
        }
        // Climbs to the first clickable ancestor, and if there is none, clicks the topmost view
        // reached. For example, a plain TextView inside a clickable LinearLayout taps the layout.
        if (target.isClickable || parent !is View) break
        target = parent
    }
    target.performClick()
    // A condition that is already true makes this one 50 ms idle, so the work posted by the click
    // runs.
    waitFor { true }
}

/**
 * The phone's photo album (MediaStore), as far as the app's saves reach it: keeps each image that
 * is inserted and written.
 */
class Album : ContentProvider() {
    val images = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Each insert adds a new temporary file and returns a uri ending in its 1-based position,
        // so the first insert gives id 1.
        images += File.createTempFile("album", ".png")
        return ContentUris.withAppendedId(uri, images.size.toLong())
    }

    /**
     * The id maps back to a list index by subtracting 1; an id that insert never returned throws
     * IndexOutOfBoundsException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(images[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    /**
     * Every update reports one changed row and stores nothing.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri) = "image/png"

    companion object {
        /**
         * Registers under MediaStore.AUTHORITY, so resolver calls to MediaStore uris in the test
         * reach this instance.
         */
        fun install(): Album = Robolectric.buildContentProvider(Album::class.java).create(MediaStore.AUTHORITY).get()
    }
}
