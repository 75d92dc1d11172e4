/*
 * Shared base for per-technology cell readings. It is a flat set of public integer fields, each
 * starting at -1, that subclasses fill in and callers read either directly or through the getter
 * functions. Subclasses must implement applySignalStrength to take in an Android SignalStrength,
 * and the base toProto returns null.
 */
package app.telemetry.cell

import android.telephony.SignalStrength
import com.google.protobuf.nano.MessageNano

@Suppress("MemberVisibilityCanBePrivate", "ConstantConditionIf")
abstract class CellInfoBase {
    @JvmField
    var cellId: Int = -1

    @JvmField
    var arfcn: Int = -1

    @JvmField
    var earfcn: Int = -1

    @JvmField
    var pci: Int = -1

    @JvmField
    var psc: Int = -1

    @JvmField
    var ci: Int = -1

    @JvmField
    var mcc: Int = -1

    @JvmField
    var mnc: Int = -1

    @JvmField
    var ecio: Int = -1

    @JvmField
    var evdoSnr: Int = -1

    @JvmField
    var asuLevel: Int = -1

    @JvmField
    var tac: Int = -1

    @JvmField
    var dbm: Int = -1

    @JvmField
    var rsrp: Int = -1

    @JvmField
    var sinr: Int = -1

    @JvmField
    var rssnr: Int = -1

    @JvmField
    var rsrq: Int = -1

    @JvmField
    var cqi: Int = -1

    @JvmField
    var level: Int = -1

    @JvmField
    var timingAdvance: Int = -1

    @JvmField
    var nci: Int = -1

    @JvmField
    var bsic: Int = -1

    @JvmField
    var networkType: Int = -1

    /**
     * cellId, nci, bsic and networkType have no getter function and are read only through the
     * field.
     */
    fun getPsc(): Int {
        return psc
    }

    fun getPci(): Int {
        return pci
    }

    fun getEarfcn(): Int {
        return earfcn
    }

    fun getArfcn(): Int {
        return arfcn
    }

    fun getDbm(): Int {
        return dbm
    }

    fun getRsrq(): Int {
        return rsrq
    }

    fun getRsrp(): Int {
        return rsrp
    }

    fun getRssnr(): Int {
        return rssnr
    }

    fun getCqi(): Int {
        return cqi
    }

    fun getSinr(): Int {
        return sinr
    }

    fun getTimingAdvance(): Int {
        return timingAdvance
    }

    fun getLevel(): Int {
        return level
    }

    fun getTac(): Int {
        return tac
    }

    fun getAsuLevel(): Int {
        return asuLevel
    }

    fun getEcio(): Int {
        return ecio
    }

    fun getEvdoSnr(): Int {
        return evdoSnr
    }

    fun getCi(): Int {
        return ci
    }

    fun getMnc(): Int {
        return mnc
    }

    fun getMcc(): Int {
        return mcc
    }

    /**
     * Returns null here, so callers holding the base type must handle a null message.
     */
    fun toProto(): MessageNano? {
        return null
    }

    abstract fun applySignalStrength(signalStrength: SignalStrength)
}
