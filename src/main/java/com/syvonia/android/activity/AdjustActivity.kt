/*
 * Plays the same video file in two pictures drawn by one shared OpenGL renderer, each picture fed
 * by its own video decoder. Each VideoDrawer hands its surface texture to a callback, which wraps
 * it in a Surface and starts a VideoDecoder writing into it on the thread pool. Only the first
 * picture also starts an audio decoder. Every decoded frame tells the renderer to swap, passing
 * that frame's timestamp. Decoders are collected as they start, so onDestroy can stop them all
 * before the pool is shut down.
 */
package com.syvonia.android.activity

import android.view.Surface
import android.view.SurfaceView
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityAdjustBinding
import com.syvonia.android.opengl.drawer.VideoDrawer
import com.syvonia.android.opengl.egl.CustomerGLRenderer
import com.syvonia.android.opengl.media.BaseDecoder
import com.syvonia.android.opengl.media.DefDecoderStateListener
import com.syvonia.android.opengl.media.Frame
import com.syvonia.android.opengl.media.decoder.AudioDecoder
import com.syvonia.android.opengl.media.decoder.VideoDecoder
import net.torvetor.framework.base.DataBindingConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AdjustActivity : SimpleBaseActivity() {

    private val surfaceView: SurfaceView by lazy { (mBinding as ActivityAdjustBinding).surfaceView }
    /**
     * Falls back to an empty path when the launching intent carries no "videoPath" extra.
     */
    private val videoPath by lazy { intent.getStringExtra("videoPath") ?: "" }
    /**
     * Each initPlayer call submits one decoder task, or two with sound, to this pool.
     */
    private val threadPool: ExecutorService = Executors.newFixedThreadPool(10)
    /** Every decoder started here (from the renderer's thread), stopped when the screen is destroyed. */
    private val decoders = CopyOnWriteArrayList<BaseDecoder>()
    private var mRenderer = CustomerGLRenderer()

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_adjust)
    }

    override fun initView() {
        initFirstVideo()
        initSecondVideo()
        setRenderSurface()
    }

    /**
     * 初始化第一个画面
     */
    private fun initFirstVideo() {
        val firstDrawer = VideoDrawer()
        // The first picture gets a 1×1 size and the second a 16×9 size, so the two pictures show
        // the same video at different shapes.
        firstDrawer.setVideoSize(1, 1)
        firstDrawer.getSurfaceTexture {
            // Only this picture passes true, so exactly one audio decoder plays the track, not one
            // per picture.
            initPlayer(Surface(it), true)
        }
        mRenderer.addDrawer(firstDrawer)
    }

    /**
     * 初始化第二个画面
     */
    private fun initSecondVideo() {
        val secondDrawer = VideoDrawer()
        secondDrawer.setVideoSize(16, 9)
        secondDrawer.getSurfaceTexture {
            initPlayer(Surface(it), false)
        }
        mRenderer.addDrawer(secondDrawer)
    }

    private fun initPlayer(sf: Surface, withSound: Boolean) {
        val videoDecoder = VideoDecoder(videoPath, null, sf)
        decoders.add(videoDecoder)
        threadPool.execute(videoDecoder)
        videoDecoder.goOn()
        videoDecoder.setStateListener(object : DefDecoderStateListener {
            override fun decodeOneFrame(decodeJob: BaseDecoder?, frame: Frame) {
                // Frames from either video decoder trigger a swap, carrying the frame's
                // presentation time in microseconds.
                mRenderer.notifySwap(frame.bufferInfo.presentationTimeUs)
            }
        })
        if (withSound) {
            val audioDecoder = AudioDecoder(videoPath)
            decoders.add(audioDecoder)
            threadPool.execute(audioDecoder)
            audioDecoder.goOn()
        }
    }

    private fun setRenderSurface() {
        mRenderer.setSurface(surfaceView)
    }

    override fun onDestroy() {
        // Decoders are stopped first, then shutdownNow interrupts whatever pool threads are still
        // running.
        decoders.forEach { it.stop() }
        threadPool.shutdownNow()
        super.onDestroy()
    }
}
