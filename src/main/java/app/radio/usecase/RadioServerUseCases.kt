/*
 * Bundles eight server-side radio use cases, covering likes, the top list, the program, sending
 * and loading feedback, and track media info, so they can be handed over as one value.
 */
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
 * Defaults are evaluated per construction, so a no-argument instance creates eight separate
 * RadioRemoteDataSource objects, one per use case. Any of them can be replaced by passing an
 * argument.
 */
data class RadioServerUseCases(
    val radioLikesReader: GetLikesUseCase = GetLikesUseCase(RadioRemoteDataSource()),
    val radioLikesSender: SendLikeUseCase = SendLikeUseCase(RadioRemoteDataSource()),
    val radioTopListLoader: GetTopListUseCase = GetTopListUseCase(RadioRemoteDataSource()),
    val radioProgramLoader: GetProgramUseCase = GetProgramUseCase(RadioRemoteDataSource()),
    val feedbackSender: SendFeedbackUseCase = SendFeedbackUseCase(RadioRemoteDataSource()),
    val feedbacksLoader: GetFeedbacksUseCase = GetFeedbacksUseCase(RadioRemoteDataSource()),
    val feedbackLoader: GetFeedbackUseCase = GetFeedbackUseCase(RadioRemoteDataSource()),
    val trackMediaInfoLoader: GetTrackMediaInfoUseCase = GetTrackMediaInfoUseCase(RadioRemoteDataSource())
)
