/*
 * Offers the places where the card can be shipped, as a list built from the shared application
 * data. onCreate fills the address list: the primary authorized person's address first, then the
 * business address for any business that is not a sole proprietorship. onViewCreated hands that
 * list to a recycler adapter whose callback dispatcher holds this fragment. onResume moves the
 * view model's state to the shipping step. The order of these lifecycle calls matters, because the
 * lateinit list built in onCreate is read later in onViewCreated.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaCardShippingAddressBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressAdapter
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressEntry
import com.brarilia.brarilia.spendaccount.onboarding.adapter.BusinessAddressItem
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerAddressItem
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.CardShippingAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaCardShippingFragment : BaseFragment3() {

    var binding: FragmentMsaCardShippingAddressBinding by i.i0(this)

    var addressAdapter: AddressEntry? = null

    val viewModel by activityViewModel<BeneficialOwnerViewModel>()
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var addresses: List<AddressEntry>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The business address is only offered when the business is not a sole proprietorship
        addresses = with(viewModel.application) {
            // Always starts with one owner item, so the list ends up with one entry or two, and
            // the owner's address is always first.
            mutableListOf<AddressEntry>(
                OwnerAddressItem(
                    title = requireContext().getString(R.string.title_my_address),
                    address = primaryAuthorizedPerson.getFullAddress()
                )
            ).apply {
                if (!businessProfile.isSoleProprietorship())
                    // For example, a sole proprietorship gives the list [owner]; any other entity
                    // gives [owner, business].
                    add(
                        BusinessAddressItem(
                            title = requireContext().getString(
                                R.string.title_business_address,
                                businessProfile.entityName
                            ),
                            address = businessProfile.fullAddress
                        )
                    )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val root = inflater.inflate(
            R.layout.fragment_msa_card_shipping_address,
            container,
            false
        )

        binding = FragmentMsaCardShippingAddressBinding.bind(root)

        return binding.root
    }


    override fun onResume() {
        super.onResume()

        viewModel.setState(CardShippingAction)

        context?.apply {
            this@MsaCardShippingFragment.changeStatusBarColorWithLightTheme(getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Without a context the list is never set up, but the next button below is still
            // wired.
            if (context != null) {
                val addressAdapter = AddressAdapter(AddressAdapter.itemDecoration)
                // Item callbacks from the adapter go to a dispatcher built with this fragment and
                // 5.
                addressAdapter.accountManager = CallbackDispatcher(this@MsaCardShippingFragment, 5)
                recyclerView.adapter = addressAdapter
                // LinearLayoutManager defaults to a vertical list.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

                // Submitted in the fragment's lifecycleScope, which cancels the coroutine when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    addressAdapter.submitList(addresses)
                }

            }

            buttonNext.setDebouncedClick(ActionInvoker(this@MsaCardShippingFragment, 1)::invoke)
        }
    }
}
