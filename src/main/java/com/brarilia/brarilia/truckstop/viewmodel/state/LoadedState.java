package com.brarilia.brarilia.truckstop.viewmodel.state;

/**
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
public abstract class LoadedState {}
