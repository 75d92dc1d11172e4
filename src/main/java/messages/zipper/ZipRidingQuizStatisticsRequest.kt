package messages.zipper

import app.gps.model.Header
import app.net.codec.ZipRidingCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class ZipRidingQuizStatisticsRequest(
	val model: QuizSession
) : ProtobufRequest() {

	override suspend fun communicate(): MessageNano? {
		return ProtoMessages3.Record().apply {
			media = Header(this@ZipRidingQuizStatisticsRequest).createHeaderAsync()
			// A null location leaves the field null, so no coordinates are written.
			coordinates = model.coordinates?.toMessageForRequest(this@ZipRidingQuizStatisticsRequest)
			finished = model.isFinished
			score = model.score
			enterType = model.enterType.value
			// One Interval2 per answer, in list order; an empty list gives an empty array.
			answers = model.answers.map {
				ProtoMessages3.Interval2().apply {
					questionId = it.questionId
					answerId = it.answerId
					timeSpent = it.timeSpent
				}
			}.toTypedArray()
        }
	}

    override fun createServerConf(): ZipRidingCodec {
        return ZipRidingCodec()
    }
}
