package com.brarilia.brarilia.plaid

import android.content.Intent
import com.brarilia.brarilia.base.fragment.BaseBottomSheetFragment
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.pelleza.link.Plaid
import com.pelleza.link.linkTokenConfiguration
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkResultHandler
import org.koin.android.ext.android.inject

abstract class PlaidFragment : BaseBottomSheetFragment() {
	/**
	 * The app's environment, resolved from Koin once, on first access, under a lock (R8's
	 * OnboardingLazyProvider case 4).
	 */
	val configLazy = inject<EnvironmentManagerImpl>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
	private var linkResultHandler: LinkResultHandler? = null


	fun startLink(linkToken: String,
	                     onSuccess: (
			                     publicToken: String?,
			                     accountId: String?,
			                     accountReverificationStatus: String?,
	                     ) -> Unit,
	                     onFailure: ((linkException: LinkError?) -> Unit)?,){
		// Each call replaces the previous handler, so only the latest call's callbacks receive a
		// result.
		// The exit handler is case 12 of R8's fuelsearch LambdaDispatcher, written here as the lambda
		// it was: the error goes to onFailure.
		linkResultHandler = LinkResultHandler(LinkSuccessCallback(onSuccess, 1)) { exit -> onFailure?.invoke(exit.error) }

		val linkConfiguration = linkTokenConfiguration {
			this.token = linkToken
		}
		val activity = activity
		// When the fragment isn't attached, Link is never opened and neither callback is ever
		// called.
		if (activity != null) {
			val application = activity.application
			if (application != null) {
				val result = Plaid.create(application, linkConfiguration)
				result.open(this)
			}
		}
	}

	/**
	 * Final so that subclasses cannot skip forwarding results to the Link handler.
	 */
	final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		linkResultHandler?.onActivityResult(requestCode, resultCode, data)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared with the view rather than in onDestroy. A result arriving after onDestroyView is
		// dropped.
		linkResultHandler = null
	}
}
