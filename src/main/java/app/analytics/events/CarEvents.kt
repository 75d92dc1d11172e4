package app.analytics.events

/**
 * Click events only. The values share the Car_ prefix with ScreenEvents.CAR_VISITED.
 */
object CarEvents {
    const val EXPENSE_CLICK = "Car_expense_click"//Click on report expense
    const val INSURANCE_CLICK = "Car_insurance_click"//Click on obtaining/transferring AC
    const val JALMEVIO_CLICK = "Car_jalmevio_click"//Click on the JalmeVio link
    const val MECHANIC_CLICK = "Car_mechanic_click"//Click the Mechanic link
    const val VININFO_CLICK = "Car_vininfo_click"//Click on Check your vehicle VIN
}
