package com.brarilia.brarilia.checkout.viewmodel

/** The checkout action a sheet event stands for (its v()): reserve with a method, or pay again. */
enum class CheckoutAction { BUY_FUEL, RETRY_PAYMENT }
