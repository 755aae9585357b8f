// Stand-in for Stripe's PaymentAuthConfig (com.stripe:stripe-android, not served): how 3-D Secure 2
// challenges look and how long they may take, set once for the process.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config) {

    class Builder {
        private var stripe3ds2Config = Stripe3ds2Config.Builder().build()

        fun set3ds2Config(config: Stripe3ds2Config): Builder = apply { stripe3ds2Config = config }

        fun build(): PaymentAuthConfig = PaymentAuthConfig(stripe3ds2Config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization) {
        class Builder {
            private var timeout = 5
            private var uiCustomization = Stripe3ds2UiCustomization.Builder().build()

            /** In minutes, between 5 and 99. */
            fun setTimeout(timeout: Int): Builder = apply {
                require(timeout in 5..99) { "Timeout value must be between 5 and 99, inclusive" }
                this.timeout = timeout
            }

            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization): Builder =
                apply { this.uiCustomization = uiCustomization }

            fun build(): Stripe3ds2Config = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization private constructor(
        val accentColor: String?,
        val buttonCustomizations: Map<ButtonType, Stripe3ds2ButtonCustomization>,
        val toolbarCustomization: Stripe3ds2ToolbarCustomization?,
    ) {
        enum class ButtonType { SUBMIT, CONTINUE, NEXT, CANCEL, RESEND, SELECT }

        class Builder {
            private var accentColor: String? = null
            private val buttons = LinkedHashMap<ButtonType, Stripe3ds2ButtonCustomization>()
            private var toolbar: Stripe3ds2ToolbarCustomization? = null

            fun setAccentColor(hexColor: String): Builder = apply { accentColor = checkColor(hexColor) }

            fun setButtonCustomization(customization: Stripe3ds2ButtonCustomization, type: ButtonType): Builder =
                apply { buttons[type] = customization }

            fun setToolbarCustomization(customization: Stripe3ds2ToolbarCustomization): Builder =
                apply { toolbar = customization }

            fun build(): Stripe3ds2UiCustomization = Stripe3ds2UiCustomization(accentColor, LinkedHashMap(buttons), toolbar)
        }
    }

    class Stripe3ds2ButtonCustomization private constructor(val backgroundColor: String?) {
        class Builder {
            private var backgroundColor: String? = null

            fun setBackgroundColor(hexColor: String): Builder = apply { backgroundColor = checkColor(hexColor) }

            fun build(): Stripe3ds2ButtonCustomization = Stripe3ds2ButtonCustomization(backgroundColor)
        }
    }

    class Stripe3ds2ToolbarCustomization private constructor(val backgroundColor: String?, val statusBarColor: String?) {
        class Builder {
            private var backgroundColor: String? = null
            private var statusBarColor: String? = null

            fun setBackgroundColor(hexColor: String): Builder = apply { backgroundColor = checkColor(hexColor) }

            fun setStatusBarColor(hexColor: String): Builder = apply { statusBarColor = checkColor(hexColor) }

            fun build(): Stripe3ds2ToolbarCustomization = Stripe3ds2ToolbarCustomization(backgroundColor, statusBarColor)
        }
    }

    companion object {
        @Volatile
        private var instance: PaymentAuthConfig? = null

        /** Colours are "#rrggbb" or "#aarrggbb". */
        private fun checkColor(hex: String): String {
            require(Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matches(hex)) { "Unable to parse color: $hex" }
            return hex
        }

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }

        @JvmStatic
        fun get(): PaymentAuthConfig = instance ?: Builder().build()
    }
}
