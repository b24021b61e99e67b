// Replacement for the verification backend (REST + Connect feedback service) for local runs and tests;
// not the real service. This file measures a camera frame for the quality checks of the Connect
// feedback service.
package stubs.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.max

/**
 * Measures of one frame and the verdicts drawn from them.
 *
 * - [variance]: variance of the luminance (0..255) over the whole frame; a blank frame has ~0.
 * - background: the median colour of the frame's border ring; content = pixels whose colour differs
 *   from it by more than [Limits.colourTolerance] in some channel; [contentBox] = the rows and
 *   columns holding at least 2 % content pixels; [contentShare] = its area / the frame's area.
 * - [sharpness]: variance of the 4-neighbour Laplacian of the luminance inside the content box.
 * - [aspect]: the content box's width / height, corrected for the client's thumbnail (a centred 4:3
 *   crop stretched to a square, so a square frame is taken to be squeezed to 3/4 of its height-to-
 *   width ratio), and turned so it is >= 1.
 */
data class FrameQuality(
    val width: Int,
    val height: Int,
    val variance: Double,
    val sharpness: Double,
    val contentShare: Double,
    val contentBox: IntArray?,
    val aspect: Double,
    val limits: Limits,
) {
    /** Thresholds; documents and selfies differ only in the share limits. */
    data class Limits(
        val minVariance: Double = 100.0,
        val colourTolerance: Int = 48,
        val minSharpness: Double = 100.0,
        val minShare: Double,
        val maxShare: Double,
    )

    /** Not blank and some content found. */
    val detected: Boolean get() = variance >= limits.minVariance && contentBox != null
    val blurry: Boolean get() = sharpness < limits.minSharpness
    val tooClose: Boolean get() = contentShare > limits.maxShare
    val tooFar: Boolean get() = contentShare < limits.minShare

    /**
     * A passport data page (ID-3, 125 x 88 mm, 1.42) is narrower than an ID-1 card (85.6 x 54 mm,
     * 1.59): a detected document whose corrected aspect is under 1.50 counts as a passport.
     */
    val passport: Boolean get() = detected && aspect >= 1.25 && aspect < PASSPORT_CARD_BOUNDARY

    /** Cards carry data on the back; a passport page does not. */
    val requiresBack: Boolean get() = detected && !passport

    override fun equals(other: Any?) = other is FrameQuality && other.toString() == toString()
    override fun hashCode() = toString().hashCode()
    override fun toString() =
        "FrameQuality(${width}x$height, variance=${"%.1f".format(variance)}, sharpness=${"%.1f".format(sharpness)}, " +
            "contentShare=${"%.3f".format(contentShare)}, contentBox=${contentBox?.toList()}, aspect=${"%.2f".format(aspect)}, " +
            "detected=$detected, blurry=$blurry, tooClose=$tooClose, tooFar=$tooFar, passport=$passport)"

    companion object {
        const val PASSPORT_CARD_BOUNDARY = 1.50
        val DOCUMENT = Limits(minShare = 0.20, maxShare = 0.78)
        val SELFIE = Limits(minShare = 0.15, maxShare = 0.90)

        /** Measures PNG (or any ImageIO-readable) bytes; null when they are no image. */
        fun measure(bytes: ByteArray, limits: Limits): FrameQuality? {
            val image = try {
                ImageIO.read(ByteArrayInputStream(bytes))
            } catch (e: Exception) {
                null
            } ?: return null
            return measure(image, limits)
        }

        fun measure(image: BufferedImage, limits: Limits): FrameQuality {
            val w = image.width
            val h = image.height
            val rgb = image.getRGB(0, 0, w, h, null, 0, w)
            val luma = DoubleArray(rgb.size) { i ->
                val p = rgb[i]
                0.299 * (p shr 16 and 0xFF) + 0.587 * (p shr 8 and 0xFF) + 0.114 * (p and 0xFF)
            }
            val variance = variance(luma.asIterable())

            val background = borderMedian(rgb, w, h)
            val rowCounts = IntArray(h)
            val colCounts = IntArray(w)
            for (y in 0 until h) for (x in 0 until w) {
                val p = rgb[y * w + x]
                val differs = abs((p shr 16 and 0xFF) - background[0]) > limits.colourTolerance ||
                    abs((p shr 8 and 0xFF) - background[1]) > limits.colourTolerance ||
                    abs((p and 0xFF) - background[2]) > limits.colourTolerance
                if (differs) {
                    rowCounts[y]++
                    colCounts[x]++
                }
            }
            val rows = rowCounts.indices.filter { rowCounts[it] >= max(2, w / 50) }
            val cols = colCounts.indices.filter { colCounts[it] >= max(2, h / 50) }
            val box = if (rows.isEmpty() || cols.isEmpty()) null else intArrayOf(cols.first(), rows.first(), cols.last(), rows.last())

            val (x0, y0, x1, y1) = box ?: intArrayOf(0, 0, w - 1, h - 1)
            val laplacian = ArrayList<Double>()
            for (y in max(y0, 1)..minOf(y1, h - 2)) for (x in max(x0, 1)..minOf(x1, w - 2)) {
                val i = y * w + x
                laplacian += luma[i - 1] + luma[i + 1] + luma[i - w] + luma[i + w] - 4 * luma[i]
            }
            val sharpness = if (laplacian.isEmpty()) 0.0 else variance(laplacian)

            val share = if (box == null) 0.0 else (x1 - x0 + 1).toDouble() * (y1 - y0 + 1) / (w.toDouble() * h)
            val stretch = if (w == h) 0.75 else 1.0
            val raw = if (box == null) 0.0 else (x1 - x0 + 1).toDouble() / (y1 - y0 + 1) / stretch
            val aspect = if (raw > 0 && raw < 1) 1 / raw else raw
            return FrameQuality(w, h, variance, sharpness, share, box, aspect, limits)
        }

        private fun variance(values: Iterable<Double>): Double {
            var n = 0
            var sum = 0.0
            var sumSq = 0.0
            for (v in values) {
                n++
                sum += v
                sumSq += v * v
            }
            if (n == 0) return 0.0
            val mean = sum / n
            return max(0.0, sumSq / n - mean * mean)
        }

        /** Median red, green and blue of the border ring (1/40 of the shorter side, at least 1 pixel). */
        private fun borderMedian(rgb: IntArray, w: Int, h: Int): IntArray {
            val t = max(1, minOf(w, h) / 40)
            val r = ArrayList<Int>()
            val g = ArrayList<Int>()
            val b = ArrayList<Int>()
            for (y in 0 until h) for (x in 0 until w) {
                if (x < t || y < t || x >= w - t || y >= h - t) {
                    val p = rgb[y * w + x]
                    r += p shr 16 and 0xFF
                    g += p shr 8 and 0xFF
                    b += p and 0xFF
                }
            }
            return intArrayOf(r.sorted()[r.size / 2], g.sorted()[g.size / 2], b.sorted()[b.size / 2])
        }
    }
}
