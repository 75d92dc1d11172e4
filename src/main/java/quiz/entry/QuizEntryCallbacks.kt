package quiz.entry

/**
 * QuizNavigation.getQuizAnalytics loads the implementation by reflection, so it must be a Kotlin
 * object.
 */
interface QuizEntryCallbacks {

    fun onEnterFromDashboardNotification()

    fun onEnterFromCoupon()

    fun onEnterFromBanner()

    fun onEnterFromPush()

}
