package com.brarilia.brarilia.notificationsettings

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivitySettingsBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.notificationsettings.adapter.NotificationSettingsAdapter
import com.brarilia.brarilia.notificationsettings.adapter.actions.SettingToggleAction
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel
import com.brarilia.brarilia.notificationsettings.viewmodel.LoadSettingsCoroutine
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationChannel
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.brarilia.brarilia.notificationsettings.viewmodel.UpdateSettingCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The push and SMS notification preferences, one switch a setting, the push rows first. A toggle
 * saves that one setting; a failed save shows its message and reloads the stored values.
 */
class NotificationsSettingsActivity : BaseActivity() {

    private val viewModel: NotificationSettingsViewModel by viewModel()

    lateinit var viewBinding: ActivitySettingsBinding
    private val pushAdapter = NotificationSettingsAdapter()
    private val smsAdapter = NotificationSettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setDefaultStatusBar()
        setSupportActionBar(viewBinding.toolbar)
        enableHomeButton()
        // onToggle is handed to rows as they are bound, so it is set before the lists arrive.
        pushAdapter.onToggle = { updateSetting(NotificationChannel.PUSH, it as SettingToggleAction) }
        smsAdapter.onToggle = { updateSetting(NotificationChannel.SMS, it as SettingToggleAction) }
        viewBinding.recyclerSettings.adapter = ConcatAdapter(pushAdapter, smsAdapter)
        with(viewModel) {
            pushSettings.observe(this@NotificationsSettingsActivity) { showSettings(pushAdapter, it) }
            smsSettings.observe(this@NotificationsSettingsActivity) { showSettings(smsAdapter, it) }
            errorState.observe(this@NotificationsSettingsActivity) { showToast(it.message) }
        }
        viewBinding.layoutLoadingProgress.root.isVisible = true
        viewModel.launchJob(
            "loadSettings",
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) { LoadSettingsCoroutine(viewModel).run() }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun showSettings(adapter: NotificationSettingsAdapter, settings: List<NotificationSettingModel>) {
        viewBinding.layoutLoadingProgress.root.isVisible = false
        adapter.items.clear()
        adapter.items.addAll(settings)
        adapter.notifyDataSetChanged()
    }

    private fun updateSetting(channel: NotificationChannel, action: SettingToggleAction) {
        // One job a setting, so quick toggles of two switches both reach the backend.
        viewModel.launchJob(
            "updateSetting_${action.model.name}_$channel",
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                UpdateSettingCoroutine(viewModel, channel, action.model, action.enabled).run()
            }
        )
    }
}
