/*
 * Abstract base for results; EmptyMessageState extends it without adding fields.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public abstract class ResultState {
}
