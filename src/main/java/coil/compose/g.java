/*
 * Abstract base whose subclasses supply a painter through a().
 */
package coil.compose;

public abstract class g {
    public abstract androidx.compose.ui.graphics.painter.c a();
}
