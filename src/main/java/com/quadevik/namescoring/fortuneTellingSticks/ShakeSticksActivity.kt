/*
 * Runs a fortune-stick screen. The outcome is drawn once in onCreate. Accelerometer readings then
 * count strong shakes, and the tube is tilted by a short flip animation whose angles come from
 * recent Y accelerations. After enough strong readings, the stick and its label slide up and the
 * tube fades out. An animator listener is attached to that slide, and fadeInResult reveals the
 * result text and the done button. The sensor listener is registered in onResume and removed in
 * onPause. The companion functions forward to animateStick and fadeInResult for callers that hold
 * the activity.
 */
package com.quadevik.namescoring.fortuneTellingSticks

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.ui.FullscreenActivity
import app.ui.ViewIds
import app.ui.flip.FlipAnimation
import app.sticks.anim.FinishOnClickListener
import app.sticks.anim.ShakeAnimationListener
import app.sticks.anim.ShakeResultAnimatorListener

import com.bumptech.glide.Glide
import com.quadevik.namescoring.R

import kotlin.math.abs

class ShakeSticksActivity : FullscreenActivity(), SensorEventListener {

    /**
     * 加速度感应器
     */
    private lateinit var accelerometerSensor: Sensor
    private lateinit var sensorManager: SensorManager

    private lateinit var rotation: FlipAnimation
    private lateinit var vibrator: Vibrator
    /**
     * Set on the throwing reading. After that, strong readings are ignored and shakeCount stops
     * growing.
     */
    private var hasShaken = false
    /**
     * Latest raw axis values. Only accelY is read again, by animateStick.
     */
    private var accelX = 0.0f
    private var accelY = 0.0f
    private var accelZ = 0.0f
    /**
     * 最后的Y轴加速度
     */
    private var lastAccelY = 0.0f
    /**
     * 摇晃次数
     */
    private var shakeCount = 0

    // 签的级别
    // 大吉
    private val greatLuckLevel = 0

    // 吉
    private val luckyLevel = 1

    // 小吉
    private val justFineLevel = 2

    // 凶
    private val notSoGoodLevel = 3

    /**
     * Let callers that receive the activity trigger the tilt or the result fade.
     */
    companion object {
        fun animateStickFrom(activity: ShakeSticksActivity) {
            activity.animateStick()
        }

        fun fadeInResultFrom(activity: ShakeSticksActivity) {
            activity.fadeInResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shake_sticks)

        Glide.with(this).load(R.drawable.qian_min).into(findViewById<ImageView>(ViewIds.qian))
        Glide.with(this).load(R.drawable.qiantong_min).into(findViewById<ImageView>(ViewIds.qiantong))
        findViewById<Button>(ViewIds.sticksDoneBtn).setOnClickListener(FinishOnClickListener(this))
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // 随机算出签
        val randomList: MutableList<Int> = (0..99).toMutableList()
        // Shuffling 0..99 and taking the last element picks one value uniformly. The ranges give
        // 20% great luck, 30% luck, 30% fine and 20% not so good. For example, 37 falls in 20..49,
        // so the label reads 中吉.
        randomList.shuffle()

        // The ranges cover all of 0..99, so exactly one branch sets both the label and the result
        // text.
        when (randomList.last()) {
            in 0..19 -> {
                // 大吉
                findViewById<TextView>(ViewIds.qianDes).text = "大\n吉"
                findViewById<TextView>(ViewIds.resultDes).text = resources.getString(
                    R.string.lackest_des
                )
            }

            in 20..49 -> {
                // 吉
                findViewById<TextView>(ViewIds.qianDes).text = "中\n吉"
                findViewById<TextView>(ViewIds.resultDes).text = resources.getString(R.string.lucky_des)
            }

            in 50..79 -> {
                // 小吉
                findViewById<TextView>(ViewIds.qianDes).text = "小\n吉"
                findViewById<TextView>(ViewIds.resultDes).text = resources.getString(
                    R.string.just_fine_des
                )
            }

            in 80..99 -> {
                // 小凶
                findViewById<TextView>(ViewIds.qianDes).text = "小\n兇"
                findViewById<TextView>(ViewIds.resultDes).text = resources.getString(
                    R.string.not_so_good_des
                )
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }

        val values = event.values
        accelX = values[0]
        accelY = values[1]
        accelZ = values[2]
        // A reading counts only when some axis exceeds 17 in magnitude. That is well above the
        // roughly 9.8 that gravity alone gives at rest.
        if (Math.abs(accelX) > 17f || Math.abs(accelY) > 17f || Math.abs(accelZ) > 17f) {
            if (!hasShaken) {
                // shakeCount starts at 0, so readings 1 to 11 only buzz for 20 ms. The twelfth
                // strong reading sees 11 and throws the stick.
                if (shakeCount > 10) {
                    // Set before the animations start, so later readings cannot restart them.
                    hasShaken = true
                    vibrator.vibrate(300)
                    findViewById<ImageView>(ViewIds.qian).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.qianDes).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.qianDes)
                        .animate()
                        .translationY(-1200f)
                        .setDuration(1000)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                    // Only this animation carries the listener. The label moves the same 1200 over
                    // the same second, so both travel together.
                    findViewById<ImageView>(ViewIds.qian)
                        .animate()
                        .translationY(-1200f)
                        .setDuration(1000)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setListener(ShakeResultAnimatorListener(this))
                        .start()
                    findViewById<ImageView>(ViewIds.qiantong)
                        .animate()
                        .alphaBy(1.0f)
                        .alpha(0.0f)
                        .setDuration(1000)
                        .start()
                    Log.d("ShakeSticks", "开始动画")
                } else {
                    vibrator.vibrate(20)
                }
                // Also runs on the throwing reading. After that, hasShaken blocks any further
                // increments.
                ++shakeCount
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * The sensor is fetched and registered on every resume, paired with the unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI)
        // On the first resume the tube may not be measured yet. In that case w is 0 and h is 200.
        animateStick()
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    /**
     * Builds a 100 ms linear flip of the tube. Its first two arguments are 10 minus the absolute
     * previous and current Y accelerations. For example, lastAccelY 3 and accelY -6 give 7 and 4.
     * The next two arguments are half the tube's width and its height plus 200.
     */
    fun animateStick() {
        val w = findViewById<ImageView>(ViewIds.qiantong).width / 2f
        val h = findViewById<ImageView>(ViewIds.qiantong).height + 200f
        val sensorChangedForY = 10f
        val newX = sensorChangedForY - abs(lastAccelY)
        val newY = sensorChangedForY - abs(accelY)
        rotation = FlipAnimation(newX, newY, w, h, 0f, true)
        rotation.duration = 100
        rotation.fillAfter = true // Keep the Transformation after the animation.
        rotation.interpolator = LinearInterpolator()
        rotation.setAnimationListener(ShakeAnimationListener(this))
        findViewById<ImageView>(ViewIds.qiantong).startAnimation(rotation)
        // Saved after building, so the next call uses this Y as its first value.
        lastAccelY = accelY

    }

    /**
     * Exposes view lookup to objects that hold the activity.
     */
    fun findView(id: Int): View = findViewById(id)

    /**
     * Alpha is set to 0 before each view is made visible, so it never appears at full opacity. It
     * then fades to 1 over 800 ms.
     */
    fun fadeInResult() {
        findViewById<TextView>(ViewIds.resultDes).alpha = 0f
        findViewById<View>(ViewIds.resultDes).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.resultDes).animate().alpha(1f).setDuration(800).start()
        findViewById<Button>(ViewIds.sticksDoneBtn).alpha = 0f
        findViewById<View>(ViewIds.sticksDoneBtn).visibility = View.VISIBLE
        findViewById<Button>(ViewIds.sticksDoneBtn).animate().alpha(1f).setDuration(800).start()
    }
}
