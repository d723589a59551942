package com.sollevio.chinesealmanc.ui.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

/**
 * Custom vertical text display View, supporting upright Chinese characters in vertical direction
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var verticalGravity: Int = Gravity.CENTER_VERTICAL
    private var topDown: Boolean = true  // true: top to bottom, false: bottom to top

    init {
        // Initialize default properties
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Set text reading direction
     * @param topDown true: top to bottom (default), false: bottom to top
     */
    fun setTopDown(topDown: Boolean) {
        // Only a redraw is needed, because the measured size does not depend on direction or
        // vertical gravity.
        this.topDown = topDown
        invalidate()
    }

    /**
     * Set vertical alignment
     * @param gravity Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM
     */
    fun setVerticalGravity(gravity: Int) {
        this.verticalGravity = gravity
        invalidate()
    }

    /**
     * Width fits the widest single character and height reserves 1.2 × text size per character,
     * since characters are stacked one per row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paint = getPaint()
        val text = getText().toString()

        // Find the widest character
        var maxWidth = 0f
        // Each character is measured on its own, so mixed narrow and full-width glyphs still fit
        // in the column.
        for (i in text.indices) {
            val charWidth = paint.measureText(text, i, i + 1)
            if (charWidth > maxWidth) {
                maxWidth = charWidth
            }
        }

        // Calculate total text height (character height + spacing)
        val lineSpacing = 1.2f
        // For example, textSize 40px and 5 characters give 240px before padding; empty text leaves
        // only the padding.
        val textHeight = (paint.textSize * lineSpacing * text.length)

        // Set measure size
        val desiredWidth = maxWidth.toInt() + paddingLeft + paddingRight
        val desiredHeight = textHeight.toInt() + paddingTop + paddingBottom

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val paint = getPaint()
        // Set text color
        paint.color = currentTextColor
        paint.drawableState = drawableState

        val text = getText().toString()
        // Returning here keeps measureText(text, 0, 1) from running on an empty string.
        if (text.isEmpty()) return

        // Calculate character width and total height
        val charWidth = paint.measureText(text, 0, 1)
        // Horizontal centering uses the first character's width as the column width.
        val availableWidth = width.toFloat() - charWidth
        val xCoordinate = availableWidth / 2
        
        val lineSpacing = 1.2f
        val totalHeight = paint.textSize * lineSpacing * text.length
        
        // Calculate vertical position
        var yCoordinate = when (verticalGravity) {
            // drawText positions by baseline, so adding textSize puts the first baseline one text
            // height below the top edge.
            Gravity.TOP -> paddingTop.toFloat() + paint.textSize
            Gravity.BOTTOM -> height.toFloat() - paddingBottom - totalHeight + paint.textSize
            else -> paddingTop.toFloat() + (height.toFloat() - paddingTop - paddingBottom - totalHeight) / 2 + paint.textSize
        }
        
        // Adjust yCoordinate if topDown is false (bottom-to-top)
        if (!topDown) {
            // For bottom-to-top, start from the last row of the block and go up
            yCoordinate += (text.length - 1) * (paint.textSize * lineSpacing)
        }
        
        // Draw text vertically
        for (char in text) {
            // Drawing one character per call keeps each character upright instead of rotating the
            // whole line.
            canvas.drawText(char.toString(), xCoordinate, yCoordinate, paint)
            if (topDown) {
                yCoordinate += paint.textSize * lineSpacing
            } else {
                yCoordinate -= paint.textSize * lineSpacing
            }
        }
    }
}
