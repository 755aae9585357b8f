package com.brarilia.brarilia.loadboard.state;

/**
 * Base class of the load board states.
 */
public abstract class LoadboardState {}
