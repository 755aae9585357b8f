package com.brarilia.brarilia.login

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivitySignUpBinding
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.login.fragment.DismissListener
import com.brarilia.brarilia.login.viewmodel.DriverTypeLoader
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sign-up form: name, e-mail, phone, password, driver type and an optional invite code. The
 * button checks the form (SignUpValidationAction) and creates the account; the view model's states
 * reach the form through SignUpStateObserver.
 */
class SignUpActivity : BaseActivity(), DismissListener {

    companion object : SignUpFlowMarker()

    @Suppress("UNCHECKED_CAST")
    val analyticsTrackerLazy: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SignUpDependencyProvider(this, 0) as () -> AnalyticsManager)

    @Suppress("UNCHECKED_CAST")
    val viewModel: SignUpViewModel2 by lazy(LazyThreadSafetyMode.NONE, SignUpDependencyProvider(this, 1) as () -> SignUpViewModel2)

    lateinit var binding: ActivitySignUpBinding
        private set

    /** The driver types of the dropdown, once loaded. */
    var adminToolsAdapter: OptionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered first, so a restored e-mail warning gets its listener too.
        registerFragmentCallback(SignUpStateObserver(this, 3))
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { triggerBackPress() }

        listOf(binding.textInputFirstName, binding.textInputLastName, binding.textInputEmail, binding.textInputPhone,
            binding.textInputPassword, binding.textInputInviteCode)
            .forEachIndexed { index, layout -> layout.editText?.addTextChangedListener(SignUpFieldWatcher(binding, this, index)) }
        binding.textInputDriverTypeValue.setOnItemClickListener { _, _, position, _ ->
            viewModel.driverType = adminToolsAdapter?.getItem(position) as DriverTypeEntity?
            viewModel.checkFormValidity()
        }

        binding.buttonNext.setDebouncedClick(SignUpValidationAction(this, 2) as () -> Unit)
        addBackPressedAction(SignUpValidationAction(this, 0) as () -> Unit)

        viewModel.viewState.observe(this, Observer(SignUpStateObserver(this, 2)))
        viewModel.navigationEvents.observe(this, Observer(SignUpStateObserver(this, 1)))
        viewModel.registerJob(
            "loadDriverTypes",
            viewModel.viewModelScope.launch(Dispatchers.IO) { DriverTypeLoader(viewModel).load() }
        )
    }

    /** Clears the error of every field. */
    fun resetErrors() {
        listOf(binding.textInputFirstName, binding.textInputLastName, binding.textInputEmail, binding.textInputPhone,
            binding.textInputPassword, binding.textInputInviteCode).forEach {
            it.error = null
            it.isErrorEnabled = false
        }
    }

    /** The e-mail warning's sign-in button: the driver signs in with a link instead. */
    override fun onDismiss() {
        SignUpValidationAction(this, 1).invoke()
    }
}
