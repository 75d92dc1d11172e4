/*
 * Builds the quiz statistics request from a QuizSession. communicate copies the header, the
 * optional coordinates, the finished flag, the score, the entry type and every answer into a
 * ProtoMessages3.Record sent via MainServerPacket.
 */
package messages.zipper

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class ZipRidingQuizStatisticsRequest(
	val model: QuizSession
) : ProtobufRequest() {

	override suspend fun communicate(): MessageNano? {
		return ProtoMessages3.Record().apply {
			media = Header(this@ZipRidingQuizStatisticsRequest).createHeaderAsync()
			// If coordinates are null, the safe call leaves measure null; otherwise they are
			// converted and cast to Measure.
			measure = model.coordinates?.toMessageForRequest(this@ZipRidingQuizStatisticsRequest) as ProtoMessages3.Measure?
			active = model.isFinished
			offset = model.score
			mode = model.enterType.value
			// Each answer becomes one Interval2, in list order, holding the question id, the
			// answer id and the time spent.
			intervals = model.answers.map {
				ProtoMessages3.Interval2().apply {
					start = it.questionId
					end = it.answerId
					duration = it.timeSpent
				}
			}.toTypedArray()
        }
	}

    override fun createServerConf(): MainServerPacket {
        return MainServerPacket()
    }
}
