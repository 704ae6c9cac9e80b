/*
 * Turns touch drags into pan offsets, relative to the view size, for an attached VideoDrawer.
 * ACTION_DOWN records the start point. Each ACTION_MOVE sends the drawer the change since the last
 * event and then moves the reference point.
 */
package com.syvonia.android.opengl

import android.content.Context
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent

import com.syvonia.android.opengl.drawer.VideoDrawer

class DefGLSurfaceView : GLSurfaceView {

    private var mPrePoint = PointF()
    private var mDrawer: VideoDrawer? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // A 100 px move on a 1000 px wide view gives dx 0.1.
                val dx = (event.x - mPrePoint.x) / width
                val dy = (event.y - mPrePoint.y) / height
                mDrawer?.translate(dx, dy)
                mPrePoint.x = event.x
                mPrePoint.y = event.y
            }
            MotionEvent.ACTION_DOWN -> {
                mPrePoint.x = event.x
                mPrePoint.y = event.y
            }
        }
        // Consuming every event, including ACTION_DOWN, is what keeps the later move events
        // coming.
        return true
    }
    fun addDrawer(drawer : VideoDrawer){
        mDrawer = drawer
    }
}
