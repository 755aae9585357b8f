/*
 * Records every draw-modifier node of a composition into its own Picture at 0.4 scale when
 * constructed, then in resolveName replays those pictures onto one surface of the scaled size and
 * sets snapshotKey from the resulting bitmap. On API 29+ when any picture requires hardware
 * acceleration, the pictures go through a RenderNode and HardwareRenderer into an ImageReader;
 * otherwise they are drawn onto a bitmap borrowed from the view cache's pool. init fills the
 * pictures list and resolveName clears it on every path, so only the first call can render and
 * later calls return the stored key. Graphics-layer nodes met while walking the nodes scale the
 * alpha given to draw nodes that follow them.
 */
package com.amplitude

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.HardwareRenderer
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import android.os.Build
import com.amplitude.android.sessionreplay.config.MaskLevel

internal class ComposeViewSnapshot(
    compositionData: CompositionData,
    maskLevel: MaskLevel,
    logger: DelegatingLogger,
) : NameResolver {
    val nodeName: String = compositionData.nodeName
    val width: Int = compositionData.width
    val height: Int = compositionData.height
    val offset: Long = compositionData.offset
    /**
     * Scaled size is truncated, not rounded: a width of 1080 gives 432, while a width of 2 gives
     * 0.
     */
    val scaledWidth: Int = (width * 0.4F).toInt()
    val scaledHeight: Int = (height * 0.4F).toInt()

    /**
     * Filled only by init and emptied by resolveName; each entry pairs a recorded Picture with a
     * value taken from the node's bounds, which is later used as its offset.
     */
    val pictures = mutableListOf<PictureData>()
    /**
     * Stays null until a render succeeds; once pictures are cleared it is never recomputed.
     */
    var snapshotKey: String? = null

    init {
        // If either scaled side is 0, nothing is recorded, so resolveName finds no pictures and
        // returns null without rendering.
        if (scaledWidth > 0 && scaledHeight > 0) {
            // Running product kept across the loop, so a graphics-layer node changes the alpha
            // only of draw nodes listed after it, never of earlier ones.
            var contentAlpha = compositionData.contentAlpha
            compositionData.nodes.forEach {
                val drawModifierNode = it.drawModifierNode
                val modifierData = it.modifierData
                if (drawModifierNode != null) {
                    val bounds = androidx.compose.ui.layout.a0.d(modifierData.info.b)
                    // The picture is sized from differences of the bounds values, scaled and
                    // truncated the same way as the snapshot size.
                    val pictureWidth = ((bounds.c - bounds.a_3) * 0.4F).toInt()
                    val pictureHeight = ((bounds.d - bounds.b) * 0.4F).toInt()
                    pictures +=
                        PictureData(
                            Picture().also {
                                val canvas =
                                    if (maskLevel == MaskLevel.CONSERVATIVE) {
                                        RecordingCanvas(it.beginRecording(pictureWidth, pictureHeight))
                                    } else {
                                        it.beginRecording(pictureWidth, pictureHeight)
                                    }
                                val composeCanvas = androidx.compose.ui.graphics.c()
                                composeCanvas.a = canvas
                                val density = compositionData.density // Density for draw scope coordinate system
                                val layoutDirection = compositionData.layoutDirection
                                val size = bounds.c()

                                val drawScope = DrawParams()
                                drawScope.density = density
                                drawScope.layoutDirection = layoutDirection
                                drawScope.canvas = composeCanvas
                                drawScope.size = size

                                val drawScope1 = PictureDrawScope(drawScope)
                                drawScope1.alphaScale *= contentAlpha // apply the alpha of enclosing graphics layers

                                // Scaling the canvas by the same 0.4 factor lets the node draw in
                                // its unscaled coordinate space while the output fits the
                                // 0.4-sized recording.
                                composeCanvas.scale(0.4F, 0.4F)
                                // A node that throws while drawing is logged and its picture is
                                // still ended and kept, so the remaining nodes are still recorded.
                                try {
                                    drawModifierNode.draw(drawScope1)
                                } catch (e: Exception) {
                                    logger.logLazy(ErrorMessageProvider(2, e))
                                }
                                // The recording must be ended before the Picture can be replayed
                                // in resolveName.
                                it.endRecording()
                            },
                            bounds.d(),
                        )
                } else if (modifierData.graphicsLayerScope != null) {
                    // Non-draw nodes carrying a graphics-layer scope fold their value into
                    // contentAlpha for later draw nodes.
                    contentAlpha *= modifierData.graphicsLayerScope.d
                }
            }
        }
    }

    override fun resolveName(
        viewCache: ViewRendererCache,
        logger: DelegatingLogger,
    ): String? {
        var unscaledBitmap: Bitmap? = null
        try {
            if (snapshotKey == null && pictures.isNotEmpty()) {
                val canvasToDrawOn: Canvas
                // Render with RenderNode if supported and required
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    pictures.any { it.picture.requiresHardwareAcceleration() }
                ) {
                    // RenderNode and HardwareRenderer need API 29 (Q); this branch is taken only
                    // when at least one picture cannot be replayed properly on a software canvas.
                    logger.debugLazy(RenderModeLogger(this, 0))
                    val renderNode = RenderNode(nodeName)
                    // The node covers the whole scaled snapshot, matching the ImageReader size
                    // below.
                    renderNode.setPosition(0, 0, scaledWidth, scaledHeight)
                    canvasToDrawOn = renderNode.beginRecording()
                    pictures.forEach {
                        // save and restoreToCount in finally keep one picture's translation from
                        // carrying into the next, even if drawPicture throws.
                        val saveCount = canvasToDrawOn.save()
                        try {
                            val translation =
                                androidx.compose.ui.geometry.b.h(
                                    androidx.compose.ui.geometry.b.f(it.offset, offset),
                                    0.4F,
                                )
                            // The Long holds two Floats packed as raw bits: the upper 32 bits give
                            // the horizontal and the lower 32 bits the vertical translation.
                            canvasToDrawOn.translate(
                                Float.fromBits((translation shr 32).toInt()),
                                Float.fromBits((translation and 0xFFFFFFFFL).toInt()),
                            )
                            canvasToDrawOn.drawPicture(it.picture)
                        } finally {
                            canvasToDrawOn.restoreToCount(saveCount)
                        }
                    }
                    renderNode.endRecording()
                    var imageReader: ImageReader? = null
                    var hardwareRenderer: HardwareRenderer? = null
                    var image: Image? = null
                    var hardwareBuffer: HardwareBuffer? = null
                    try {
                        // One RGBA_8888 image with GPU color-output and sampled usage, so the
                        // rendered buffer can be wrapped directly as a hardware Bitmap.
                        imageReader =
                            ImageReader.newInstance(
                                scaledWidth,
                                scaledHeight,
                                PixelFormat.RGBA_8888,
                                1,
                                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT,
                            )
                        hardwareRenderer = HardwareRenderer()
                        hardwareRenderer.setSurface(imageReader.surface)
                        hardwareRenderer.setContentRoot(renderNode)
                        // Waiting for present makes the frame available before acquireNextImage,
                        // which returns null when no image is ready and would throw "No Image"
                        // here.
                        hardwareRenderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
                        image = imageReader.acquireNextImage() ?: throw RuntimeException("No Image")
                        hardwareBuffer =
                            image.hardwareBuffer ?: throw RuntimeException("No HardwareBuffer")
                        val hardwareBitmap =
                            Bitmap.wrapHardwareBuffer(hardwareBuffer, null) ?: throw RuntimeException(
                                "Create Bitmap Failed",
                            )
                        // The key is taken while the hardware buffer is still open; the finally
                        // block closes it right after.
                        snapshotKey = androidx.core.content.pm.d.a(hardwareBitmap)
                    } finally {
                        // Each resource is released even when an earlier step threw; the buffer
                        // and image are closed before the renderer and reader that produced them.
                        hardwareBuffer?.close()
                        image?.close()
                        hardwareRenderer?.destroy()
                        imageReader?.close()
                        renderNode.discardDisplayList()
                    }
                    pictures.clear()
                    // This branch borrows no pool bitmap, so returning here skips the pool release
                    // at the end.
                    return snapshotKey
                } else {
                    logger.debugLazy(RenderModeLogger(this, 1))
                    // Held in the outer variable so the catch block can clear it and return it to
                    // the pool if drawing fails.
                    unscaledBitmap = viewCache.obtainBitmap(scaledWidth, scaledHeight)
                    canvasToDrawOn = Canvas(unscaledBitmap)
                    pictures.forEach {
                        val saveCount = canvasToDrawOn.save()
                        try {
                            val translation =
                                androidx.compose.ui.geometry.b.h(
                                    androidx.compose.ui.geometry.b.f(it.offset, offset),
                                    0.4F,
                                )
                            canvasToDrawOn.translate(
                                Float.fromBits((translation shr 32).toInt()),
                                Float.fromBits((translation and 0xFFFFFFFFL).toInt()),
                            )
                            canvasToDrawOn.drawPicture(it.picture)
                        } finally {
                            canvasToDrawOn.restoreToCount(saveCount)
                        }
                    }
                    snapshotKey = androidx.core.content.pm.d.a(unscaledBitmap)
                    // Clear the canvas to return to bitmap pool
                    canvasToDrawOn.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                }
            }
        } catch (t: Throwable) {
            // Failed to convert Compose drawing to bitmap
            logger.errorWithStackTrace(Base64ErrorMessage, t)
            // Return the borrowed bitmap to the pool, cleared
            unscaledBitmap?.let {
                // Erased first so a pooled bitmap never carries a partial drawing to its next
                // user.
                it.eraseColor(Color.TRANSPARENT)
                viewCache.bitmapPool.release(it)
            }
            // May return null, or a key already set before the failure.
            return snapshotKey
        } finally {
            // Runs on success and on failure, so a failed render is not retried by later calls.
            pictures.clear()
        }
        // Return bitmap to pool after use
        unscaledBitmap?.let { viewCache.bitmapPool.release(it) }
        // On the software path the canvas was already cleared to transparent before the bitmap is
        // released here.
        return snapshotKey
    }
}
