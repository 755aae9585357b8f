/*
 * Empty abstract base type with no fields or methods.
 */
package com.brarilia.brarilia.account.viewmodel.state;

public abstract class PasswordErrorState {}
