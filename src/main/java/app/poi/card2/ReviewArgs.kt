/*
 * Holds private bundle key strings for the review card, each prefixed PoiCardReview.
 */
package app.poi.card2

private const val POPUP_MODEL_ARG = "PoiCardReview.POPUP_MODEL"
private const val POI_TYPE_ENUM_ARG = "PoiCardReview.POI_TYPE_ENUM"
private const val ADVERT_POI_TYPE_ARG = "PoiCardReview.ADVERT_POI_TYPE"
