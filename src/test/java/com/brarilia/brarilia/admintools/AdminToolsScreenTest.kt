package com.brarilia.brarilia.admintools

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.admintools.fragment.EnvironmentSelectorDialog
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From its screen: the admin tools name the backend environment the app is pointed at. */
@RunWith(RobolectricTestRunner::class)
class AdminToolsScreenTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theScreenNamesTheSelectedEnvironment() {
        appGraph()
        val activity = Robolectric.buildActivity(AdminToolsActivity::class.java).setup().get()
        waitFor { activity.viewBinding.textView.text.isNotEmpty() }
        assertEquals("Current environment: Custom", activity.viewBinding.textView.text.toString())
    }

    @Test
    fun theSelectorRenamesTheCustomEnvironment() {
        appGraph()
        val activity = Robolectric.buildActivity(AdminToolsActivity::class.java).setup().get()
        activity.viewBinding.buttonChangeEnvironment.tap()
        val dialog = activity.supportFragmentManager.findFragmentByTag("EnvironmentSelectorDialog") as EnvironmentSelectorDialog
        val label = dialog.viewBinding.textInputEnvironmentLabel.editText!!
        waitFor { dialog.viewBinding.textInputEnvironmentDomain.editText!!.text.isNotEmpty() }
        label.setText("QA")
        dialog.viewBinding.buttonSave.tap()
        waitFor { activity.viewBinding.textView.text.endsWith("(QA)") }
        assertEquals("Current environment: Custom (QA)", activity.viewBinding.textView.text.toString())
    }

    /** At a phone's size the selector's window is as wide as a phone's dialog (95% of the screen), not its fields' content. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onAPhoneTheSelectorIsAsWideAsADialog() {
        appGraph()
        val activity = Robolectric.buildActivity(AdminToolsActivity::class.java).setup().get()
        activity.viewBinding.buttonChangeEnvironment.tap()
        val dialog = activity.supportFragmentManager.findFragmentByTag("EnvironmentSelectorDialog") as EnvironmentSelectorDialog
        waitFor { dialog.viewBinding.textInputEnvironmentDomain.editText!!.text.isNotEmpty() }
        val width = dialog.requireDialog().window!!.decorView.width
        assertTrue("$width", width >= activity.resources.displayMetrics.widthPixels * 0.9)
    }
}
