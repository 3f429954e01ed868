/*
 * Draws a two-thumb range selector and turns touches into a selected min and max. Callers set the
 * bounds and start values, then call apply, which clamps them into the selected pair. onDraw maps
 * values to x positions along the padded track. onTouchEvent picks the nearer thumb on press and
 * moves it on each move or release, keeping min at or below max and reporting the rounded pair.
 */
package com.valbelix.ordermgmt.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Range bar with two thumbs between [minValue] and [maxValue]. The start values are applied by
 * [apply]; the listener hears every drag with the selected range in whole units.
 */
class MySeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var minValue = 0f
    var maxValue = 100f
    var minStartValue = 0f
    var maxStartValue = 100f

    private var selectedMin = 0f
    private var selectedMax = 100f
    /**
     * Chosen on each press and kept for the rest of the gesture, so a dragged thumb that reaches
     * the other stops there instead of swapping.
     */
    private var draggingMin = true
    private var listener: ((Number, Number) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    fun apply() {
        selectedMin = minStartValue.coerceIn(minValue, maxValue)
        // The max is clamped against the already clamped min, so min never exceeds max. For
        // example, bounds 0..100 with starts 70 and 40 give 70..70.
        selectedMax = maxStartValue.coerceIn(selectedMin, maxValue)
        invalidate()
    }

    fun setOnRangeSeekbarChangeListener(listener: (minValue: Number, maxValue: Number) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((thumbRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private val trackStart get() = paddingLeft + thumbRadius
    /**
     * Kept at least 1 so toValue never divides by zero when the view is narrower than its padding
     * and thumbs.
     */
    private val trackWidth get() = (width - paddingRight - thumbRadius - trackStart).coerceAtLeast(1f)

    /**
     * Linear map; an empty or inverted range puts every value at the track start. Example: range
     * 0..100 with the track from 20 to 220 px maps value 25 to 20 + 0.25 × 200 = 70.
     */
    private fun toX(value: Float) =
        trackStart + if (maxValue > minValue) (value - minValue) / (maxValue - minValue) * trackWidth else 0f

    /**
     * The touch fraction is clamped to 0..1, so dragging past either end pins the value to
     * minValue or maxValue.
     */
    private fun toValue(x: Float) =
        minValue + ((x - trackStart) / trackWidth).coerceIn(0f, 1f) * (maxValue - minValue)

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(trackStart, y, trackStart + trackWidth, y, trackPaint)
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, rangePaint)
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, thumbPaint)
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = toValue(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The nearer thumb wins. When both thumbs sit on one spot the distances tie, so a
                // touch left of it takes min and any other touch takes max, which lets the pair be
                // pulled apart in either direction.
                draggingMin = abs(event.x - toX(selectedMin)) < abs(event.x - toX(selectedMax)) ||
                        (selectedMin == selectedMax && value < selectedMin)
            }
            // Move and up fall through to the update below, so the release position is applied
            // too; cancel and other actions get the default handling.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {}
            else -> return super.onTouchEvent(event)
        }
        if (draggingMin) selectedMin = value.coerceAtMost(selectedMax) else selectedMax = value.coerceAtLeast(selectedMin)
        invalidate()
        // Reported values are rounded to whole longs, so 24.6 is reported as 25 while the thumb is
        // drawn at 24.6.
        listener?.invoke(selectedMin.roundToLong(), selectedMax.roundToLong())
        return true
    }
}
