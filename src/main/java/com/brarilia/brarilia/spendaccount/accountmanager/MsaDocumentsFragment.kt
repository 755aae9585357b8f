/*
 * Shows the documents screen of the spend account manager. It offers two entries, charge
 * statements and deposit statements, and each one navigates through its own nav graph action. The
 * action bar title and status bar colour are applied again every time the screen resumes.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseScreenFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountDocumentsBinding
import com.brarilia.brarilia.extensions.autoCleared
import com.brarilia.brarilia.extensions.setActionBarTitle
import com.brarilia.brarilia.extensions.setStatusBar
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class MsaDocumentsFragment : BaseScreenFragment() {
	private var binding by autoCleared<FragmentSpendAccountDocumentsBinding>()
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding =
			FragmentSpendAccountDocumentsBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onResume() {
		super.onResume()
		(activity as AppCompatActivity).run {
			setActionBarTitle(R.string.title_documents)
			// Inside run, this is the activity, so the qualifier is needed to call setStatusBar on
			// the fragment.
			this@MsaDocumentsFragment.setStatusBar(getColor(R.color.colors_background_default_primary))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.textChargeStatements.setThrottledClick { navigateToChargeStatements() }
		binding.textDepositStatements.setThrottledClick { navigateToDepositStatements() }
	}

	/**
	 * navigate throws if this action is not defined from the current destination in the graph.
	 */
	private fun navigateToChargeStatements() {
		findNavController().navigate(R.id.action_msaDocumentsFragment_to_spendAccountChargesStatementsFragment)
	}

	private fun navigateToDepositStatements() {
		findNavController().navigate(R.id.action_msaDocumentsFragment_to_spendAccountDepositsStatementsFragment)
	}
}
