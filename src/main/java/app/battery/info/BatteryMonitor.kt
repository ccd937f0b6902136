/*
 * Tracks battery state from system broadcasts and publishes it through LiveData. The constructor
 * registers a receiver for battery-changed, power-connected and power-disconnected broadcasts.
 * Each battery-changed intent goes through onBatteryChanged, which fills the single shared
 * BatteryInfo and then posts it. It takes values from the intent, hidden platform APIs, sysfs
 * files and the "battery" preferences, and derives capacity, charge rate and remaining times from
 * them. Charge-rate state is kept across calls in baseEnergy, lastEnergy and sampleCount. A
 * preference listener reacts to the fast-charge flag, and the disconnect broadcast clears that
 * flag.
 */
package app.battery.info

import Reflection.MethodDef
import Reflection.com.android.internal.app.IBatteryStats
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Build
import android.os.IInterface
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.library.AppContextHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.math.RoundingMode

class BatteryMonitor : SharedPreferences.OnSharedPreferenceChangeListener {
    private val batteryManager: BatteryManager = AppContextHolder.context
        .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    private val prefs = AppContextHolder.context.getSharedPreferences("battery", Context.MODE_PRIVATE)

    val batteryInfoLive = MutableLiveData<BatteryInfo>()
    val chargingLive = MutableLiveData<Boolean>()


    /**
     * Returns the first line of the file parsed as an Int. It returns 0 when the file is missing,
     * empty or not a plain integer, because the parse error is caught and printed.
     */
    fun readIntFromFile(path: String): Int {
        val file = File(path)
        if (!file.exists()) return 0
        var res = 0
        try {
            BufferedReader(FileReader(file)).use { br ->
                val line = br.readLine()
                res = line.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    private val receiver: ChargeReceiver = ChargeReceiver()

    /**
     * Charge-rate state kept across broadcasts. baseEnergy is the rounded mAh at the baseline,
     * lastEnergy is the last mAh counted as a sample, and sampleCount counts the changed readings
     * seen while charging.
     */
    var baseEnergy = 0.0
    var lastEnergy = 0.0
    var sampleCount = 0
    private fun onBatteryChanged(intent: Intent) {
        info.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        info.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // Integer percent: for example, level 45 of scale 200 gives 22. With scale 0, the previous
        // percent is kept.
        if (info.scale > 0) info.percent = info.level * 100 / info.scale

        //Health
        info.health = intent.getIntExtra(
            BatteryManager.EXTRA_HEALTH, 0
        )

        //Battery Status
        info.status = intent.getIntExtra(
            BatteryManager.EXTRA_STATUS, -1
        )
        info.charging = info.status == BatteryManager.BATTERY_STATUS_CHARGING
        info.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

        //Temperature
        info.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) * 1.0 / 10
        info.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toDouble()
        // Rated capacity is read by reflection from the hidden PowerProfile class. Any failure
        // yields 0.0, which makes every derived mAh value below 0 as well.
        info.batteryCapacity = try {
            val powerProfile =
                Class.forName("com.android.internal.os.PowerProfile")
            powerProfile.getMethod("getAveragePower", String::class.java)
                .invoke(
                    powerProfile.getConstructor(Context::class.java).newInstance(
                        AppContextHolder.context
                    ), "battery.capacity"
                ) as Double
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
        // Estimated mAh still held, taken from level (not percent) as a fraction of 100: for
        // example, 45 / 100.0 * 4000 = 1800.0. It is then rounded half up to a whole number, so
        // 1799.5 becomes 1800.
        val capacity = info.level / 100.0 * info.batteryCapacity
        val exactCapacity = BigDecimal(capacity)
        val roundedCapacity = exactCapacity.setScale(0, BigDecimal.ROUND_HALF_UP).toDouble()
        // The first reading, and each reading while not charging, becomes the chargeRate baseline,
        // so each charging session is measured from its own start with no samples counted yet.
        if (baseEnergy == 0.0 || !info.charging) {
            baseEnergy = roundedCapacity
            sampleCount = 0
            lastEnergy = 0.0
        }
        info.userCapacity = roundedCapacity

        //计算充电速率，利用获取到的mAh进行计算充电的速率。
        val chargeRate =
            if (sampleCount == 0 || !info.charging) 0.0 else (info.userCapacity - baseEnergy) / sampleCount
        // chargeRate is mAh gained since the baseline per counted sample, e.g. (1880 - 1800) / 4 =
        // 20; it is 0 with no samples or when not charging.
        // Samples are counted only while charging with a changed rounded mAh, so repeated
        // broadcasts at one level are not counted.
        if (info.charging && lastEnergy != info.userCapacity) {
            sampleCount++
            lastEnergy = info.userCapacity
        }
        // A rate above 100 is replaced by the last stored rate. Otherwise the new rate is rounded
        // to two places and stored, so a later reading with no samples reuses it.
        if (chargeRate > 0) {
            val speed =
                if (chargeRate > 100)
                    BigDecimal(prefs.getFloat("chargeSpeed", 53.3f).toDouble().toString())
                else BigDecimal(chargeRate.toString())
            info.chargeRate =
                speed.setScale(2, RoundingMode.HALF_UP).toDouble()
            prefs.edit().putFloat(
                "chargeSpeed",
                info.chargeRate.toFloat()
            ).apply()
        } else {
            // Without a positive rate, the stored rate is used, or 53.3 when none has been stored,
            // rounded to two places.
            info.chargeRate = BigDecimal(prefs.getFloat(
                    "chargeSpeed",
                    53.3f
                ).toDouble().toString()).setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        }
        // fastChargeRate follows the preference: 5.0 when it is enabled, 0.0 otherwise.
        info.fastChargeRate = if (prefs.getBoolean(
                "fast_charge_enable",
                false
            )
        ) 5.0 else 0.0
        //Charging Remain Time
        var chargingRemainTime = 0

        //正常情况下充满的剩余时间是用下面的方法计算的。
            chargingRemainTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The public API on P and later returns milliseconds. A result of -1 becomes 0
                    // after the integer divisions below, since -1 / 1000 is 0.
                    batteryManager.computeChargeTimeRemaining()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On M through O, the same value comes from the hidden IBatteryStats binder
                    // via reflection. A missing method or a failed call gives 0, and negative
                    // results are clamped to 0.
                    val batteryStats =
                        Reflection.android.os.BatteryManager.mBatteryStats.get(batteryManager) as IInterface
                    val computeChargeTimeRemaining: MethodDef<Long>? = IBatteryStats.computeChargeTimeRemaining
                    if (computeChargeTimeRemaining != null) {
                        var remaining = try {
                            (computeChargeTimeRemaining.invoke(batteryStats) as Number).toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        }
                        if (remaining < 0L) remaining = 0L
                        remaining
                    } else 0L
                } else 0L
                // Converts milliseconds to whole minutes with integer division: for example,
                // 5,400,000 / 1000 / 60 = 90. Below M, the sysfs time_to_full_now value is divided
                // the same way.
                time.toInt() / 1000 / 60
            } else readIntFromFile("/sys/class/power_supply/battery/time_to_full_now") / 1000 / 60

        //如果充满时间的剩余时间为0
        if (chargingRemainTime == 0) {
            //剩余容量的进行计算剩余的电量
            // 充电状态下利用充电速率来进行计算充电剩余时间
            chargingRemainTime =
                ((info.batteryCapacity - info.userCapacity) / info.chargeRate).toInt()
        }
        // When no platform estimate exists, the fallback above divides the missing mAh by the
        // rate: for example, (4000 - 1800) / 20 = 110. With fast charge enabled, the time is then
        // scaled by 1 - 5.0 / chargeRate, so (1 - 5.0 / 20) * 110 = 82.
        if (prefs.getBoolean("fast_charge_enable", false))
            chargingRemainTime = ((1 - info.fastChargeRate / info.chargeRate) * chargingRemainTime).toInt()
        info.chargingRemainTime = chargingRemainTime

        // consumptionRate is a fixed 1.8, rounded to two places.
        info.consumptionRate =
            BigDecimal(1.8.toString()).setScale(
                2,
                RoundingMode.HALF_UP
            ).toDouble()

        // The sysfs time_to_empty_now value is divided like the charge time. A missing file or a
        // non-positive result falls back to held mAh over consumptionRate: for example, 1800 / 1.8
        // = 1000.
        var timeToEmpty = readIntFromFile("/sys/class/power_supply/battery/time_to_empty_now") / 1000 / 60
        if (timeToEmpty <= 0) {
            timeToEmpty = ((info.userCapacity - 0) / info.consumptionRate).toInt()
        }
        info.timeToEmpty = timeToEmpty

        // This sets powerConnected to the charging flag and posts it to chargingLive. The plugged
        // value below then overwrites powerConnected before the final post.
        setPowerConnected(info.charging)

        //Plugged
        info.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // EXTRA_PLUGGED is 0 when on battery, and the default -1 is used when the extra is absent.
        // Only a positive plug type counts as connected.
        info.powerConnected = info.plugged > 0
        batteryInfoLive.value = info
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread, which the LiveData value
     * setter requires. Disconnect also clears the fast-charge flag, and the preference listener
     * then resets fastChargeRate.
     */
    private inner class ChargeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> onBatteryChanged(intent)
                Intent.ACTION_POWER_CONNECTED -> setPowerConnected(true)
                Intent.ACTION_POWER_DISCONNECTED -> {
                    setPowerConnected(false)
                    prefs.edit().putBoolean("fast_charge_enable", false)
                        .apply()
                }
            }
        }

    }

    /**
     * Sets powerConnected, then posts info and the connected flag. Other members call it to
     * republish after changing info.
     */
    internal fun setPowerConnected(connected: Boolean) {
        info.powerConnected = connected
        batteryInfoLive.value = info
        chargingLive.value = connected
    }

    /**
     * Must stay above the init block. Property initializers and init run in text order, and init
     * may call onBatteryChanged, which writes to info.
     */
    val info: BatteryInfo = BatteryInfo()

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            priority = 1000
        }
        // Battery-changed is a sticky broadcast, so registering returns the latest battery intent,
        // which is processed at once. If there is none, the empty BatteryInfo is posted so that
        // observers still get a value.
        val intent = AppContextHolder.context.registerReceiver(receiver, filter)
        if (intent != null) onBatteryChanged(intent) else {
            batteryInfoLive.value = info
        }
    }

    /**
     * Mutable holder for one reading. The same instance is posted every time, so observers see
     * later changes to it even before the next post.
     */
    class BatteryInfo {
        var scale = 0
        var level = 0
        var percent = 0
        var health = 0
        var charging = false
        var plugged = 0
        var status = 0
        var technology: String? = null
        var temperature = 0.0
        var voltage = 0.0
        var powerConnected = false
        var batteryCapacity = 0.0
        var userCapacity = 0.0
        var chargeRate = 0.0
        var fastChargeRate = 0.0
        var consumptionRate = 0.0
        var chargingRemainTime = 0
        var timeToEmpty = 0

        override fun toString(): String {
            return "BatteryInfo{" +
                    "batteryScale=" + scale +
                    ", batteryLevel=" + level +
                    ", batteryPercent=" + percent +
                    ", health=" + health +
                    ", isCharging=" + charging +
                    ", plugged=" + plugged +
                    ", status=" + status +
                    ", technology='" + technology + '\'' +
                    ", temperature=" + temperature + " ℃" +
                    ", voltage=" + voltage + "mV" +
                    ", powerConnected=" + powerConnected +
                    ", batteryCapacity=" + batteryCapacity + "mAh" +
                    ", userCapacity=" + userCapacity + "mAh" +
                    ", chargeRate=" + chargeRate + "mAh" +
                    ", fastChargeRate=" + fastChargeRate + "mAh" +
                    ", consumptionRate=" + consumptionRate + "mAh" +
                    ", chargingRemainTime=" + chargingRemainTime + "min" +
                    ", timeToEmpty=" + timeToEmpty + "min" +
                    '}'
        }
    }

    companion object {
        /**
         * Holds the monitor created by start; it is null until start runs.
         */
        var instance: BatteryMonitor? = null

        /**
         * App calls this at start: creates the monitor once (it needs AppContextHolder.context) and
         * keeps it in [instance], where the battery-saving page reads its BatteryInfo.
         */
        @JvmStatic
        fun start(): BatteryMonitor = instance ?: BatteryMonitor().also { instance = it }
    }

    /**
     * Reacts only to fast_charge_enable, setting fastChargeRate to 5.0 or 0.0 and republishing.
     * chargingRemainTime is not recomputed here; it updates on the next battery broadcast.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (TextUtils.equals(key, "fast_charge_enable")) {
            if (prefs.getBoolean("fast_charge_enable", false)) {
                info.fastChargeRate = 5.0
                setPowerConnected(info.charging)
                batteryInfoLive.value = info
            } else {
                info.fastChargeRate = 0.0
                setPowerConnected(info.charging)
                batteryInfoLive.value = info
            }
        }
    }
}
