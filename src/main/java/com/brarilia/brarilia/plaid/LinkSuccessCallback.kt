/*
 * Turns a Link success result into a three-value callback drawn from the first linked account: the
 * public token, that account's id, and its verification status as a lowercased simple class name.
 */
package com.brarilia.brarilia.plaid

import com.pelleza.link.result.LinkSuccess
import java.util.Locale

class LinkSuccessCallback(
	val onSuccess: (publicToken: String?, accountId: String?, accountReverificationStatus: String?) -> Unit,
	val kind: Int,
) : (LinkSuccess) -> Unit {
	override fun invoke(result: LinkSuccess) {
		when (kind) {
			0 -> {
				result.metadata.accounts.firstOrNull().let {
					if (it != null) {
						onSuccess(
							result.publicToken,
							it.id,
							it.verificationStatus?.javaClass?.simpleName?.lowercase(Locale.US),
						)
					} else {
						// With an empty account list all three values are null, even the public
						// token.
						onSuccess(null, null, null)
					}
				}
			}

			else -> {
				result.metadata.accounts.firstOrNull().let {
					if (it != null) {
						onSuccess(
							result.publicToken,
							it.id,
							it.verificationStatus?.javaClass?.simpleName?.lowercase(Locale.US),
						)
					} else {
						onSuccess(null, null, null)
					}
				}
			}
		}
	}
}
