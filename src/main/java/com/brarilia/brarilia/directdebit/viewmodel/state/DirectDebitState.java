/*
 * Abstract parent with no members; DirectDebitEnabledState extends it to carry its flag.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state;

public abstract class DirectDebitState {
}
