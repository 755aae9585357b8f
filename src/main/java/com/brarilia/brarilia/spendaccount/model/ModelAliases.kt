package com.brarilia.brarilia.spendaccount.model

// The names the state and company-type pickers' handlers give these models.

/** A US state of the address forms' picker. */
typealias UsState = SelectionItem

/** A company type of the business form's picker. */
typealias BusinessStructureUiModel = BusinessStructure
