/*
 * Extension helpers that scale a RectF in place through a Matrix, about a given point or its own
 * center, and measure text with a Paint from the string's tight glyph bounds.
 */
package com.syvonia.android.view

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

fun RectF.scale(scaleX: Float, scaleY: Float, x: Float, y: Float) {
    val m = Matrix()
    m.setScale(scaleX, scaleY, x, y)
    m.mapRect(this)
}

fun RectF.centerScale(scaleX: Float, scaleY: Float) {
    val m = Matrix()
    m.setScale(scaleX, scaleY, this.centerX(), this.centerY())
    m.mapRect(this)
}

/**
 * getTextBounds gives inked bounds, so "ag" measures taller than "a" in the same Paint.
 */
fun Paint.textHeight(text: String): Int {
    val bounds = Rect()
    getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}

fun Paint.textWidth(text: String): Int {
    val bounds = Rect()
    getTextBounds(text, 0, text.length, bounds)
    return bounds.width()
}
