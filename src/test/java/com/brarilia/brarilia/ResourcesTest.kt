package com.brarilia.brarilia

import android.app.Application
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resources that aapt links: the ids the code states keep their values, and the app theme
 *  carries AppCompat and Material widgets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun statedIdsKeepTheirValuesAndTheThemeInflatesMaterialWidgets() {
        assertEquals(2131363501, R.id.text_title)
        assertEquals(0x7f1400da, R.string.app_name)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val button = MaterialButton(activity).apply { setText(R.string.app_name) }
        activity.setContentView(LinearLayout(activity).apply { addView(button) })
        assertTrue(button.text.isNotEmpty())
    }

    /** A string of res/values of more than one word holds a value of its kind (a URL, a unit, a sentence), never its key in words;
     *  an error message is not its key less "error" either ("Short password"). */
    @Test
    fun noStringIsItsKeyInWords() {
        val resources = Robolectric.buildActivity(AppCompatActivity::class.java).get().resources
        val names = java.io.File("src/main/res/values").listFiles()!!.flatMap { Regex("<string name=\"(\\w+_\\w+)\"").findAll(it.readText()).map { m -> m.groupValues[1] } }
        val inWords = names.filter { name ->
            resources.getString(R.string::class.java.getField(name).getInt(null)).trim().let { it.equals(name.replace('_', ' '), ignoreCase = true) ||
                name.startsWith("error_") && it.equals(name.removePrefix("error_").replace('_', ' '), ignoreCase = true) }
        }
        assertEquals(emptyList<String>(), inWords)
    }
}
