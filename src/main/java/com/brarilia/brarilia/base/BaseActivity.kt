/*
 * A base for activities. It pins the font scale, caps density, forces light mode and, when
 * edge-to-edge is on, watches the network state flow to open the two-factor hard-block screen. It
 * also offers content-view setters that handle system bar insets, back-press registration, a
 * single fragment-attach listener and a registry of named jobs cleared in onDestroy.
 */
package com.brarilia.brarilia.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.extensions.widget.SystemBarsInsets
import com.brarilia.brarilia.extensions.widget.observeInsets
import com.brarilia.brarilia.twofaverification.TwoFaInfoIntents
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Kept so onDestroy can remove the listener that registerFragmentCallback added to the
     * fragment manager.
     */
    private var fragmentLifecycleCallback: FragmentOnAttachListener? = null

    private val jobs: MutableMap<String, Job> by lazy { mutableMapOf<String, Job>() }

    protected val appLifecycleHelper: AppLifecycleHelper by inject()

    private val networkHelper: NetworkHelper by inject()

    protected open val isEdgeToEdgeEnabled = true

    override fun attachBaseContext(baseContext: Context) {
        // A null metrics value becomes 0 below, so the density is then never capped.
        val metrics = baseContext.resources.displayMetrics
        val config = Configuration(baseContext.resources.configuration)

        // A fixed 1.0 scale ignores the system font-size setting for all text in the activity.
        config.fontScale = 1.0f
        // Only a larger density is lowered. For example, with a stable density of 420 a zoomed 480
        // becomes 420, while 360 is left as is.
        if ((metrics?.densityDpi ?: 0) > DisplayMetrics.DENSITY_DEVICE_STABLE) {
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        // The overrides take effect by wrapping a context built from the edited configuration.
        super.attachBaseContext(baseContext.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the light theme is used from the first layout; the setting
        // applies to the whole process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        // A subclass that overrides isEdgeToEdgeEnabled to false never collects the network flow
        // below.
        when {
            isEdgeToEdgeEnabled -> {
                lifecycleScope.launch {
                    // collectLatest cancels the handling of one state when a newer one arrives.
                    networkHelper.getNetworkChangesFlow(this@BaseActivity).collectLatest { state ->
                        when (state) {
                            is TwoFaState.Start -> {
                                // Collection goes on while the activity is stopped, so this check
                                // keeps activities in the background from opening the screen; a
                                // Start that arrives then is dropped.
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !isFinishing) {
                                    startActivity(
                                        TwoFaInfoIntents.createIntent(this@BaseActivity, state.source, TwoFaBlockType.HARD_BLOCK)
                                    )
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the listener stored by registerFragmentCallback, if any.
        fragmentLifecycleCallback?.let(supportFragmentManager::removeFragmentOnAttachListener)
        jobs.clear()
        super.onDestroy()
    }

    // region Window Insets
    open fun onWindowInsets(insets: SystemBarsInsets) {}
    // endregion

    // region Content View Setter
    @Deprecated(
        "Use setContentViewApplyingStatusBarInsets() or setContentViewUsingEdgeToEdgeMode() instead",
    )
    /**
     * Only delegates to the platform; the two protected setters below add the inset handling.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    protected fun setContentViewApplyingSystemBarsInsets(view: View) {
        super.setContentView(view)
        // On API 35 and up the view's top and bottom padding are replaced by the system bar
        // insets, with left and right kept. Below that no padding is applied.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.observeInsets { insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
            }
        }
    }

    protected fun setContentViewWithoutApplyingWindowInsets(view: View) {
        super.setContentView(view)
        // Status and navigation bar insets go to onWindowInsets, which does nothing unless a
        // subclass overrides it.
        view.observeInsets {
            onWindowInsets(
                SystemBarsInsets(
                    it.getInsets(WindowInsetsCompat.Type.statusBars()),
                    it.getInsets(WindowInsetsCompat.Type.navigationBars()),
                )
            )
        }
    }
    // endregion

    // region BackPress Callback
    protected fun addBackPressedAction(onBackPress: () -> Unit) {
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(
            this@BaseActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPress()
            })
    }
    // endregion

    // region Fragment Callbacks
    protected fun registerFragmentCallback(fragmentLoadCallback: FragmentLoadCallback) {
        // Fires for every fragment attached to supportFragmentManager, including fragments
        // restored after recreation. Calling this again replaces the stored reference.
        fragmentLifecycleCallback = FragmentOnAttachListener { _, fragment ->
            fragmentLoadCallback(fragment)
        }.also(supportFragmentManager::addFragmentOnAttachListener)
    }
    // endregion

    fun replaceJob(jobName: String, job: Job) {
        // Any entry under the same name is removed and cancelled before the new one is stored.
        jobs.remove(jobName)?.cancel(null)
        jobs[jobName] = job
    }

    fun triggerBackPress() {
        // Goes through the dispatcher, so registered callbacks run before the default back
        // behaviour.
        onBackPressedDispatcher.onBackPressed()
    }
}
