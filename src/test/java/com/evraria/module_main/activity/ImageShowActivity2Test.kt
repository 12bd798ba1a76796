/*
 * Drives MainActivity's image grids into ImageShowActivity2 and checks the viewer's save path
 * against the Album provider. Each test builds the main activity, waits for the first page's
 * fragments and taps a grid row. The viewer is then built by hand from the intent MainActivity
 * recorded, because a started activity is only recorded, not launched. The download helper answers
 * the permission request by calling onRequestPermissionsResult itself. When granted, one file is
 * saved and the viewer closes; when refused, both are left untouched.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evraria.module_main.Album
import com.evraria.module_main.MainActivity
import com.evraria.module_main.R
import com.evraria.module_main.ScreenTest
import com.evraria.module_main.fragment.Main1Fragment
import com.evraria.module_main.fragment.Main2Fragment
import com.evraria.module_main.hTagsList
import com.evraria.module_main.latestToast
import com.evraria.module_main.tap
import com.evraria.module_main.viewpage.AllPage
import com.evraria.module_main.waitFor
import com.evraria.module_main.waitForText
import com.example.mylibrary.activity.DiaryShowUIActivity
import com.example.mylibrary.tagsImageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class ImageShowActivity2Test : ScreenTest() {
    private fun start(): ActivityController<MainActivity> {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The fragment list fills after setup returns, so the lookups in grid would fail on an
        // empty list without this wait.
        waitFor { (app.get().pages[0] as Main1Fragment).fragmentList.isNotEmpty() }
        return app
    }

    /**
     * The cast throws unless the first fragment of the first page is an AllPage.
     */
    private fun grid(app: ActivityController<MainActivity>) =
        ((app.get().pages[0] as Main1Fragment).fragmentList[0] as AllPage).binding.tagsRy

    /**
     * Taps the first image of [grid], checks its three columns and opens the viewer it starts.
     */
    private fun open(app: ActivityController<MainActivity>, grid: RecyclerView, count: Int): ImageShowActivity2 {
        waitFor { grid.childCount > 0 }
        // count pins the adapter size: 20 for the first page's grid and 68 for the image tab.
        assertEquals(count, grid.adapter!!.itemCount)
        assertEquals(3, (grid.layoutManager as StaggeredGridLayoutManager).spanCount)
        tap(grid.getChildAt(0))
        // nextStartedActivity removes the intent it returns, so each tap is matched by exactly one
        // read.
        val viewer = Robolectric.buildActivity(ImageShowActivity2::class.java, shadowOf(app.get()).nextStartedActivity).setup().get()
        // The drawable is set after setup, so the test waits for it before the viewer is asked to
        // save.
        waitFor { viewer.binding.imageShow.drawable != null }
        return viewer
    }

    /**
     * Taps 下载 and answers the permission request that follows.
     */
    private fun download(viewer: ImageShowActivity2, granted: Boolean) {
        tap(viewer.binding.download)
        waitForText("允许应用保存图片到相册")
        val request = shadowOf(viewer).lastRequestedPermission
        // Only READ_MEDIA_IMAGES may be requested; a request that asks for more or other
        // permissions fails here.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // Granting in the shadow as well as passing GRANTED keeps later permission checks in line
        // with the result.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result is delivered directly, because no system dialog answers the request here.
        viewer.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        waitFor { true }
    }

    @Test
    fun gridsOpenTheirImagesAndTheViewerSavesOneToTheAlbum() {
        val app = start()
        val viewer = open(app, grid(app), 20)
        // The url extra holds an int, here the first entry of hTagsList.
        assertEquals(hTagsList[0], viewer.intent.getIntExtra("url", 0))
        // Installed after the viewer opens and before the download, so the save is the only write
        // it sees.
        val album = Album.install()
        download(viewer, granted = true)
        waitFor { viewer.isFinishing && latestToast() == "已下载到相册" }
        // single() fails on zero files or on several, so exactly one non-empty image was written.
        assertTrue(album.images.single().length() > 0)

        tap(app.get().requireViewById(R.id.main_tab_image))
        val images = app.get().pages[1] as Main2Fragment
        assertEquals(tagsImageList[0].resource, open(app, images.binding.ry, 68).intent.getIntExtra("url", 0))
        // Opening the image tab also leaves exactly one view in flAd.
        assertEquals(1, images.binding.flAd.childCount)
    }

    @Test
    fun refusedPermissionSavesNothing() {
        val app = start()
        val viewer = open(app, grid(app), 20)
        val album = Album.install()
        download(viewer, granted = false)
        // A refused request leaves the viewer open and writes no file.
        assertFalse(viewer.isFinishing)
        assertTrue(album.images.isEmpty())
    }

    @Test
    fun allPageButtonsOpenTheEditors() {
        val app = start()
        val page = (app.get().pages[0] as Main1Fragment).fragmentList[0] as AllPage
        waitFor { page.isResumed }
        tap(page.binding.sz)
        // Each tap is checked through the intent it recorded; the last two buttons open the same
        // kind of editor and differ only in memoTag.
        assertEquals(DiaryShowUIActivity::class.java.name, shadowOf(app.get()).nextStartedActivity.component!!.className)
        tap(page.binding.bwl)
        assertEquals("备忘录", shadowOf(app.get()).nextStartedActivity.getStringExtra("memoTag"))
        tap(page.binding.rj)
        assertEquals("日记", shadowOf(app.get()).nextStartedActivity.getStringExtra("memoTag"))
    }
}
