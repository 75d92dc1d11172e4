package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 * createTime defaults to the moment this object is built, not when it is parsed.
 */
class DashboardWidgetsResponse(val createTime: Long = System.currentTimeMillis()) : ProtobufMessage() {
    var widgetsSmall = mutableListOf<DashboardSmallWidget>()
    var widgetsBig = mutableListOf<DashboardMainWidget>()
    var partners = mutableListOf<DashboardPartners>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Invalid bytes throw here, before any clear, so the previous lists stay intact.
        val dashboard = Messages3.Document2.parseFromBytes(buffer)


        // Each list is cleared first, so parsing again replaces the data instead of appending; an
        // empty field gives an empty list.
        widgetsSmall.clear()
        widgetsSmall.addAll(dashboard.tokens.map {
            DashboardSmallWidget(
                title = it.label, iconUrl = it.tag,
                sort = it.count,
                appView = it.getMode(), extras = it.getExtra()
            )
        })

        widgetsBig.clear()
        widgetsBig.addAll(dashboard.notes.map {
            DashboardMainWidget(widgetId = it.name, analyticsId = it.count, title = it.owner, iconUrl = it.region,
                sort = it.level, content =
                it.details.map { d ->
                    DashboardMainWidgetData(
                        iconUrl = d.key,
                        title = d.title,
                        text = d.author,
                        sort = d.version,
                        widgetType = d.getSummary(),
                        visibility = d.getLimit(),
                        lock = d.getOffset()
                    )
                }.toMutableList(), appView = it.getCategory(), extras = it.getLabel())
        })

        partners.clear()
        partners.addAll(dashboard.markers.map {
            DashboardPartners(
                title = it.name,
                logoUrl = it.kind,
                sort = it.rank, appView = it.getMode(), extras = it.getComment()
            )
        })
    }
}
