package com.brarilia.brarilia.plaid

import android.content.Intent
import android.view.View
import com.brarilia.brarilia.authentication.AuthenticationBaseActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.pelleza.link.Plaid
import com.pelleza.link.linkTokenConfiguration
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkResultHandler

abstract class PlaidHostActivity : AuthenticationBaseActivity() {
	abstract val contentView: View
	private var linkResultHandler: LinkResultHandler? = null

	fun startLink(
		linkToken: String,
		onSuccess: (
			publicToken: String?,
			accountId: String?,
			accountReverificationStatus: String?,
		) -> Unit,
		onFailure: ((linkException: LinkError?) -> Unit)?,
	) {
		// Each call replaces the previous handler, so only the latest call's callbacks receive a
		// result.
		// The exit handler is case 10 of R8's fuelsearch LambdaDispatcher, written here as the lambda
		// it was: the error goes to onFailure; development builds also show it in a snackbar.
		linkResultHandler = LinkResultHandler(LinkSuccessCallback(onSuccess, 0)) { exit ->
			onFailure?.invoke(exit.error)
			if (EnvironmentManager(this).environment is EnvironmentEntity.Custom) {
				val errorMessage = exit.error?.errorMessage ?: getString(R.string.title_something_went_wrong)
				androidx.media3.common.audio.c.P(contentView, errorMessage, 0)
			}
		}

		val linkConfiguration = linkTokenConfiguration {
			this.token = linkToken
		}
		val result = Plaid.create(application, linkConfiguration)
		result.open(this)

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Results are forwarded here. After onDestroy the handler is null and any late result is
		// dropped.
		linkResultHandler?.onActivityResult(requestCode, resultCode, data)

	}

	override fun onDestroy() {
		super.onDestroy()
		// Clearing the handler releases the callbacks, which may hold on to this activity.
		linkResultHandler = null
	}
}
