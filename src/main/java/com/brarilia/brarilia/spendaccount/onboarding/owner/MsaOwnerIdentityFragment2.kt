/*
 * Abstract screen that collects an owner's date of birth and either a full or last-four SSN.
 * Subclasses supply the owner model, the texts, the submit action, navigation and the failure
 * message. The base class inflates the layout and wires the button, the SSN masks and a
 * submit-result observer in onViewCreated. On every onResume it refills the fields from the owner
 * model and turns the stored date into the Instant that the date picker and subclasses read. The
 * view model is scoped to the activity, so its state outlives this fragment.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaOwnerIdentityBinding
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.extensions.widget.MaskTextWatcher
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showDatePicker
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class MsaOwnerIdentityFragment2 : BaseFragment3() {
    /**
     * Assigned in onCreateView, and only this class can replace it because the setter is private.
     */
    var binding: FragmentMsaOwnerIdentityBinding by com.facebook.appevents.codeless.i.i0(this)
        private set

    val analytics: AnalyticsManager by inject()

    val viewModel: BeneficialOwnerViewModel by activityViewModel()

    var dateOfBirth: Instant? = null

    /**
     * Called from onResume after dateOfBirth is parsed, so the picker opens on the stored date.
     * Nothing happens if the input has no edit text.
     */
    fun setupDatePicker() {
        binding.inputDateOfBirth.editText?.let {
            it.showDatePicker(
                dateOfBirth,
                getChildFragmentManager(),
                "yyyy-MM-dd",
                OwnerStateObserver(this, 1)
            )
        }
    }

    /**
     * Subclasses may return without submitting when dateOfBirth is still null.
     */
    abstract fun submitIdentity()

    abstract fun navigateToManageOwners()

    abstract fun showVerificationFailure()

    abstract fun getOwnerModel(): MsaOwnerModel?

    abstract fun bindTexts()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Recreated with each view, so handlers set in onViewCreated belong to this binding only.
        binding = FragmentMsaOwnerIdentityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.run {
            val data = getOwnerModel()

            data?.dateOfBirth?.let {
                // A stored "1990-04-15" becomes 1990-04-15T00:00:00Z. Text that does not match
                // yyyy-MM-dd is logged and leaves dateOfBirth null, but the raw text is still
                // written into the field below.
                dateOfBirth = try {
                    val localDate = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    localDate.atStartOfDay().toInstant(ZoneOffset.UTC)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
                androidx.work.impl.model.f.L(inputDateOfBirth, it)
            }

            // Must follow the parse above, or the picker would start from the previous value.
            setupDatePicker()

            // Both SSN fields are filled on every resume whichever one is shown, and a null owner
            // model passes null values.
            androidx.work.impl.model.f.L(inputSsn, data?.ssn?.number)
            androidx.work.impl.model.f.L(inputSsn4, data?.ssn?.last4)
            // Either the full SSN or only its last four digits is asked for
            if (data != null && data.hasSsn9) {
                inputSsn.setVisible()
                inputSsn4.setGone()
            } else {
                inputSsn.setGone()
                inputSsn4.setVisible()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The debounce guards against repeated taps starting the next step more than once.
            buttonNext.setDebouncedClick(ActionDispatcher(3, this@MsaOwnerIdentityFragment2, binding)::invoke)
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view does not receive results twice.
            viewModel.submitResultLiveData.observe(viewLifecycleOwner, OwnerStateObserver(this@MsaOwnerIdentityFragment2, 0)::invoke)

            bindTexts()

            inputSsn.editText?.run {
                // Nine digits are shown grouped as 3-2-4, while the last-four field below accepts
                // a four-digit mask.
                addTextChangedListener(MaskTextWatcher("###-##-####"))
                setOnDoneAction(OwnersRefreshAction(this@MsaOwnerIdentityFragment2, 0))
            }
            inputSsn4.editText?.run {
                addTextChangedListener(MaskTextWatcher("####"))
                setOnDoneAction(OwnersRefreshAction(this@MsaOwnerIdentityFragment2, 1))
            }
        }
    }
}
