/*
 * Implements the c and f interfaces by forwarding every draw call to drawParams.canvas, so
 * anything drawn through this scope lands on the canvas that DrawParams holds. Two paints,
 * fillPaint and strokePaint, are created on first use and reused by every later call. Before each
 * draw the code compares each paint property with the wanted value and writes only those that
 * differ, so a property a method does not reset keeps the value from the previous draw. Packed
 * Long geometry is split into two Floats, high 32 bits first. Density and layout direction come
 * from drawParams, and a0 hands out the one drawContext built at construction.
 */
package com.amplitude

import android.graphics.Paint

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.d0
import androidx.compose.ui.graphics.f0
import androidx.compose.ui.graphics.h
import androidx.compose.ui.graphics.o
import androidx.compose.ui.graphics.o0
import androidx.compose.ui.graphics.q
import androidx.compose.ui.graphics.q0
import androidx.compose.ui.graphics.v
import androidx.compose.ui.graphics.drawscope.c
import androidx.compose.ui.graphics.drawscope.d
import androidx.compose.ui.graphics.drawscope.f
import androidx.compose.ui.graphics.drawscope.g
import androidx.compose.ui.graphics.drawscope.j
import androidx.compose.ui.graphics.drawscope.k
import androidx.compose.ui.unit.m

import kotlin.NoWhenBranchMatchedException

internal class ReplayDrawScope(
    val drawParams: DrawParams
) : c, f {

    /**
     * Created on the first j.a request and reused afterwards; only obtainPaint assigns it.
     */
    private var fillPaint: h? = null
    /**
     * Created by obtainPaint, n0 or l0, whichever runs first; each of these applies o(1) and
     * d(alphaScale) once, at creation.
     */
    private var strokePaint: h? = null

    /**
     * Built once per scope: b_3 points back at this instance and a_3 wraps the new object through
     * i0.
     */
    internal val drawContext = androidx.work.impl.model.c().apply {
        b_3 = this@ReplayDrawScope
        a_3 = androidx.media3.extractor.i0(this)
    }

    /**
     * No method here reassigns it, so each product with alphaScale currently equals the other
     * factor.
     */
    private var alphaScale: Float = 1.0f

    override val density: Float
        get() = drawParams.density.density

    override fun W(): Float = drawParams.density.W()

    override val layoutDirection: m
        get() = drawParams.layoutDirection

    /**
     * Picks the cached paint for a style: j.a gives fillPaint, any k gives strokePaint updated
     * from that k, and any other g throws NoWhenBranchMatchedException.
     */
    private fun obtainPaint(style: g): o0 {
        return when (style) {
            j.a -> {
                fillPaint?.let {
                    // A cached fill paint returns at once, so o(0) and d(alphaScale) run only when
                    // the paint is first created.
                    return it
                }
                val paint = d0.g()
                paint.o(0)
                fillPaint = paint
                paint.d(alphaScale)
                paint
            }
            is k -> {
                val paint = strokePaint ?: d0.g().also {
                    it.o(1)
                    strokePaint = it
                    it.d(alphaScale)
                }
                val nativePaint: Paint = paint.a
                // Each stroke property is written only when it differs: the native strokeWidth is
                // compared with style.a_3, b() with style.c, strokeMiter with style.b and c() with
                // style.d, so a k whose values already match leaves the paint untouched.
                if (nativePaint.strokeWidth != style.a_3) {
                    paint.n(style.a_3)
                }
                if (paint.b() != style.c) {
                    paint.k(style.c)
                }
                if (nativePaint.strokeMiter != style.b) {
                    paint.m(style.b)
                }
                if (paint.c() != style.d) {
                    paint.l(style.d)
                }
                // Path effects are not used
                val pathEffect: Any? = null
                if (pathEffect != null) {
                    paint.i()
                }
                paint
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Prepares a paint for a solid color. It gets the paint by style, folds alphaParam *
     * alphaScale into the color, then syncs the color, c, d, b_3 and bitmap filtering, writing
     * each only when it differs.
     */
    private fun configureColorPaint(
        color: Long,
        style: g,
        alphaParam: Float,
        colorFilter: v?,
        blendMode: Int
    ): o0 {
        val paint = obtainPaint(style)
        var paintColor = color
        val modulatedAlphaParam = alphaParam * alphaScale
        // Exactly 1.0f leaves the color as passed. For example, alphaParam 0.5 with alphaScale 1.0
        // gives 0.5, so u.c of the color is multiplied by 0.5 and merged back through u.b.
        if (modulatedAlphaParam != 1.0f) {
            paintColor = androidx.compose.ui.graphics.u.b(
                paintColor,
                androidx.compose.ui.graphics.u.c(paintColor) * modulatedAlphaParam
            )
        }

        val androidPaint = paint as h
        if (androidPaint.a() != paintColor) androidPaint.f(paintColor)
        // The paint is shared with brush draws, so c is reset to null here; otherwise a value left
        // by an earlier configureBrushPaint call would carry into this draw.
        if (androidPaint.c != null) androidPaint.j(null)
        if (androidPaint.d != colorFilter) {
            androidPaint.g(colorFilter)
        }
        if (androidPaint.b_3 != blendMode) {
            androidPaint.e(blendMode)
        }
        val nativePaint = androidPaint.a
        // Color draws always end with bitmap filtering on, because h(1) runs whenever
        // isFilterBitmap is false.
        if (!nativePaint.isFilterBitmap) {
            androidPaint.h(1)
        }
        return paint
    }

    /**
     * Works like configureColorPaint but colors with a brush. A non-null brush gets size, the
     * scaled alpha and the paint through brush.a. A null brush instead resets c, sets the color
     * u.b and passes the scaled alpha to d.
     */
    private fun configureBrushPaint(
        brush: q?,
        style: g,
        alphaParam: Float,
        colorFilter: v?,
        blendMode: Int,
        filterQuality: Int
    ): o0 {
        val paint = obtainPaint(style)
        val modulatedAlphaParam = alphaParam * alphaScale

        if (brush != null) {
            brush.a(size, modulatedAlphaParam, paint)
        } else {
            val solidPaint = paint as h
            if (solidPaint.c != null) solidPaint.j(null)
            val defaultColor = androidx.compose.ui.graphics.u.b
            if (solidPaint.a() != defaultColor) solidPaint.f(defaultColor)
            solidPaint.d(modulatedAlphaParam)
        }

        val androidPaint = paint as h
        if (androidPaint.d != colorFilter) {
            androidPaint.g(colorFilter)
        }
        if (androidPaint.b_3 != blendMode) {
            androidPaint.e(blendMode)
        }
        val nativePaint = androidPaint.a
        // The current filtering counts as 1 when on and 0 when off; for example, filterQuality 0
        // on a paint with filtering on gives 1 != 0, so h(0) runs.
        if ((if (nativePaint.isFilterBitmap) 1 else 0) != filterQuality) {
            androidPaint.h(filterQuality)
        }
        return paint
    }

    /**
     * Draws a circle; the color, style and blendMode go to configureColorPaint with alpha 1.0f and
     * no color filter.
     */
    override fun f(color: Long, radius: Float, center: Long, style: g, blendMode: Int) {
        drawParams.canvas.drawCircle_9KIMszo(center, radius, configureColorPaint(color, style, 1.0f, null, blendMode))
    }

    /**
     * Unpacks topLeft, size and cornerRadius with the high 32 bits as x and the low 32 bits as y.
     * For example, topLeft (10f, 20f), size (100f, 50f) and cornerRadius (8f, 4f) give bounds 10,
     * 20, 110, 70 with radii 8 and 4. The blend mode is fixed at 3.
     */
    override fun i(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: g) {
        drawParams.canvas.drawRoundRect(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt()),
            configureColorPaint(color, style, 1.0f, null, 3)
        )
    }

    /**
     * Always takes the j.a paint, and unlike i it forwards the caller's alphaParam, colorFilter
     * and blendMode.
     */
    override fun j0(color: Long, topLeft: Long, size: Long, alphaParam: Float, colorFilter: v?, blendMode: Int) {
        drawParams.canvas.drawRect(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            configureColorPaint(color, j.a, alphaParam, colorFilter, blendMode)
        )
    }

    /**
     * Arc bounds come from topLeft and size as in i; false is passed for useCenter and the blend
     * mode is fixed at 3.
     */
    override fun l(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: k) {
        drawParams.canvas.drawArc(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            startAngle,
            sweepAngle,
            false,
            configureColorPaint(color, style, 1.0f, null, 3)
        )
    }

    /**
     * Draws a colored line with strokePaint directly rather than through obtainPaint, so every
     * stroke property is set here: width from strokeWidth, miter 4.0f, b() from cap and c() to 0,
     * with c and d cleared.
     */
    override fun n0(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, blendMode: Int) {
        val canvas: Canvas = drawParams.canvas
        val strokePaintInstance = strokePaint ?: d0.g().also {
            it.o(1)
            strokePaint = it
            it.d(alphaScale)
        }
        var lineColor = color
        // n0 takes no alpha argument, so 1.0f stands where the other methods use alphaParam.
        val modulatedAlphaParam = alphaScale * 1.0f
        if (modulatedAlphaParam != 1.0f) {
            lineColor = androidx.compose.ui.graphics.u.b(
                lineColor,
                androidx.compose.ui.graphics.u.c(lineColor) * modulatedAlphaParam
            )
        }
        val nativePaint: Paint = strokePaintInstance.a
        if (strokePaintInstance.a() != lineColor) strokePaintInstance.f(lineColor)
        if (strokePaintInstance.c != null) strokePaintInstance.j(null)
        if (strokePaintInstance.d != null) strokePaintInstance.g(null)
        if (strokePaintInstance.b_3 != blendMode) strokePaintInstance.e(blendMode)
        if (nativePaint.strokeWidth != strokeWidth) strokePaintInstance.n(strokeWidth)
        if (nativePaint.strokeMiter != 4.0f) strokePaintInstance.m(4.0f)
        if (strokePaintInstance.b() != cap) strokePaintInstance.k(cap)
        if (strokePaintInstance.c() != 0) strokePaintInstance.l(0)
        // Path effects are not used
        val pathEffect: Any? = null
        if (pathEffect != null) strokePaintInstance.i()
        if (!nativePaint.isFilterBitmap) strokePaintInstance.h(1)
        canvas.drawLine_Wko1d7g(start, end, strokePaintInstance)
    }

    /**
     * Draws a brush line on the shared strokePaint. brush.a receives size and alphaParam *
     * alphaScale, d is cleared, the blend mode is forced to 3 and b() to 0, whatever cap an
     * earlier n0 left.
     */
    override fun l0(brush: q, start: Long, end: Long, strokeWidth: Float, alphaParam: Float) {
        val canvas: Canvas = drawParams.canvas
        val strokePaintInstance = strokePaint ?: d0.g().also {
            it.o(1)
            strokePaint = it
            it.d(alphaScale)
        }
        if (brush != null) {
            brush.a(size, alphaParam * alphaScale, strokePaintInstance)
        } else {
            strokePaintInstance.d(alphaParam * alphaScale)
        }
        val nativePaint: Paint = strokePaintInstance.a
        if (strokePaintInstance.d != null) strokePaintInstance.g(null)
        if (strokePaintInstance.b_3 != 3) strokePaintInstance.e(3)
        if (nativePaint.strokeWidth != strokeWidth) strokePaintInstance.n(strokeWidth)
        if (nativePaint.strokeMiter != 4.0f) strokePaintInstance.m(4.0f)
        if (strokePaintInstance.b() != 0) strokePaintInstance.k(0)
        if (strokePaintInstance.c() != 0) strokePaintInstance.l(0)
        // Path effects are not used
        val pathEffect: Any? = null
        if (pathEffect != null) strokePaintInstance.i()
        if (!nativePaint.isFilterBitmap) strokePaintInstance.h(1)
        canvas.drawLine_Wko1d7g(start, end, strokePaintInstance)
    }

    /**
     * Fills or strokes a path through configureBrushPaint, with no color filter and filterQuality
     * 1.
     */
    override fun A(path: q0, brush: q, alphaParam: Float, style: g, blendMode: Int) {
        drawParams.canvas.drawPath(path, configureBrushPaint(brush, style, alphaParam, null, blendMode, 1))
    }

    /**
     * Draws the whole image at packed offset 0L, which the unpacking used here reads as x 0f, y
     * 0f. It uses the j.a paint with no brush and the fixed blend mode 3.
     */
    override fun G(image: f0, colorFilter: v?) {
        val style = j.a
        drawParams.canvas.drawImage_d_4ec7I(image, 0L, configureBrushPaint(null, style, 1.0f, colorFilter, 3, 1))
    }

    /**
     * Colors a path with a single color; unlike A it accepts a colorFilter but fixes the blend
     * mode at 3.
     */
    override fun H(path: q0, color: Long, style: g, colorFilter: v?) {
        drawParams.canvas.drawPath(path, configureColorPaint(color, style, 1.0f, colorFilter, 3))
    }

    /**
     * Copies the srcOffset/srcSize region of the image into a dstSize area placed at 0L, using the
     * caller's alpha, colorFilter and filterQuality.
     */
    override fun z(
        image: f0,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alphaParam: Float,
        colorFilter: v?,
        filterQuality: Int
    ) {
        val paint = configureBrushPaint(null, j.a, alphaParam, colorFilter, 3, filterQuality)
        drawParams.canvas.drawImageRect_HPBpro0(image, srcOffset, srcSize, 0L, dstSize, paint)
    }

    override fun o0() {
        // No content to draw
    }

    /**
     * Brush rectangle with the same bounds unpacking as j0; filterQuality stays 1 and the blend
     * mode 3.
     */
    override fun E(brush: q, topLeft: Long, size: Long, alphaParam: Float, style: g) {
        drawParams.canvas.drawRect(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            configureBrushPaint(brush, style, alphaParam, null, 3, 1)
        )
    }

    /**
     * Brush counterpart of i, with the same bounds and radii unpacking and a brush paint built
     * from alphaParam and style at blend mode 3.
     */
    override fun I(
        brush: q,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alphaParam: Float,
        style: g
    ) {
        drawParams.canvas.drawRoundRect(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt()),
            configureBrushPaint(brush, style, alphaParam, null, 3, 1)
        )
    }

    /**
     * Returns the single drawContext built at construction, so every caller shares it.
     */
    override fun a0(): d {
        return drawContext
    }
}
