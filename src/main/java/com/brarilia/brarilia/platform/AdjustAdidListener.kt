/*
 * Stores the asynchronously delivered Adjust advertising ID on the manager; a null ID is instead
 * logged at debug level, only in the Production default environment.
 */
package com.brarilia.brarilia.platform

import com.adjust.sdk.OnAdidReadListener
import com.brarilia.brarilia.domain.platform.EnvironmentEntity

class AdjustAdidListener(val manager: DefaultAppInformationManager) : OnAdidReadListener {
	override fun onAdidRead(adid: String?) {
		if (adid != null) manager.adjustAdId = adid else {
			if(manager.configLazy.value.defaultEnvironment is EnvironmentEntity.Production) {
				manager.loggerLazy.value.debug(
					"Adjust Advertising ID was generated with a null value!")
			}
		}
	}
}
