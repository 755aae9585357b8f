/*
 * Pairs an int with a j1 value; neither field can change after construction.
 */
package androidx.compose.foundation.lazy.layout;

public final class p1 {
    public final int a;
    public final j1 b;

    public p1(int a, j1 b) {
        this.a = a;
        this.b = b;
    }
}
