/*
 * Runs a live wallpaper that paints the system wallpaper with a draggable circle whose water level
 * shows how much device memory is in use. A background thread posts a message every 100 ms to a
 * main-looper Handler. On every tenth tick the handler animates the level toward the current
 * memory figure, and on each tick it shifts the waves and redraws. Touches drag the circle and
 * snap it back to the right edge on release, while a tap plays a Lottie label animation that ends
 * with a broadcast to the app's own package. Preview mode instead loops a separate Lottie
 * animation over a static card, and a local broadcast can switch the circle on or off.
 */
package app.permission.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.mhlife.bigver.R
import android.os.Handler
import android.service.wallpaper.WallpaperService
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GestureDetectorCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import app.event.bridge.EventTracker
import app.file.crypto.DimensionUtils
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.tencent.mmkv.MMKV
import common.window.util.WindowUtils
import kotlin.math.pow

/**
 * Holds the receiver and the most recently created engine; the receiver forwards its on/off flag
 * to that engine.
 */
class RippleWallpaperService : WallpaperService() {

    /**
     * Set in onCreateEngine and replaced on every call, so only the newest engine receives
     * switches from the receiver.
     */
    private var engine2: RippleEngine? = null

    private val screenReceiver = object : BroadcastReceiver() {
        // Only the action in the when branch is handled; a null intent or any other action is
        // ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            // get intent action
            val action = intent?.action ?: return
            // handle action
            when (action) {
                StringDecoder.decrypt(byteArrayOf(), 208) -> {
                    // get extra boolean key
                    val key =
                        intent.getBooleanExtra(StringDecrypt.decrypt2(byteArrayOf(), 70), true)
                    // The boolean extra defaults to true, so a broadcast without it switches the
                    // circle on; nothing happens if no engine exists yet.
                    engine2?.setEnabledAndSave(key)
                }
            }
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decrypt(byteArrayOf(), 132))

        // Unregistering first keeps repeated onCreateEngine calls, one per engine, from
        // registering the same receiver twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(screenReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(screenReceiver, filter)
    }

    // on create engine
    override fun onCreateEngine(): Engine {
        // Registration comes before the engine exists; until engine2 is set below, a received
        // switch is dropped by the null-safe call.
        registerScreenReceiver()
        engine2 = RippleEngine(this)
        return engine2 as RippleEngine
    }

    override fun onDestroy() {
        // Pairs with the registration done in onCreateEngine.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(screenReceiver)
        super.onDestroy()
    }

    /**
     * All drawing runs on the main looper: the tick thread only posts messages, and every draw
     * path locks the surface, paints a full frame, then unlocks it.
     */
    inner class RippleEngine(private val appContext: Context) : Engine() {
        // 日志懒加载
        private val loggerLazy = lazy { Logger2.getInstance(javaClass.simpleName) }
        // 是否启用
        private var isEnabled = true
        // 外圆画笔 主
        private val circlePaint = Paint()
        // 电量标签画笔
        private val labelPaint = Paint()
        // 水位绘制画笔
        private val primaryPaint = Paint()
        // 水位绘制画笔
        private val secondaryPaint = Paint()
        // outer wave path
        private val outerPath = Path()
        // inner wave path
        private val innerPath = Path()
        // 裁剪区域路径
        private val clipPath = Path()
        // 上顶栏路径
        private val topBarPath = Path()
        // 圆点绘制画笔
        private val ringPaint = Paint()
        // 底部文字绘制画笔
        private val textPaint = Paint()
        // slide-in offset animation of the label
        private val pulseAnimatorLazy = lazy {
            // Starts with a single value; initBatteryAnimator sets the real range, 0 to dp(291),
            // before each start, and every update moves the label through setTextOffset.
            ValueAnimator.ofInt(0).apply {
                duration = 1000L
                addUpdateListener {
                    (it.animatedValue as? Int)?.let { value ->
                        setTextOffset(value)
                    } ?: return@addUpdateListener
                }
            }
        }

        // 圆点点击事件
        private val touchListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                // 阻止系统事件
                if (!isEnabled) return true
                // Uses the circle's current center, which drawFloatingCircle updates as the circle
                // is dragged, so the hit test follows the circle on screen; a null event counts as
                // a miss.
                val isOnCircle = e?.let { circle.contains(it.x, it.y) } == true
                // isOnCircle
                if (isOnCircle) {
                    handleCircleTap()
                }

                return true
            }
        }

        // 背景画笔
        private val backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
            )
        )

        // horizontal scroll offset of the waves
        private var scrollOffset = 0

        /**
         * Built on first use from circle.radius, so initCircle must have run; it yields a square
         * bitmap of the circle's diameter (radius 68 gives 136 x 136), or null when the drawable
         * is missing.
         */
        private val centerBitmapLazy = lazy {
            // value
            val value = (circle.radius * 2).toInt()
            // get drawable
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ziy, null) ?: return@lazy null
            // to bitmap
            drawable.toBitmap(
                width = value + 0,
                height = value + 0,
                config = Bitmap.Config.ARGB_8888
            )
        }

        // circle bitmap 懒加载
        private val circleBitmapLazy = lazy {
            // value
            val value = (circle.radius * 2).toInt() - 18
            // get drawable
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.kxb, null) ?: return@lazy null
            // to bitmap
            drawable.toBitmap(
                width = value,
                height = value,
                config = Bitmap.Config.ARGB_8888
            )
        }

        // handler(main looper)
        private val handler = Handler(
            this@RippleWallpaperService.mainLooper,
            handler@{ msg ->
                // low icon is running
                if (lowIconAnimator.isRunning) {
                    // While the label animation plays, its own frames own the surface, so the tick
                    // skips both the level update and the redraw.
                    return@handler true
                }
                // Only every tenth call actually changes the level; see updateMemoryUsage.
                updateMemoryUsage()
                // refresh wave colors and offset, then redraw
                updateColors(batteryLevel)
                // Five scaled units per 100 ms tick; addScrollOffset wraps the value after one
                // wave length.
                addScrollOffset(dp(5f).toInt())
                drawStatic()
                // enabled
                if (!isEnabled) {
                    // A disabled engine still gets one last frame, which drawFloatingCircle leaves
                    // without the circle, before the ticks stop.
                    stopAnimationThread()
                }
                return@handler true
            }
        )

        // animation tick thread
        private var animThread: Thread? = null
        /**
         * Resolved once on first use; getActivityManager casts it.
         */
        private val activityManagerLazy = lazy {
            this@RippleWallpaperService.getSystemService(Context.ACTIVITY_SERVICE)
        }

        // circle
        private lateinit var circle: Circle
        // wallpaper bitmap, null
        private var wallpaperBitmap: Bitmap? = null
        // gesture detector compat
        private lateinit var gestureDetector: GestureDetectorCompat
        // icon animator of the slide-in label
        private lateinit var lowIconAnimator: LottieDrawable
        // preview animator
        private lateinit var highIconAnimator: LottieDrawable
        // whether the touch started inside the circle
        private var isTouchInside = false
        // is drawing
        private var isDrawing = false
        // 电量动画
        private val animatorLazy = lazy {
            // Only a placeholder start value; animateTo sets the real from/to pair each time, and
            // over 800 ms the update listener writes each step into batteryLevel for the next
            // redraw.
            ValueAnimator.ofInt(0).apply {
                duration = 800L
                addUpdateListener {
                    // The animator only ever receives int values, so the cast holds; a null value
                    // throws instead.
                    batteryLevel = (it.animatedValue ?: throw NullPointerException(StringDecrypt.decrypt2(byteArrayOf(), 53))) as Int
                }
            }
        }
        // icon for level 0..40
        private var lowIcon: LottieComposition? = null
        // icon for level 41..80
        private var midIcon: LottieComposition? = null
        // icon for level above 80
        private var highIcon: LottieComposition? = null
        // level shown in the circle
        private var batteryLevel: Int = 0
        // slide-in offset of the label
        private var iconOffset = 0
        // real display metrics
        private lateinit var metricsCache: DisplayMetrics
        // resource display metrics
        private lateinit var displayMetrics: DisplayMetrics
        /**
         * Starts at the threshold so the very first tick reads memory at once instead of waiting
         * ten ticks.
         */
        private var frameCount = 10

        // ticks the handler every 100 ms until the thread is interrupted
        private val animRunnable = Runnable {
            // After stopAnimationThread clears animThread the condition reads null and stays true;
            // the thread ends through the catch below, because interrupt makes sleep throw
            // InterruptedException.
            while (animThread?.isInterrupted != true) {
                try {
                    // The handler ignores the message content; posting it moves the drawing work
                    // off this thread onto the main looper.
                    handler.sendEmptyMessage(1)
                    Thread.sleep(100L)
                } catch (e: Exception) {
                    // Any exception, the interrupt included, is logged and ends the loop, so
                    // resuming needs a new thread from startAnimationThread.
                    getLogger().logTraceMessage(StringDecoder.decrypt(byteArrayOf(), 72) + e.printStackTrace())
                    return@Runnable
                }
            }
        }

        /**
         * Draws the preview frame.
         */
        private fun drawFrame(){
            // Preview-only frame driven by highIconAnimator updates; on a 1080 x 1920 screen the
            // disc center lands at (540, 566.4).
            val holder = surfaceHolder
            val metrics = displayMetrics
            val width = metrics.widthPixels * 0.5f
            val height = metrics.heightPixels * 0.295f
            val canvas = holder.lockCanvas()
            // canvas
            if (canvas != null) {
                // draw background
                ;{
                    // The call order sets the layering: background first, then the disc, then the
                    // Lottie animation, then the text on top.
                    ;{ drawBackground(canvas) }()
                    ;{ drawCircleColor(canvas, width, height) }()
                    // 电量数字
                    ;{ drawBattery(canvas, width, height) }()
                    ;{ drawTitleTextLine(canvas, width) }()
                }()
            }
            // unlock canvas
            holder.unlockCanvasAndPost(canvas)
        }

        /**
         * Plays the icon matching the current level.
         */
        private fun updateCurrentIcon(){
            // select icon
            val comp = selectIcon()
            // Compositions load asynchronously in subscribeToStatus; if the one for this level is
            // not ready yet, the status broadcast goes out at once instead of after an animation.
            if (comp == null) {
                getLogger().logAssertMessage(StringDecoder.decrypt(byteArrayOf(), 117))
                sendStatusBroadcast()
                return
            }
            // Playing this drawable fires the listeners from initBatteryAnimator: the slide-in
            // label, a drawLevelFrame per frame, and resetBattery at the end.
            lowIconAnimator.composition = comp
            lowIconAnimator.playAnimation()
        }

        /**
         * Called when the circle is tapped.
         */
        private fun handleCircleTap() {
            // Taps in the preview only log; tracking and the label animation run only on the real
            // wallpaper.
            if (isPreview) {
                getLogger().logVerbose(StringDecoder.decrypt(byteArrayOf(), 2))
                return
            }
            getLogger().logVerbose(StringDecoder.decrypt(byteArrayOf(), 79))
            EventTracker.onCircleClicked()
            updateCurrentIcon()
        }

        /**
         * Called from onCreate, so every new engine starts enabled and hands true to MMKV through
         * ILiil1LIL, whatever setEnabledAndSave wrote earlier.
         */
        private fun markEnabled(){
            isEnabled = true
            MMKV.mmkvWithID(StringDecoder.decrypt(byteArrayOf(), 224)).ILiil1LIL(StringDecoder.decrypt(byteArrayOf(), 110), true)
        }

        /**
         * Puts the circle flush with the right edge, its center one radius in from it, at 80% of
         * the height; on 1080 x 1920 that gives radius 68 and center (1012, 1536).
         */
        private fun initCircle(metrics: DisplayMetrics){
            // 圆点直径
            val dp = dp(68f)
            circle = Circle(
                centerX = metrics.widthPixels - dp,
                centerY = metrics.heightPixels * 0.8f,
                radius = dp
            )
        }

        /**
         * Scales a value designed for a 1080 px wide screen.
         */
        private fun dp(value: Float) = (value * displayMetrics.widthPixels / 1080).toFloat()

        private fun setTextOffset(value: Int){
            iconOffset = value
        }

        /**
         * Builds a closed wave path across the circle at the current level.
         */
        private fun drawWave(centerX: Float, centerY: Float, offsetX:Int, path: Path, canvas: Canvas){
            // Builds one wave band whose surface height comes from batteryLevel and whose
            // horizontal phase comes from offsetX plus scrollOffset; the caller fills and clips
            // it.
            with(path){
                val radius = circle.radius
                val waveHeight = radius * 0.4f
                reset()
                // Starts two radii left of the circle's left edge, pushed further left by both
                // offsets, so the band still spans the whole circle at every phase.
                var startX = centerX - radius - radius - offsetX - scrollOffset
                // y
                val y = centerY - (batteryLevel - 50) / 100f * radius
                // move to
                moveTo(startX, y)
                // The surface moves half a radius per 50 levels: with radius 68, level 75 gives
                // centerY - 17, level 0 gives centerY + 34 and level 100 gives centerY - 34. Each
                // pass adds a trough and a crest, each two radii wide, and advances startX by 4r
                // until it passes the circle's right edge.
                while (startX < centerX + radius){
                    rQuadTo(radius, waveHeight, radius * 2, 0f)
                    rQuadTo(radius, -waveHeight, radius * 2, 0f)
                    startX += radius * 4
                }
                // bottom
                val endX = startX - (centerX - radius - radius - offsetX - scrollOffset)
                // endX is the band's full width from its start; the path drops two radii, runs
                // back across that width and closes, so the fill reaches below the circle.
                rLineTo(0f, radius * 2)
                rLineTo(-endX, 0f)
                close()
            }
            canvas.save()
        }

        /**
         * Snaps the circle back to the right edge.
         */
        private fun onTouchCancel(event: MotionEvent?) {
            // Only a gesture that began on the circle is snapped back; other gestures leave the
            // surface untouched.
            if (!isTouchInside) return
            getLogger().logTraceMessage(StringDecoder.decrypt(byteArrayOf(), 188) + event?.action)
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                // Snaps to the right edge but keeps the current y, unlike onTouchUp, which also
                // clamps it.
                drawWallpaperAndCircle(canvas, displayMetrics.widthPixels - circle.radius, circle.centerY)
            }
            surfaceHolder.unlockCanvasAndPost(canvas)
            isTouchInside = false
            isDrawing = false
        }

        private fun onTouchDown(event: MotionEvent) {
            // Decided once per gesture; it controls whether later moves drag the circle and
            // whether up or cancel snaps it back.
            isTouchInside = circle.contains(event.x, event.y)
            // logger
            getLogger().logTraceMessage(StringDecoder.decrypt(byteArrayOf(), 212) + isTouchInside + StringDecoder.decrypt(byteArrayOf(), 236) + event.x + StringDecoder.decrypt(byteArrayOf(), 44) + event.y)
        }

        private fun onTouchMove(event: MotionEvent) {
            // logger
            getLogger().logTraceMessage(StringDecoder.decrypt(byteArrayOf(), 227) + isTouchInside + StringDecrypt.decrypt2(byteArrayOf(), 204) + event.x + StringDecrypt.decrypt2(byteArrayOf(), 224) + event.y)
            // isTouchInside
            if (!isTouchInside)
                return
            val canvas: Canvas = surfaceHolder.lockCanvas()
            val x = event.x
            val y = event.y
            // Redraws the wallpaper and centers the circle under the finger; drawFloatingCircle
            // stores that center, so later hit tests use it.
            drawWallpaperAndCircle(canvas, x, y)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        // No-op.
        private fun onStopped(isPlaying: Boolean) {
        }

        /**
         * Real metrics cover the whole display and size the wallpaper bitmap and the preview
         * background, while the resource metrics in displayMetrics drive dp() and the layout.
         */
        fun initMetrics(){
            metricsCache = DisplayMetrics().apply {
                WindowUtils.getWindowManager(appContext)
                    .defaultDisplay.getRealMetrics(this)
            }
        }

        // app context
        fun getAppContext() = appContext

        /**
         * The preview pauses and resumes its looping animation; the real wallpaper either starts
         * ticking or stops both the tick thread and the level animator.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            if (isPreview) {
                if (visible) {
                    highIconAnimator.resumeAnimation()
                } else {
                    if (highIconAnimator.isRunning) {
                        highIconAnimator.pauseAnimation()
                    }
                }
            } else {
                // 运行or停止
                if (visible) {
                    startOrStop()
                } else {
                    pauseAnimation()
                }
            }
        }

        /**
         * Touches are ignored while disabled, in preview, and while the label animation plays, so
         * the circle cannot move under the label.
         */
        override fun onTouchEvent(event: MotionEvent) {
            if (!isEnabled) return
            if (isPreview) return
            if (lowIconAnimator.isRunning) return

            super.onTouchEvent(event)
            // The detector sees each event before the switch below, so a confirmed tap is handled
            // alongside the drag logic.
            gestureDetector.onTouchEvent(event)
            // Any action other than down, move or up, such as a cancel or a pointer change, goes
            // to onTouchCancel.
            when (event?.action) {
                // events
                MotionEvent.ACTION_DOWN -> onTouchDown(event)
                MotionEvent.ACTION_MOVE -> onTouchMove(event)
                // events
                MotionEvent.ACTION_UP -> {
                    onTouchUp(event)
                    isDrawing = false
                }
                // events
                else -> onTouchCancel(event)
            }
        }

        /**
         * The order of steps matters: displayMetrics must be set before dp() runs in initCircle
         * and the paints, metricsCache before loadWallpaper, and the lateinit animators and
         * detector before any touch or visibility callback reaches them.
         */
        override fun onCreate(holder: SurfaceHolder?) {
            // display metrics
            displayMetrics = resources.displayMetrics
            // cached display metrics
            initMetrics()
            // 默认启用
            markEnabled()
            // Without this the engine receives no onTouchEvent calls.
            setTouchEventsEnabled(true)
            initCircle(displayMetrics)
            initTextPaints()
            initPaints()
            // wallpaper bitmap
            loadWallpaper()
            initPaths()
            initBatteryAnimator()
            // Starts the asynchronous loads of the three level compositions.
            subscribeToStatus()
            initIconAnimator()
            gestureDetector = GestureDetectorCompat(appContext, touchListener)
        }

        override fun onDestroy() {
            super.onDestroy()
        }

        /**
         * Draws the first real frame with the circle at its initial spot; the preview instead
         * starts its Lottie loop, whose updates draw through drawFrame.
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            // 预览区展示图
            if (isPreview) {
                showPreviewMessage()
                return
            }

            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                drawWallpaperAndCircle(canvas, circle.centerX, circle.centerY)
            }
            // unlock
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * Loads the preview composition and plays it.
         */
        private fun showPreviewMessage() {
            // Loading is asynchronous, so playback, and with it drawFrame, starts only once the
            // composition arrives.
            LottieCompositionFactory.fromAsset(appContext, StringDecoder.decrypt(byteArrayOf(), 60)).addListener { icon ->
                highIconAnimator.composition = icon
                highIconAnimator.playAnimation()
            }
        }

        /**
         * Fits the animation's 1080 x 1920 design box to the screen, then shifts it so the box's
         * horizontal center sits on width.
         */
        private fun drawBattery(canvas: Canvas, width: Float, height: Float){
            val textSize = dp(375f)
            highIconAnimator.setBounds(0, 0, dp(1080f).toInt(), dp(1920f).toInt())
            canvas.translate(width - dp(1080f) / 2, height + textSize - dp(1095f))
            // canvas
            canvas.save()
            highIconAnimator.draw(canvas)
            canvas.restore()
        }

        private fun onTouchUp(event: MotionEvent) {
            // is touch inside
            if (!isTouchInside) return
            // logger
            (getLogger()).logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 160) + event.x + StringDecrypt.decrypt2(byteArrayOf(), 85) + event.y)
            // snap to the right edge, keeping y within 10%..90% of the screen
            val x = displayMetrics.widthPixels + (-1) * circle.radius
            val y = {
                // value
                val height = displayMetrics.heightPixels
                when {
                    // With a height of 2000, a release at y 1950 lands at 1800 and one at y 100
                    // lands at 200.
                    event.y > height * 0.9 -> height * 0.9f
                    event.y < height * 0.1 -> height * 0.1f
                    else -> event.y
                }
            }()
            // 锁定画布
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                drawWallpaperAndCircle(canvas, x, y)
            }
            // unlock
            surfaceHolder.unlockCanvasAndPost(canvas)
            // 设置状态
            isTouchInside = false
            isDrawing = false
        }

        /**
         * A disabled engine draws one frame without the circle and starts no thread.
         */
        private fun startOrStop(){
            if (isEnabled) {
                startAnimationThread()
            } else {
                drawStatic()
            }
        }

        private fun drawStatic() {
            // The frame is skipped when the surface cannot be locked.
            val canvas = surfaceHolder.lockCanvas() ?: return
            drawWallpaperAndCircle(canvas, circle.centerX, circle.centerY)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * The icon moves with the label: same x as the bar in drawLabels, inset by dp(9) on both
         * axes, inside a dp(132) square.
         */
        private fun drawOverlayIcon(canvas: Canvas, top: Float){
            canvas.save()
            lowIconAnimator.setBounds(0, 0, dp(132f).toInt(), dp(132f).toInt())
            canvas.translate(displayMetrics.widthPixels - iconOffset + dp(9f), top + dp(9f))
            lowIconAnimator.draw(canvas)
            canvas.restore()
        }

        /**
         * Uses the same bands as updateColors; anything not in 0..80, including values above 80,
         * falls to highIcon.
         */
        private fun selectIcon() = when (batteryLevel) {
            in 0..40 -> {
                lowIcon
            }
            in 41..80 -> {
                midIcon
            }
            else -> {
                highIcon
            }
        }

        /**
         * Draws the circle with its waves at the given center, if enabled.
         */
        private fun drawFloatingCircle(canvas: Canvas, centerX: Float, centerY: Float){
            // Returns before touching circle, so when disabled the center keeps its last value and
            // only the wallpaper shows.
            if (!isEnabled) return
            // circle
            circle.centerX = centerX
            circle.centerY = centerY
            // draw region
            canvas.save()
            canvas.drawCircle(circle.centerX, circle.centerY, circle.radius, circlePaint)
            // draw
            drawRipple(canvas, centerX, centerY)
            canvas.restore()
        }

        /**
         * Picks the wave colors for the level.
         */
        private fun updateColors(level: Int){
            // Levels 0..40 get green, 41..80 orange and the rest red; the secondary paint uses the
            // same color at half alpha (128) and fills the inner wave.
            when(level) {
                in 0..40 -> {
                    primaryPaint.setColor(Color.argb(255, 109, 208, 37))
                    secondaryPaint.setColor(Color.argb(128, 109, 208, 37))
                 }

                in 41..80 -> {
                    primaryPaint.setColor(Color.argb(255, 255, 144, 0))
                    secondaryPaint.setColor(Color.argb(128, 255, 144, 0))
                }

                else -> {
                    primaryPaint.setColor(Color.argb(255, 245, 79, 57))
                    secondaryPaint.setColor(Color.argb(128, 245, 79, 57))
                }
            }
        }

        /**
         * Scales the current system wallpaper to the full real screen size and throws when there
         * is no drawable; getWallpaperBitmap caches the result.
         */
        @SuppressLint("MissingPermission")
        private fun loadWallpaper() = WallpaperManager.getInstance(this@RippleWallpaperService).drawable!!.toBitmap(
            width = metricsCache.widthPixels,
            height = metricsCache.heightPixels,
            config = null
        )

        /**
         * At most one tick thread exists at a time; a call while animThread is set does nothing.
         */
        private fun startAnimationThread(){
            // 初始化自定义线程
            if (animThread == null) {
                animThread = Thread(animRunnable).apply { start() }
            }
        }

        /**
         * Canceling the level animator leaves batteryLevel at its last step, and the next
         * animateTo continues from there.
         */
        private fun pauseAnimation(){
            stopAnimationThread()
            getAnimator().cancel()
        }

        private fun animateTo(level: Int){
            // Starting from the current batteryLevel keeps the count continuous: at 40 with a new
            // target of 75, it runs from 40 to 75 over 800 ms even if an earlier run was cut
            // short.
            getAnimator().let { animator ->
                animator.cancel()
                // start from battery level
                animator.setIntValues(batteryLevel, level)
                // start
                animator.start()
            }
        }

        /**
         * Draws the wallpaper and the sliding label next to the circle.
         */
        private fun drawLabels(canvas: Canvas, top: Float){
            // The whole wallpaper is drawn again first because a locked canvas can hold stale
            // content; the label bar then sits shifted left from the right edge by iconOffset.
            textPaint.textSize = dp(42f)
            canvas.save()
            canvas.drawBitmap(getWallpaperBitmap(), 0.0f, 0.0f, circlePaint)
            canvas.restore()
            canvas.save()
            // At iconOffset 0 the bar starts just off-screen; at dp(291) its full width is
            // visible.
            canvas.translate((displayMetrics.widthPixels - iconOffset).toFloat(), top)
            canvas.drawPath(topBarPath, labelPaint)
            textPaint.color = -0x1
            textPaint.textSize = dp(42f)
            // Two text lines at fixed spots inside the bar, centered on x dp(217) because
            // textPaint aligns text to the center.
            canvas.drawText(StringDecoder.decrypt(byteArrayOf(), 82), dp(217f), dp(75f), textPaint)
            canvas.drawText(StringDecrypt.decrypt2(byteArrayOf(), 221), dp(217f), dp(116f), textPaint)
            canvas.restore()
        }

        /**
         * Animates the level to the current memory usage every 10th tick.
         */
        private fun updateMemoryUsage(){
            // frame count limit
            if (++frameCount < 10) return
            // Reached on the tick where frameCount hits 10; resetting it to 0 makes the next nine
            // ticks return early, so the level refreshes about once a second at 100 ms per tick.
            frameCount = 0
            // memory
            val memoryInfo = {
                val memoryInfo = ActivityManager.MemoryInfo()
                getActivityManager().getMemoryInfo(memoryInfo)
                // return
                memoryInfo
            }()
            val total = memoryInfo.totalMem
            val avail = memoryInfo.availMem
            // This is the percentage of memory in use: with 4 GB total and 1 GB available, 25% is
            // free, so the level becomes 75.
            val memoryLevel: Int = 100 - (avail / (total * 1.0f) * 100).toInt()
            animateTo(memoryLevel)
        }

        /**
         * Runs when the label animation ends or is canceled; it hides the label and sends the
         * status broadcast.
         */
        private fun resetBattery(){
            // reset
            iconOffset = 0
            onStopped(false)
            sendStatusBroadcast()
        }

        private fun getActivityManager() = activityManagerLazy.value as ActivityManager
        private fun getCenterBitmap() = centerBitmapLazy.value
        private fun getCircleBitmap() = circleBitmapLazy.value
        private fun getLogger() = loggerLazy.value as Logger2.TagLogger

        private fun getPulseAnimator() = pulseAnimatorLazy.value as ValueAnimator

        private fun getAnimator() = animatorLazy.value as ValueAnimator

        private fun stopAnimationThread(){
            // animThread is cleared only when the thread was still alive.
            if (animThread?.isAlive == true) {
                handler.removeCallbacks(animRunnable)
                animThread?.interrupt()
                animThread = null
            }
        }

        /**
         * Sends the status broadcast to this app.
         */
        private fun sendStatusBroadcast(){
            // setPackage limits delivery to receivers in this app; the action is the package name
            // plus a suffix, and the intent carries an int extra of 7.
            val intent = Intent().apply {
                setPackage(packageName)
                action = packageName + StringDecoder.decrypt(byteArrayOf(), 228)
            }
            intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 213), 7)
            sendBroadcast(intent)
        }

        /**
         * Every real-wallpaper frame goes through here: the wallpaper fills the background, then
         * the circle is drawn at the given center.
         */
        private fun drawWallpaperAndCircle(canvas: Canvas?, centerX: Float, centerY: Float){
            if (canvas != null) {
                // wallpaper
                canvas.drawBitmap(getWallpaperBitmap(), 0.0f, 0.0f, circlePaint)
                drawFloatingCircle(canvas, centerX, centerY)
            }
        }

        private fun drawLevelFrame(){
            val holder = surfaceHolder
            val canvas = holder.lockCanvas()
            if (canvas != null) {
                val top = circle.centerY - circle.radius
                drawLabels(canvas, top)
                drawOverlayIcon(canvas, top)
            }
            holder.unlockCanvasAndPost(canvas)
        }

        /**
         * Loads once and then reuses the cached bitmap for every frame.
         */
        private fun getWallpaperBitmap(): Bitmap {
            // is null
            if (wallpaperBitmap == null) {
                wallpaperBitmap = loadWallpaper()
            }
            return wallpaperBitmap ?: throw NullPointerException(StringDecoder.decrypt(byteArrayOf(), 201))
        }

        private fun initTextPaints(){
            // circlePaint is white and filled, and it also serves as the paint for every bitmap
            // draw.
            circlePaint.apply {
                color = -0x1
                style = Paint.Style.FILL
                strokeWidth = DimensionUtils.dpToPx(4f).toFloat()
                isAntiAlias = true
            }

            // labelPaint draws the black label bar and the centered percentage inside the circle.
            labelPaint.apply {
                color = -0x1000000
                style = Paint.Style.FILL
                strokeWidth = DimensionUtils.dpToPx(4f).toFloat()
                textSize = dp(36f)
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
            }

            ringPaint.apply {
                style = Paint.Style.FILL
            }

            textPaint.apply {
                color = -0x1000000
                style = Paint.Style.FILL
                strokeWidth = DimensionUtils.dpToPx(4f).toFloat()
                textSize = 60f
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
            }
        }

        /**
         * Moves the waves sideways, wrapping after one full wave length.
         */
        private fun addScrollOffset(offset: Int = 2){
            // Wraps after one wave length, 4r: with radius 68 the limit is 272, so 270 + 5 becomes
            // 3 and the waves move on without a visible jump.
            scrollOffset += offset
            if (scrollOffset >= circle.radius * 4) {
                scrollOffset = (scrollOffset - circle.radius * 4).toInt()
            }
        }

        private fun subscribeToStatus(){
            // Each listener fills its field when its load finishes; until then selectIcon can
            // return null.
            LottieCompositionFactory.fromAsset(appContext, StringDecrypt.decrypt2(byteArrayOf(), 100)).addListener { icon -> lowIcon = icon }
            LottieCompositionFactory.fromAsset(appContext, StringDecrypt.decrypt2(byteArrayOf(), 59)).addListener { icon -> midIcon = icon }
            LottieCompositionFactory.fromAsset(appContext, StringDecoder.decrypt(byteArrayOf(), 15)).addListener { icon -> highIcon = icon }
        }

        /**
         * @param offset margin
         */
        private fun drawClippedBitmap(bitmap: Bitmap, centerX: Float, centerY: Float, canvas: Canvas, offset: Int = 0){
            // draw bitmap
            canvas.save()
            // With offset 9 the bitmap is inset 9 px from the circle's bounding box, matching the
            // size reduced by 18 in circleBitmapLazy.
            val x = centerX - circle.radius + offset
            val y = centerY - circle.radius + offset

            canvas.drawBitmap(bitmap, x, y, circlePaint)

            // clip circle region
            clipPath.reset()
            clipPath.addCircle(centerX, centerY, circle.radius - offset, Path.Direction.CW)
            canvas.clipPath(clipPath)

            canvas.restore()
        }

        private fun drawRipple(canvas: Canvas, centerX: Float, centerY: Float){
            // The draw order forms the circle's layers: the center bitmap, both waves clipped to
            // an inset circle, the inner icon, then the percentage text.
            drawWallpaperBitmap(centerX, centerY, canvas)
            // draw ripple
            drawWave(centerX, centerY, 0, innerPath, canvas)
            // draw ripple
            drawWave(centerX, centerY, (circle.radius * 1.8).toInt(), outerPath, canvas)
            // clip circle
            clipPath.reset()
            // The clip radius is dp(9) less than the circle's, so the waves leave a ring of
            // circlePaint around them.
            clipPath.addCircle(centerX, centerY, circle.radius - dp(9f), Path.Direction.CW)
            canvas.clipPath(clipPath)
            // draw water body (outer / inner)
            canvas.drawPath(outerPath, primaryPaint)
            canvas.drawPath(innerPath, secondaryPaint)
            drawCenterIcon(centerX, centerY, canvas)
            // draw battery percentage label
            drawBatteryPercent(centerX, centerY, canvas)
            canvas.restore()
        }

        private fun drawWallpaperBitmap(centerX: Float, centerY: Float, canvas: Canvas){
            // A missing drawable only logs and skips this layer.
            val bitmap = getCenterBitmap() ?: run {
                getLogger().logNotice(StringDecrypt.decrypt2(byteArrayOf(), 76))
                return
            }
            // draw
            drawClippedBitmap(bitmap, centerX, centerY, canvas)
        }

        private fun drawCenterIcon(centerX: Float, centerY: Float, canvas: Canvas){
            // A missing drawable logs and skips the inset icon.
            val bitmap = getCircleBitmap() ?: run {
                getLogger().logNotice(StringDecoder.decrypt(byteArrayOf(), 199))
                Exception()
                return
            }
            drawClippedBitmap(bitmap, centerX, centerY, canvas, 9)
        }

        private fun drawBatteryPercent(centerX: Float, centerY: Float, canvas: Canvas){
            val level = batteryLevel
            val percent = String.format(StringDecrypt.decrypt2(byteArrayOf(), 86), level)
            val textX = centerX
            // Adding half the text size moves the baseline below the center so the digits sit
            // roughly centered; labelPaint centers the text on x.
            val textY = centerY + labelPaint.textSize / 2
            canvas.save()
            canvas.drawText(percent, textX, textY, labelPaint)
            canvas.restore()
        }

        private fun initIconAnimator(){
            highIconAnimator = LottieDrawable()
            // -1 loops the preview forever, and each frame update redraws the whole preview
            // through drawFrame.
            highIconAnimator.repeatCount = -1
            highIconAnimator.addAnimatorUpdateListener { drawFrame() }
        }

        private fun initPaths(){
            // An oval of diameter dp(150) plus a rectangle from its middle to dp(291) form a bar
            // rounded on the left.
            topBarPath.addOval(0f, 0f, dp(150f), dp(150f), Path.Direction.CW)
            topBarPath.addRect(dp(75f), 0f, dp(291f), dp(150f), Path.Direction.CW)
        }

        private fun initPaints(){
            val paint = primaryPaint
            paint.apply {
                style = Paint.Style.FILL_AND_STROKE
                strokeWidth = DimensionUtils.dpToPx(1.0f).toFloat()
                isAntiAlias = true
            }
            // secondary paint
            secondaryPaint.apply {
                style = Paint.Style.FILL_AND_STROKE
                strokeWidth = DimensionUtils.dpToPx(1.0f).toFloat()
                isAntiAlias = true
            }
            // color update
            updateColors(batteryLevel)
        }

        private fun drawTopBar(canvas: Canvas){
            ringPaint.color = Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 4))
            // region
            canvas.save()
            // rectangle
            val left = 0f
            val top = displayMetrics.heightPixels - 390.0f
            val right = displayMetrics.widthPixels.toFloat()
            val bottom = displayMetrics.heightPixels * 1.0f + 30
            canvas.drawRoundRect(left, top, right, bottom, 30f, 30f, ringPaint)
            canvas.restore()
        }

        private fun drawTitleText(canvas: Canvas, height: Float) {
            val text = this@RippleWallpaperService.resources.getText(R.string.app_name)
            textPaint.apply {
                color = Color.WHITE
                textSize = 48f
            }
            // region
            canvas.save()
            // center
            canvas.drawText(text.toString(), height, displayMetrics.heightPixels + (-264f), textPaint)
            canvas.restore()
        }

        private fun drawTitleTextLine(canvas: Canvas, width: Float){
            textPaint.apply {
                color = Color.BLACK
                textSize = dp(60f)
            }
            // write
            canvas.save()
            // Both lines are centered horizontally on width, at 64% and 70% of the screen height.
            canvas.drawText(this@RippleWallpaperService.getString(R.string.guk),
                width, displayMetrics.heightPixels * 0.64f, textPaint)
            textPaint.textSize = dp(42f)
            canvas.drawText(this@RippleWallpaperService.getString(R.string.ehs),
                width, displayMetrics.heightPixels * 0.7f, textPaint)
            canvas.restore()
        }

        private fun drawCircleColor(canvas: Canvas, centerX: Float, centerY: Float) {
            // circle
            val color = AppHolder.get().resources.getColor(R.color.ell)
            ringPaint.color = color
            // region
            canvas.save()
            // draw
            canvas.drawCircle(centerX, centerY, dp(376f), ringPaint)
            canvas.restore()
        }

        private fun drawBackground(canvas: Canvas){
            // The gradient is rendered to a new full-screen bitmap on every preview frame.
            canvas.drawBitmap(
                backgroundDrawable.toBitmap(width = metricsCache.widthPixels,
                    height = metricsCache.heightPixels, config = null), 0.0f, 0.0f, circlePaint)
        }

        private fun initBatteryAnimator(){
            val width = dp(291f).toInt()
            // animate
            lowIconAnimator = LottieDrawable()
            // With repeatCount 1 the animation plays twice before onAnimationEnd fires.
            lowIconAnimator.repeatCount = 1
            // Each frame redraws the label scene instead of the circle; the handler skips its
            // ticks meanwhile.
            lowIconAnimator.addAnimatorUpdateListener { drawLevelFrame() }
            lowIconAnimator.addAnimatorListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    resetBattery()
                }

                override fun onAnimationStart(animation: Animator) {
                    // Slides the label in over 1000 ms, from offset 0 to the bar's full width,
                    // dp(291).
                    getPulseAnimator().setIntValues(0, width)
                    getPulseAnimator().start()
                    onStopped(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    resetBattery()
                }
            })
        }

        /**
         * Only a change of state reaches MMKV. Disabling takes effect on the next tick, and
         * enabling takes effect on the next visibility change if no thread is running.
         */
        fun setEnabledAndSave(enabled: Boolean) {
            getLogger().logVerbose(StringDecoder.decrypt(byteArrayOf(), 122) + enabled)
            if (isEnabled != enabled) {
                isEnabled = enabled
                MMKV.mmkvWithID(StringDecrypt.decrypt2(byteArrayOf(), 71))
                    .ILiil1LIL(StringDecrypt.decrypt2(byteArrayOf(), 234), isEnabled)
            }
        }

    }

    /**
     * centerX and centerY are mutable because drawing moves the circle; the radius is fixed at
     * creation.
     */
    data class Circle(var centerX: Float, var centerY: Float, val radius: Float) {
        /**
         * @return whether the point lies inside the circle
         */
        fun contains(x: Float, y: Float): Boolean {
            // Squared distances avoid a square root, and points on the edge count as inside: for
            // center (100,100) and radius 50, the point (130,140) gives 900 + 1600 = 2500 ≤ 2500,
            // so it is inside.
            return (x - centerX).pow(2) + (y - centerY).pow(2) <= radius.pow(2)
        }
    }

    companion object {
        @JvmField
        val keyPrefix = StringDecrypt.decrypt2(byteArrayOf(), 66)

        @JvmField
        val keySuffix = StringDecrypt.decrypt2(byteArrayOf(), 228)

        @JvmField
        val platformName = StringDecoder.decrypt(byteArrayOf(), 17)
    }
}
