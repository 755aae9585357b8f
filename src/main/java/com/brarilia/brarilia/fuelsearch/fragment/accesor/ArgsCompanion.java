/*
 * Empty final class that serves as the static Companion of SearchStartArgs.
 */
package com.brarilia.brarilia.fuelsearch.fragment.accesor;

public final class ArgsCompanion {
}
