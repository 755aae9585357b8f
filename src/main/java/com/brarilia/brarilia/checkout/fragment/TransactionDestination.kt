/*
 * Wraps one transaction UI model as a value of the shared base type.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.checkout.model.TransactionUiModel

class TransactionDestination(val transaction: TransactionUiModel) : com.facebook.appevents.h()
