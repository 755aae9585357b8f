/*
 * Declares an empty abstract base type with no members.
 */
package com.braze.managers;

public abstract class c {}
