package app.poi.card2

/**
 * Bundle key for the services card's popup model.
 */
private const val POPUP_MODEL_ARG = "PoiCardServices.POPUP_MODEL"
