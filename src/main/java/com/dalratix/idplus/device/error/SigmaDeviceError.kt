package com.dalratix.idplus.device.error

enum class SigmaDeviceError { NotInitialized, DataError }
