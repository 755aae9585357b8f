/*
 * Creates one shared instance of z0 when the class loads and keeps it in k.
 */
package androidx.compose.foundation.layout;

public final class z0 extends f {
    public static final z0 k;

    static {
        v0 clip = v0.Clip;
        k = new z0();
    }
}
