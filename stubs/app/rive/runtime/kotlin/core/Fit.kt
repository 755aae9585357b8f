// Stand-in for Rive's Fit (app.rive:rive-android, which no registry serves): how the artboard fills
// the view.
package app.rive.runtime.kotlin.core

enum class Fit {
    CONTAIN,
    LAYOUT,
}
