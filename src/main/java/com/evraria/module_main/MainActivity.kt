/*
 * Builds the three screen fragments once per activity and pairs each with the tab at the same
 * index. Each tab tap runs showPage, which commits one transaction that shows the chosen fragment
 * and hides the rest, then recolours the tabs.
 */
package com.evraria.module_main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evraria.module_main.fragment.Main1Fragment
import com.evraria.module_main.fragment.Main2Fragment
import com.evraria.module_main.fragment.Main3Fragment

/**
 * The launcher: holds the three top-level screens and switches between them with the bottom bar.
 * A screen is added the first time it is shown and only hidden afterwards, so it keeps its state.
 */
class MainActivity : AppCompatActivity() {
    val pages = listOf(Main1Fragment(), Main2Fragment(), Main3Fragment())
    private val tabIds = intArrayOf(R.id.main_tab_home, R.id.main_tab_image, R.id.main_tab_calendar)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screens rebuild themselves from the database, so no saved fragment is brought back
        // beside the new pages when the activity is recreated.
        super.onCreate(null)
        setContentView(R.layout.activity_main)
        tabIds.forEachIndexed { index, id ->
            requireViewById<TextView>(id).setOnClickListener { showPage(index) }
        }
        showPage(0)
    }

    fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // For example, showPage(2) after showPage(0) hides page 0, skips page 1 because it was
        // never added, and adds page 2.
        pages.forEachIndexed { i, page ->
            if (i == index) {
                if (page.isAdded) transaction.show(page) else transaction.add(R.id.main_content, page)
            } else if (page.isAdded) {
                transaction.hide(page)
            }
        }
        // commitNow applies the change at once, so isAdded is already current on the next showPage
        // call.
        transaction.commitNow()
        // The selected tab gets text_selected and every other tab gets text_nor.
        tabIds.forEachIndexed { i, id ->
            requireViewById<TextView>(id).setTextColor(getColor(if (i == index) R.color.text_selected else R.color.text_nor))
        }
    }
}
