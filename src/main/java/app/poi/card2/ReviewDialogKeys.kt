package app.poi.card2

/**
 * Holds string keys with the "ReviewDialog." prefix and a request code for a review dialog. All of
 * them are private to this object.
 */
object ReviewDialogKeys {
    private const val TITLE = "ReviewDialog.TITLE"
    private const val ID = "ReviewDialog.ID"
    private const val COMMENT = "ReviewDialog.COMMENT"
    private const val POI_TYPE = "ReviewDialog.POI_TYPE"
    private const val ADVERT_POI_TYPE = "ReviewDialog.ADVERT_POI_TYPE"
    private const val RATE = "ReviewDialog.RATE"
    private const val REQUEST_CODE = 23412
}
