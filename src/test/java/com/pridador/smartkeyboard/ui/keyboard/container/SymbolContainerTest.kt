/*
 * Builds the symbol container in a Robolectric sandbox with the keyboard theme. The test passes it
 * lambdas that record each symbol handed on and count delete taps. It checks that there is one tab
 * per EmojiconData category, then lays the view out, jumps the pager to the ChineseSymbols page
 * and lays out again so that page's grid gets bound view holders. Tapping the first cell must hand
 * on exactly one symbol, and tapping the delete icon must call the delete lambda once.
 */
package com.pridador.smartkeyboard.ui.keyboard.container

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.emoji.EmojiconData
import com.tools.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The symbol / emoji keyboard: a page per category, a tap hands the symbol on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SymbolContainerTest {

    @Test
    fun tappedSymbolOfTheChosenCategoryIsHandedOn() {
        EnvironmentSingleton.getInstance().reload()
        val symbols = mutableListOf<String>()
        var deletes = 0
        val container = SymbolContainer(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_KeyBoard), { symbols += it }, { deletes++ }, {})
        val pager = container.getChildAt(0) as ViewPager2
        val tabs = container.findViewById<com.google.android.material.tabs.TabLayout>(
            R.id.tab_symbols_emoji_type
        )
        assertEquals(EmojiconData.data.size, tabs.tabCount)

        layout(container)
        // Passing false jumps without smooth scrolling, so the next layout pass binds the target
        // page directly.
        pager.setCurrentItem(EmojiconData.Category.ChineseSymbols.ordinal, false)
        layout(container)
        // ViewPager2's first child is its internal RecyclerView; the page is looked up by adapter
        // position, and the !! fails the test if that page was not bound.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
        val grid = page.itemView as RecyclerView
        // A further pass binds the inner grid's own cells before the first one is tapped.
        layout(container)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gv_item).performClick()
        assertEquals(listOf("，"), symbols)

        container.findViewById<View>(R.id.iv_symbols_emoji_type_delete).performClick()
        assertEquals(1, deletes)
    }

    /**
     * Drains the main looper around one measure and layout pass, so posted work such as adapter
     * updates runs both before and after the view is sized.
     */
    private fun layout(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        // Width is exact at 1080 px while height is capped at 1200 px, so the container may take
        // less height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
