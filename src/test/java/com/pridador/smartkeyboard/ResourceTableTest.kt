/*
 * Pins two generated resource ids and the layout they name, and checks that ListStringConverter
 * brings lists back as written.
 */
package com.pridador.smartkeyboard

import android.app.Application
import android.view.LayoutInflater
import com.pridador.smartkeyboard.database.converter.ListStringConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceTableTest {
    @Test
    fun firstCommitIdsResolveToTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        // The literal ids are fixed values, so a change that renumbers these resources makes this
        // test fail.
        assertEquals(2131492902, R.layout.activity_main)
        assertEquals("activity_main", context.resources.getResourceEntryName(R.layout.activity_main))
        assertEquals(2132082692, R.xml.method)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_main, null)
        // The inflated root carries the tag that data binding puts on a bound layout's root.
        assertEquals("layout/activity_main_0", root.tag)
    }

    @Test
    fun storedListsComeBackAsWritten() {
        val converter = ListStringConverter()
        // A non-ASCII string, one that contains a comma and an empty string: plainly joining on
        // commas would not bring these three back intact.
        val values = listOf("你好", "a,b", "")
        assertEquals(values, converter.stringToObject(converter.listToJson(values)))
    }
}
