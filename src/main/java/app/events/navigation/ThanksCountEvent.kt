package app.events.navigation

/**
 * @Param thanksModelsSize: size of list with thanks models
 */
class ThanksCountEvent(val thanksModelsSize: Int)
