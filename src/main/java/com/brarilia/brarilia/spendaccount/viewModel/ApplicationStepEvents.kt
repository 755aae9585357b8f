package com.brarilia.brarilia.spendaccount.viewModel

// The steps of the spend account application. Each screen of the flow sets its step on the shared
// view model when it shows, and the application host moves its progress bars and section titles
// to match (see CallbackDispatcher case 1).

/** The basic business information form. */
data object BusinessInfoFormEvent : SpendAccountEventBase()

/** The business address form, the end of the business section. */
data object AddressFormEvent : SpendAccountEventBase()

/** The authorized person's basic information, the start of the owner section. */
data object OwnerInfoLoadAction : SpendAccountEventBase()

/** The authorized person's address. */
data object ReviewStepAction : SpendAccountEventBase()

/** The authorized person's identity (date of birth and SSN). */
data object ShippingStepAction : SpendAccountEventBase()

/** Whether the authorized person owns part of the business. */
data object ConfirmStepAction : SpendAccountEventBase()

/** How many other owners the business has. */
data object SignatureAction : SpendAccountEventBase()

/** The list of beneficial owners, the end of the owner section. */
data object LoadOwnersAction : SpendAccountEventBase()

/** The card personalization, the start of the card section. */
data object CardCustomizationAction : SpendAccountEventBase()

/** Where the card ships. */
data object CardShippingAction : SpendAccountEventBase()

/** The summary of the whole application, with every section complete. */
data object LoadSummaryAction : SpendAccountEventBase()

/** An extra beneficial owner's forms, shown under the toolbar alone. */
data object ExtraOwnerAction : SpendAccountEventBase()

/** Editing the business section again from the summary. */
data object BusinessStepAction : SpendAccountEventBase()

/** Editing the owner section again from the summary. */
data object OwnerStepAction : SpendAccountEventBase()

/** The product choice and the landing screens, shown without the toolbar. */
data object ProductSelectionAction : SpendAccountEventBase()

/** The end of a wait that [RedirectingToState] started. */
data object LoadingAction : SpendAccountEventBase()
