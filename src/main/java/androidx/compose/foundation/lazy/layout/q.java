/*
 * Interface exposing an item count, three other int queries and one boolean query.
 */
package androidx.compose.foundation.lazy.layout;

public interface q {
    int a();

    boolean b();

    int c();

    int d();

    int getItemCount();
}
