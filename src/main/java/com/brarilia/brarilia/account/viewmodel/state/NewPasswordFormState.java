/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.brarilia.brarilia.account.viewmodel.state;

public abstract class NewPasswordFormState {}
