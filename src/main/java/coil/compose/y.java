/*
 * Scope type that x receives; it adds no members of its own.
 */
package coil.compose;

public interface y extends androidx.compose.foundation.layout.w {
}
