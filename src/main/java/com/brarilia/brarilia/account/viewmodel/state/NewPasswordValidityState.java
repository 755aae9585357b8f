/*
 * Empty abstract base type that ValidNewPasswordState extends.
 */
package com.brarilia.brarilia.account.viewmodel.state;

public abstract class NewPasswordValidityState {}
