/*
 * Helpers for the expense screens: input patterns, timestamps for now and yesterday, mapping an
 * expense item to its category, day-level date formatting and comparison, and opening the store
 * listing. isSameDay builds on formatDate, which builds on DATE_FORMAT, so every day comparison
 * here follows that one pattern.
 */
package app.expense.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.device.AppEnvironment
import app.expense.model.ExpenseCategory
import app.model.expense.ExpenseItem
import app.model.expense.ExpenseRecord
import app.model.expense.FuelExpenseRecord
import app.model.expense.InsuranceExpenseRecord
import app.model.expense.OtherExpenseRecord
import app.model.expense.RepairExpenseRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The star allows zero digits, so an empty string also matches as a whole.
 */
private val DIGITS_PATTERN = Regex("""[\d]*""")

// up to 5 integer digits with an optional fraction of up to 2 digits
private val AMOUNT_PATTERN = Regex("""[\d]{0,5}([.][\d]{0,2})?""")

val digitsPattern
    get() = DIGITS_PATTERN

val amountPattern
    get() = AMOUNT_PATTERN

fun currentTimeMillis() =
    Date()
        .time

/**
 * Subtracts one calendar day in the default time zone and keeps the time of day; for example,
 * 14:30 today gives 14:30 yesterday.
 */
fun getYesterdayMillis() =
    Calendar
        .getInstance()
        .apply { add(Calendar.DAY_OF_YEAR, -1) }
        .time
        .time

fun ExpenseItem.toCategory(): ExpenseCategory {
    return when (this) {
        is ExpenseRecord -> ExpenseCategory.ACCESSORIES
        is FuelExpenseRecord ->  ExpenseCategory.FUEL
        is InsuranceExpenseRecord -> ExpenseCategory.INSURANCE
        is OtherExpenseRecord -> ExpenseCategory.OTHER
        is RepairExpenseRecord -> ExpenseCategory.REPAIR
    }
}

fun formatDate(date: Long): String {

    // A new formatter is made on each call with the default locale and time zone, so the result
    // depends on device settings.
    val dateFormat = SimpleDateFormat(DATE_FORMAT)

    return dateFormat.format(date)
}

fun isSameDay(
    firstDate: Long?,
    secondDate: Long?
): Boolean {

    // A null on either side counts as different days, even when both are null.
    if (firstDate == null || secondDate == null) return false

    // Compares the formatted day strings, so 23:59 and 00:01 on the next day differ, while any two
    // times on the same date match.
    return formatDate(firstDate) == formatDate(secondDate)
}


fun openStoreListing(activity: Activity) {
    // The link is chosen by AppEnvironment.isHuawei and handed to startActivity as an ACTION_VIEW
    // intent.
    Intent(Intent.ACTION_VIEW).also {
        it.data = Uri.parse(
            if (AppEnvironment.isHuawei)
                APP_GALLERY_URL
            else
                PLAY_STORE_URL
        )
    }.also(activity::startActivity)
}
