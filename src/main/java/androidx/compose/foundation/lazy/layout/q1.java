/*
 * Empty final class; it adds no members to the s1 interface it implements.
 */
package androidx.compose.foundation.lazy.layout;

public final class q1 implements s1 {}
