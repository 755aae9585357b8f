/*
 * A DirectDebitEvent that hands on a single token string.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state

class TokenState(val token: String) : DirectDebitEvent()
