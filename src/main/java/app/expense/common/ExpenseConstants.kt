/*
 * Shared constants for the expense screens: date patterns for SimpleDateFormat, intent extra keys
 * whose values equal their own names, and store listing links with referral parameters.
 */
package app.expense.common

/**
 * This is a day-first pattern. formatDate and isSameDay use it, so changing it changes how days
 * are compared.
 */
const val DATE_FORMAT = "dd/MM/yyyy"
const val MONTH_YEAR_FORMAT = "MM/yy"
const val YEAR_FORMAT = "yyyy"

const val EXTRA_EXPENSE_CATEGORY = "EXTRA_EXPENSE_CATEGORY"
const val EXTRA_OCR_RESULT = "EXTRA_OCR_RESULT"
const val EXTRA_VEHICLE_ID = "EXTRA_VEHICLE_ID"
const val EXTRA_EXPENSE_RECORD = "EXTRA_EXPENSE_RECORD"
const val EXTRA_REFRESH_DETAILS = "EXTRA_REFRESH_DETAILS"
const val EXTRA_REFRESH_MAIN = "EXTRA_REFRESH_MAIN"


const val APP_GALLERY_URL = "https://appgallery.huawei.com/#/app/C000000000?referrer=" +
        "utm_medium%3Dewidencja-wydatkow%26utm_source%3Dexampleapp"

const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=" +
        "com.example.receipts&referrer=" +
        "utm_source%3Dexampleapp%26utm_medium%3Dewidencja-wydatkow"
