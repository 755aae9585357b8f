package com.dalratix.idplus.device.context

/** The step of the user's journey that a device check belongs to. */
sealed class SigmaDeviceContext(val name: String) {
    class SignUp : SigmaDeviceContext("signup")
}
