package app.analytics.events

/**
 * Each constant holds the event name that is actually logged. Renaming a constant is harmless.
 * Editing its string value changes the event name that gets recorded.
 */
object AutopayEvents {
    const val INTRO = "Autopay_intro"//Wejscie na ekran informacyjny
    const val STEP1 = "Autopay_step1"//Wejscie na ekran 1
    const val STEP2 = "Autopay_step2"//Wejscie na ekran 2
    const val STEP3 = "Autopay_step3"//Wejscie na ekran 3
    const val REGISTER = "Autopay_register"//Wejscie na ekran ekran rejestracji
    const val SMSCODE = "Autopay_smscode"//Entry in SMS code screen
    const val ERR_BOK = "Autopay_err_bok"
    const val INVALID_SMSCODE = "Autopay_invalid_smscode"//Entry into message about wrong code
    const val WEBVIEW = "Autopay_webview"//Entry into the autopay webview screen
    const val SHOW_NOTIFICATION = "Autopay_show_notyfication"//Display notification on top tray
    const val REMINDER_CLICK = "Autopay_reminder_click"//Click on notification link
    const val SHOW_NOTIFICATION_PROMOTION = "Autopay_show_notyfication_promotion"//Display notification about promotion
    const val REMINDER_CLICK_PROMOTION = "Autopay_reminder_click_promotion"//Entry into the link from the notification about promotion
}
