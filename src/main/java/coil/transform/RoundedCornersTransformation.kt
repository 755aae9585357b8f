package coil.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import kotlin.math.roundToInt

/**
 * A [Transformation] that rounds the corners of an image.
 *
 * @property topLeft The radius of the top left corner of the image in pixels.
 * @property topRight The radius of the top right corner of the image in pixels.
 * @property bottomLeft The radius of the bottom left corner of the image in pixels.
 * @property bottomRight The radius of the bottom right corner of the image in pixels.
 */
class RoundedCornersTransformation(
	val topLeft: Float,
	val topRight: Float,
	val bottomLeft: Float,
	val bottomRight: Float
)
	: Transformation
{

	init
	{
		// Radii are checked once here, so transform never sees a negative corner radius.
		require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) { "All radii must be >= 0." }
	}

	// All four radii are in the key, so transformations with different corners never share a
	// cached result.
	override val cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

	override suspend fun transform(input: Bitmap, size: Size): Bitmap
	{
		val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
		// Compute the required size of the output bitmap.
		val (width, height) = if (size == Size.ORIGINAL) {
			input.width to input.height
		} else {
			// An exact output size is used only when both sides are pixel values. Otherwise the
			// missing side comes from scaling the input.
			if (size.width is Dimension.Pixels && size.height is Dimension.Pixels) {
				(size.width as Dimension.Pixels).px to (size.height as Dimension.Pixels).px
			} else {
				// Scale input.width & input.height to target width & height, using FILL.
				val scale =
					com.google.common.util.concurrent.b.n(
						input.width,
						input.height,
						(size.width as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
						(size.height as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
						Scale.FILL
					)
				(input.width * scale).roundToInt() to (scale * input.height).roundToInt()
			}
		}

		val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
		val canvas = Canvas(output)

		// Clears the canvas so pixels outside the rounded path stay transparent.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR)

		// Scale the input to fit the output size using a centered center crop transformation.
		val matrix = Matrix()
		val dx: Float
		val dy: Float
		val scale = com.google.common.util.concurrent.b.n(input.width, input.height, width, height, Scale.FILL).toFloat()
		// This centers the scaled input. For example, a 100 px wide output with a 200 px input at
		// scale 1 gives dx = -50, which crops 50 px from each side.
		dx = (width - input.width * scale) / 2
		dy = (height - input.height * scale) / 2
		// Translate is set before preScale, so the bitmap is scaled first and then shifted in
		// output pixels.
		matrix.setTranslate(dx, dy)
		matrix.preScale(scale, scale)

		paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
			setLocalMatrix(matrix)
		}

		val path = Path()
		// The array holds x,y radius pairs clockwise from the top left. Equal pairs give circular
		// corners.
		path.addRoundRect(
			RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
			floatArrayOf(
				topLeft, topLeft, topRight, topRight,    // Top side
				bottomRight, bottomRight, bottomLeft, bottomLeft // bottom side
			),
			Path.Direction.CW
		)
		canvas.drawPath(path, paint)

		return output
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) {
			return true
		}
		if (other is RoundedCornersTransformation) {
			// These are the same four fields that cacheKey and hashCode use.
			return topLeft == other.topLeft && topRight == other.topRight && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight
		}
		return false
	}

	override fun hashCode(): Int
	{
		var result = topLeft.hashCode()
		result = 31 * result + topRight.hashCode()
		result = 31 * result + bottomLeft.hashCode()
		result = 31 * result + bottomRight.hashCode()
		return result
	}
}
