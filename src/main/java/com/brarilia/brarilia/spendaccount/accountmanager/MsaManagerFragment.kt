/*
 * Drives the manage-account screen. onCreateView inflates the layout into binding. onViewCreated
 * wires the buttons, starts collecting view-model events and launches loadAccountInfo in the
 * background. onResume re-applies the title, home button, status-bar colour and view tracking each
 * time the screen returns. Contact taps go to ContactActionCallback, MsaManagerClickAction or
 * launchSupportChat, which opens Zendesk messaging or Intercom depending on the view model. Long
 * presses on the routing and account numbers raise a context menu whose items are tracked and
 * copied through copyToClipboard.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.CopyAccountNumberEvent
import com.brarilia.brarilia.analytics.CopyRoutingNumberEvent
import com.brarilia.brarilia.analytics.ViewManageAccount
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountManagerBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.collectIn
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setActionBarTitle
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.spendaccount.viewModel.ZendeskEnabledViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class MsaManagerFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every later callback, including the context-menu
     * handlers.
     */
    internal var binding: FragmentSpendAccountManagerBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Koin-scoped view model; it must stay at least internal, because launchSupportChat in
     * SupportChatLambda reads isZendeskMessagingEnabled from it.
     */
    internal val viewModel: ZendeskEnabledViewModel by viewModel()

    val analytics: AnalyticsManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSpendAccountManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the statements screen or the FAQ page
        // counts as another view.
        analytics.track(ViewManageAccount.viewManageAccount)
        (activity as AppCompatActivity).let {
            // The host must be an AppCompatActivity; the cast above throws otherwise, and also
            // when the fragment has no activity.
            it.setActionBarTitle(R.string.title_manage_account)
            it.enableHomeButton()
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is in place before the account load below is launched; CarouselState
        // receives each event along with this fragment.
        viewModel.events.collectIn(viewLifecycleOwner, CarouselState(fragment = this))

        binding.apply {
            buttonStatementsAndTaxForms.setThrottledClick {
                findNavController().navigate(MsaManagerFragmentDirections.openStatements())
            }

            buttonViewAccountNumber.setOnClick {
                // Sets the current value again with the mask flag flipped: a masked number
                // (isMasked true) is set with false, and the next tap sets true.
                buttonAccountNumber.setValue(buttonAccountNumber.getValue(), !buttonAccountNumber.isMasked)
            }

            textAskQuestion.setDebouncedClick {
                // launchSupportChat suspends, so it needs a coroutine; this one runs in the
                // fragment's lifecycleScope, not viewLifecycleOwner's.
                lifecycleScope.launch {
                    launchSupportChat()
                }
            }

            // Kind 0 selects ContactActionCallback's e-mail branch; the FAQ button below passes 1,
            // and any non-zero kind opens the FAQ URL.
            textEmail.setDebouncedClick(ContactActionCallback(this@MsaManagerFragment, this, 0))

            textFindAnswers.setDebouncedClick(ContactActionCallback(this@MsaManagerFragment, this, 1))

            textTelephone.setDebouncedClick(MsaManagerClickAction(this@MsaManagerFragment, 2))

            // A long press on either number opens its copy option (onCreateContextMenu).
            registerForContextMenu(buttonRoutingNumber)
            registerForContextMenu(buttonAccountNumber)
        }
        // Runs loadAccountInfo on Dispatchers.IO in viewModelScope under the key "loadInfo", tying
        // it to the view model rather than the view; it is launched again each time the view is
        // created.
        viewModel.launchJob(
            "loadInfo",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadAccountInfo()
            }
        )
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val buttonText: String?

        when (item.itemId) {
            // Each copy item first tracks its own event, then copies the button's getValue(). The
            // handler returns copyToClipboard's result, which is false from API 33 on even though
            // the clip is already set.
            R.id.option_copy_routing_number -> {
                analytics.track(CopyRoutingNumberEvent.copyRoutingNumber)
                buttonText = binding.buttonRoutingNumber.getValue()
                return copyToClipboard(string = buttonText)
            }
            R.id.option_copy_account_number -> {
                analytics.track(CopyAccountNumberEvent.COPY_ACCOUNT_NUMBER)
                buttonText = binding.buttonAccountNumber.getValue()
                return copyToClipboard(string = buttonText)
            }
            else -> {
                return super.onContextItemSelected(item)
            }
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // requireActivity throws if the fragment is detached when the menu is built.
        val menuInflater: MenuInflater = requireActivity().menuInflater
        binding.apply {
            // Matches by view identity: only the two registered number buttons inflate a menu, and
            // any other view leaves the menu as the superclass built it.
            when (v) {
                buttonRoutingNumber -> menuInflater.inflate(R.menu.routing_number_options, menu)
                buttonAccountNumber -> menuInflater.inflate(R.menu.account_number_options, menu)
            }
        }
    }

    private fun copyToClipboard(string: String?): Boolean {
        // If no ClipboardManager is returned, the safe call skips the copy, but on API 32 and
        // below the confirmation is still shown and true returned.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // The clip carries the label "Copy" and the string exactly as passed, which may be null.
        val clip = ClipData.newPlainText("Copy", string)
        clipboard?.setPrimaryClip(clip)
        // Newer Android versions show their own confirmation for clipboard copies
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val root = binding.root
            androidx.media3.common.audio.c.P(root, root.resources.getString(R.string.title_copied), -1)
            // True marks the item handled only on API 32 (S_V2) and below; newer versions take the
            // false branch.
            true
        } else {
            false
        }
    }
}
