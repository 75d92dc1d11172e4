/*
 * Builds Material date picker constraints that allow dates from a moment in 1950 up to the current
 * moment. The same two bounds go to the calendar's start and end and into a Parcelable
 * DateValidator, which the picker can write to a Parcel and rebuild through CREATOR.
 */
package pl.lorletix.libraries.uicomponents.views

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar

object CalendarRangeValidator {

    /**
     * Constraints allowing dates from 1950 up to now
     */
    fun buildConstraints(): CalendarConstraints.Builder {
        val builder = CalendarConstraints.Builder()
        val today = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // Only the year changes, so the lower bound keeps the current month, day and time of day.
        calendar.set(Calendar.YEAR, 1950)
        val minDate = calendar.timeInMillis
        val maxDate = today.timeInMillis
        builder.setStart(minDate)
        builder.setEnd(maxDate)
        builder.setValidator(DateValidator(minDate, maxDate))
        return builder
    }

    class DateValidator(
            private val minDate: Long,
            private val maxDate: Long
    ) : CalendarConstraints.DateValidator {

        /**
         * Reads the two longs in the order writeToParcel writes them, minDate first, then maxDate.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readLong()) {
        }

        override fun isValid(date: Long): Boolean {
            // The upper end is exclusive: with maxDate 1000, 999 passes and 1000 fails, while
            // minDate itself passes.
            return date in minDate..(maxDate - 1)
        }

        override fun writeToParcel(
                parcel: Parcel,
                flags: Int
        ) {
            parcel.writeLong(minDate)
            parcel.writeLong(maxDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DateValidator> {
            override fun createFromParcel(parcel: Parcel): DateValidator {
                return DateValidator(parcel)
            }

            override fun newArray(size: Int): Array<DateValidator?> {
                return arrayOfNulls(size)
            }
        }
    }


}
