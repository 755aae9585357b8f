/*
 * An empty final class with no fields or methods.
 */
package com.brarilia.brarilia.loadboard.model;

public final class FindLoadRadiusCompanion {}
