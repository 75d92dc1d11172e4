/*
 * Decodes a dashboard document from bytes into three lists: small widgets from its tokens, main
 * widgets with nested data rows from its notes, and partners from its markers. Each list is
 * cleared before it is refilled, so a second parseFrom4 call replaces the previous contents. If
 * decoding throws, it does so before any list is touched.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DashboardWidgetsResponse(val createTime: Long = System.currentTimeMillis()) : ProtobufMessage() {
    var widgetsSmall = mutableListOf<DashboardSmallWidget>()
    var widgetsBig = mutableListOf<DashboardMainWidget>()
    var partners = mutableListOf<DashboardPartners>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val dashboard = Messages3.Document2.parseFromBytes(buffer)


        widgetsSmall.clear()
        // A token's count becomes the widget's sort value, and its mode and extra become appView
        // and extras.
        widgetsSmall.addAll(dashboard.tokens.map {
            DashboardSmallWidget(
                name = it.label, iconUrl = it.tag,
                sort = it.count,
                appView = it.getMode(), extras = it.getExtra()
            )
        })

        widgetsBig.clear()
        widgetsBig.addAll(dashboard.notes.map {
            // Each note becomes one main widget. Its details are mapped in order to data rows,
            // with key as icon type and summary as id, and are copied into a mutable list.
            DashboardMainWidget(id = it.name, analyticsId = it.count, name = it.owner, iconUrl = it.region,
                sort = it.level, data =
                it.details.map { d ->
                    DashboardMainWidgetData(
                        iconType = d.key,
                        title = d.title,
                        text = d.author,
                        priority = d.version,
                        id = d.getSummary(),
                        backgroundColor = d.getLimit(),
                        counter = d.getOffset()
                    )
                }.toMutableList(), appView = it.getCategory(), extras = it.getLabel())
        })

        partners.clear()
        // A marker's kind supplies the banner URL and its rank supplies the sort value.
        partners.addAll(dashboard.markers.map {
            DashboardPartners(
                name = it.name,
                bannerUrl = it.kind,
                sort = it.rank, appView = it.getMode(), extras = it.getComment()
            )
        })
    }
}
