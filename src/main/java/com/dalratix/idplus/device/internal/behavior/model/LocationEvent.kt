package com.dalratix.idplus.device.internal.behavior.model

import com.dalratix.idplus.device.internal.sigmaDeviceLocation.model.SigmaDeviceLocationModel

data class LocationEvent(val timestamp: Long, val location: SigmaDeviceLocationModel)
