package app.radio.usecase

import app.radio.data.RadioRemoteDataSource
import app.radio.domain.server.GetFeedbackUseCase
import app.radio.domain.server.GetFeedbacksUseCase
import app.radio.domain.server.GetLikesUseCase
import app.radio.domain.server.GetProgramUseCase
import app.radio.domain.server.GetTopListUseCase
import app.radio.domain.server.GetTrackMediaInfoUseCase
import app.radio.domain.server.SendFeedbackUseCase
import app.radio.domain.server.SendLikeUseCase

/**
 * Each default builds a separate RadioRemoteDataSource, so the eight use cases share no data
 * source unless instances are passed in. As a data class, equality compares the held use-case
 * instances.
 */
data class RadioServerUseCases(
    val getRadioLikes: GetLikesUseCase = GetLikesUseCase(RadioRemoteDataSource()),
    val sendRadioLikes: SendLikeUseCase = SendLikeUseCase(RadioRemoteDataSource()),
    val radioTopList: GetTopListUseCase = GetTopListUseCase(RadioRemoteDataSource()),
    val radioProgram: GetProgramUseCase = GetProgramUseCase(RadioRemoteDataSource()),
    val sendFeedback: SendFeedbackUseCase = SendFeedbackUseCase(RadioRemoteDataSource()),
    val getFeedbacks: GetFeedbacksUseCase = GetFeedbacksUseCase(RadioRemoteDataSource()),
    val getFeedback: GetFeedbackUseCase = GetFeedbackUseCase(RadioRemoteDataSource()),
    val getTrackMediaInfo: GetTrackMediaInfoUseCase = GetTrackMediaInfoUseCase(RadioRemoteDataSource())
)
