/*
 * Maps a phone maker to four string resources: FAQ title, manufacturer name, background
 * instruction and battery instruction. findByManufacturer matches Build.MANUFACTURER
 * case-insensitively against each entry's manufacturer string and falls back to OTHER. detect adds
 * a check of installed packages for Xiaomi devices. findByName performs the same lookup against
 * the title strings.
 */
package app.device

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.annotation.StringRes
import java.io.Serializable
import pl.lorletix.libraries.utils.R

/**
 * OPPO_COLOROS reuses the OTHER background and battery instructions rather than having its own.
 */
enum class PhoneManufacturer(@StringRes val stringResId: Int,
                                      @StringRes val manufacturer: Int,
                                      @StringRes val backgroundInstruction: Int,
                                      @StringRes val batteryInstruction: Int) : Serializable {
    SAMSUNG(R.string.faq_samsung_title, R.string.manufacturer_samsung, R.string.faq_background_instruction_samsung, R.string.faq_battery_instruction_samsung),
    HUAWEI_EMUI(R.string.faq_huawei_title, R.string.manufacturer_huawei, R.string.faq_background_instruction_huawei, R.string.faq_battery_instruction_huawei),
    XIAOMI_MIUI(R.string.faq_xiaomi_title, R.string.manufacturer_xiaomi, R.string.faq_background_instruction_xiaomi, R.string.faq_battery_instruction_xiaomi),
    OPPO_COLOROS(R.string.faq_oppo_title, R.string.manufacturer_oppo, R.string.faq_background_instruction_other, R.string.faq_battery_instruction_other),
    PIXEL_GOOGLE(R.string.faq_pixel_title, R.string.manufacturer_pixel, R.string.faq_background_instruction_pixel, R.string.faq_battery_instruction_pixel),
    REALME(R.string.faq_realme_title, R.string.manufacturer_realme, R.string.faq_background_instruction_realme, R.string.faq_battery_instruction_realme),
    VIVO(R.string.faq_vivo_title, R.string.manufacturer_vivo, R.string.faq_background_instruction_vivo, R.string.faq_battery_instruction_vivo),
    OTHER(R.string.faq_other_title, R.string.manufacturer_other, R.string.faq_background_instruction_other, R.string.faq_battery_instruction_other);

    companion object {
        /**
         * The comparison uses the resolved text of each manufacturer resource, not the enum name.
         * The first entry in declaration order whose text equals Build.MANUFACTURER, ignoring
         * case, wins.
         */
        fun findByManufacturer(context: Context): PhoneManufacturer {
            return PhoneManufacturer.values().find { context.getString(it.manufacturer).equals(Build.MANUFACTURER, ignoreCase = true) }
                    ?: PhoneManufacturer.OTHER
        }

        fun detect(context: Context): PhoneManufacturer {
            // Results other than Xiaomi pass through unchanged; OPPO is returned as OPPO_COLOROS
            // without consulting hasColorOsApps.
            val manufacturer = PhoneManufacturer.findByManufacturer(context)
            // A Xiaomi device only counts as MIUI when user-installed MIUI packages are present
            return when {
                manufacturer == PhoneManufacturer.XIAOMI_MIUI && !hasMiuiApps(context) -> PhoneManufacturer.OTHER
                else -> manufacturer
            }
        }

        /**
         * Matches phoneName against each entry's title string (stringResId), not its manufacturer
         * string, and yields OTHER when nothing matches.
         */
        fun findByName(context: Context, phoneName: String): PhoneManufacturer {
            return PhoneManufacturer.values().find { context.getString(it.stringResId).equals(phoneName, ignoreCase = true) }
                    ?: PhoneManufacturer.OTHER
        }

        /**
         * Only when the lowercased manufacturer is "oppo" does this scan installed applications.
         * It looks for any package not flagged as a system app whose name starts with com.coloros;
         * any other manufacturer returns false without querying.
         */
        fun hasColorOsApps(context: Context): Boolean = when (Build.MANUFACTURER.lowercase()) {
            "oppo" -> context.packageManager.getInstalledApplications(0).any {
                (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.packageName.startsWith("com.coloros")
            }
            else -> false
        }

        /**
         * Same scan for "xiaomi" and the com.miui prefix. detect downgrades a Xiaomi device to
         * OTHER when this returns false.
         */
        fun hasMiuiApps(context: Context): Boolean = when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" -> context.packageManager.getInstalledApplications(0).any {
                (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.packageName.startsWith("com.miui")
            }
            else -> false
        }
    }
}
