package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.brarilia.brarilia.base.fragment.NavigationFragment
import com.brarilia.brarilia.databinding.FragmentMsaOwnerIdentityBinding
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.extensions.widget.MaskTextWatcher
import com.brarilia.brarilia.extensions.widget.attachDatePicker
import com.brarilia.brarilia.extensions.widget.hideView
import com.brarilia.brarilia.extensions.widget.onTextChanged
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.showView
import com.brarilia.brarilia.spendaccount.viewModel.MsaApplicationViewModel
import `j$`.time.Instant
import `j$`.time.LocalDate
import `j$`.time.ZoneOffset
import `j$`.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class SsnOwnerIdentityFragment : NavigationFragment() {

    protected var binding: FragmentMsaOwnerIdentityBinding by com.amplitude.android.internal.webview.a.Z(this)

    abstract fun initUi()
    abstract fun onNextClicked()

    protected val parentOwner by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { requireParentFragment() }

    // Shared with the enclosing flow fragment so every step works on the same application
    protected val viewModel: MsaApplicationViewModel by viewModel(ownerProducer = {
        when {
            requireParentFragment().parentFragment is NavHostFragment -> requireParentFragment()
            else -> requireParentFragment().parentFragment!!
        }
    })

    protected abstract fun getOwnerModel(): MsaOwnerModel?
    protected abstract fun setupFormFields()
    protected abstract fun observeState()

    protected var selectedDate: Instant? = null

    private fun showDatePicker() {
        val recipientBirthday = binding.inputDateOfBirth.editText ?: return

        recipientBirthday.attachDatePicker(
            selectedDate,
            childFragmentManager,
            "yyyy-MM-dd"
        ) { date -> selectedDate = date }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bund: Bundle?
    ): View {
        binding = FragmentMsaOwnerIdentityBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val b = binding
        val ownerModel = getOwnerModel()
        ownerModel?.dateOfBirth?.let { dateOfBirth ->
            selectedDate = try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                LocalDate.parse(dateOfBirth, formatter)
                    .atStartOfDay()
                    .toInstant(ZoneOffset.UTC)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            com.facebook.appevents.ml.h.W(b.inputDateOfBirth, dateOfBirth)
        }

        showDatePicker()

        val tax = b.inputSsn
        val last4 = b.inputSsn4

        val number = ownerModel?.ssn?.takeIf { ownerModel != null }?.number
        com.facebook.appevents.ml.h.W(tax, number)
        com.facebook.appevents.ml.h.W(last4, ownerModel?.ssn?.last4)

        if (ownerModel?.hasSsn9 == true) {
            tax.showView()
            last4.hideView()
        } else {
            tax.hideView()
            last4.showView()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.buttonNext.setOnClick { onNextClicked() }
        viewModel.events.observe(viewLifecycleOwner) { observeState() }

        val b = binding
        initUi()
        b.inputSsn.editText?.apply {
            addTextChangedListener(MaskTextWatcher("###-##-####"))
            onTextChanged { setupFormFields() }
        }
        b.inputSsn4.editText?.apply {
            addTextChangedListener(MaskTextWatcher("####"))
            onTextChanged { setupFormFields() }
        }
    }
}
