package com.brarilia.brarilia.truckstop.viewmodel.state;

/**
 * Declares an empty abstract class; LoggedOut in this document extends it.
 */
public abstract class AuthState {}
