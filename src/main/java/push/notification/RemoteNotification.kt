/*
 * Mutable holder of the data for a push notification. Title and body are fixed at construction;
 * every other field is a nullable var set afterwards, where null means the payload left it unset.
 */
package push.notification

class RemoteNotification(
    val title: String?,
    val body: String?,
) {


    var tickerText: String? = null


    var smallIconRes: Int? = null


    var imageUrl: String? = null


    var timestamp: Long? = null


    var channelId: String? = null


    var groupKey: String? = null

    var sortKey: String? = null

    var color: Int? = null

    var number: Int? = null

    var bigPictureUrl: String? = null

    var category: String? = null


    var ticker: String? = null


    var ongoing: Boolean? = null


    var autoCancel: Boolean? = null


    var subText: String? = null


    var showWhen: Boolean? = null


    var localOnly: Boolean? = null


    var sticky: Boolean? = null
}
