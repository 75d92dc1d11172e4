package app.net.message;

/**
 * The message types of the app's TCP servers: each request and response class with its message
 * group and id, as the codecs write them into a frame and read them back.
 *
 * The group picks the header a request carries (app.gps.model.Header) and the position message it
 * sends (Coordinates.toMessageForType), so each class stands in the group whose header and position
 * messages its protos hold; the groups that share one header (7, 13, 17, 18, 24, 25, 27) are split by
 * service. Ids are numbered in table order within each group. Classes are named rather than linked
 * so the table loads without them; getCls() resolves the name on first use.
 */
public enum MessageType {
    UNKNOWN(-1, -1, null),
    // Kafka answers carry only a status byte; the codecs pick one of these two by name.
    KAFKA_OK(0, 0, "app.message.DelayedMsgTypeMessage"),
    KAFKA_ERROR(0, 1, "app.message.MsgTypeMessage"),
    // Error answers; a class registered more than once is looked up as its first entry.
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_SIGN_IN(6, 42, "app.message.GeneralExceptionResponseMessage"),
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_POIS(11, 56, "app.message.GeneralExceptionResponseMessage"),
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG(1, 15, "app.message.GeneralExceptionResponseMessage"),
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_CONNECT(4, 10, "app.message.GeneralExceptionResponseMessage"),
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_MOBILE_SERVER(-1, 23, "app.message.GeneralExceptionResponseMessage"),
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_TEMP_ACTIONS(10, 21, "app.message.GeneralExceptionResponseMessage"),
    GENERAL_EXCEPTION_RESPONSE_MESSAGE_COMMON(7, 69, "app.message.GeneralExceptionResponseMessage"),
    NEW_EXCEPTION_RESPONSE_MESSAGE_POIS(11, 57, "app.network.messages.poi.ErrorDetailResponse"),
    NEW_EXCEPTION_RESPONSE_MESSAGE_DASHBOARD(7, 70, "app.network.messages.poi.ErrorDetailResponse"),

    // -1: old main and Kafka servers, one-byte types without a group (Messages12, ServiceMessages)
    AD_CAMPAIGN_REQUEST_MESSAGE(-1, 1, "app.message.AdCampaignRequestMessage"),
    FLOTIS_SERVICE_STATUS_REQUEST(-1, 2, "app.message.FlotisServiceStatusRequest"),
    GET_CUSTOMERS_REQUEST_MESSAGE(-1, 3, "app.message.GetCustomersRequestMessage"),
    HW_GET_INFORMATION_REQUEST_MESSAGE(-1, 4, "app.message.HWGetInformationRequestMessage"),
    ONE_TIME_ACTION_REQUEST(-1, 5, "app.message.OneTimeActionRequest"),
    RECOMMEND_REQUEST_MESSAGE(-1, 6, "app.message.RecommendRequestMessage"),
    REPORT_EVENT_REQUEST_MESSAGE(-1, 7, "app.message.ReportEventRequestMessage"),
    SAVE_TRACK_REQUEST_MESSAGE(-1, 8, "app.message.SaveTrackRequestMessage"),
    SH_SET_SURVEY_REQUEST_MESSAGE(-1, 9, "app.message.SHSetSurveyRequestMessage"),
    AD_RESPONSE_MESSAGE(-1, 10, "app.message.AdResponseMessage"),
    GAMIFICATION_POI_EXTRA_RESPONSE(-1, 11, "app.message.GamificationPoiExtraResponse"),
    GAMIFICATION_POI_EXTRA_RESPONSE_ALT(-1, 12, "app.message.GamificationPoiExtraResponseAlt"),
    HW_GET_INFORMATION_RESPONSE_MESSAGE(-1, 13, "app.message.HwGetInformationResponseMessage"),
    ONE_TIME_ACTION_RESPONSE(-1, 14, "app.message.OneTimeActionResponse"),
    PLACE_LIST_RESPONSE_MESSAGE(-1, 15, "app.message.PlaceListResponseMessage"),
    RESPONSE_STATUS_MESSAGE(-1, 16, "app.message.ResponseStatusMessage"),
    RESULT_RESPONSE(-1, 17, "app.message.ResultResponse"),
    SERVICE_STATUS_RESPONSE(-1, 18, "app.message.ServiceStatusResponse"),
    SET_SURVEY_RESPONSE(-1, 19, "app.message.SetSurveyResponse"),
    STATUS_RESPONSE_MESSAGE(-1, 20, "app.message.StatusResponseMessage"),
    TEXT_MESSAGE2(-1, 21, "app.message.TextMessage2"),
    TICKET_ERROR_RESPONSE(-1, 22, "app.message.TicketErrorResponse"),

    // 1: application (Messages9)
    BACKUP_JSON_REQUEST_MESSAGE(1, 1, "app.message.BackupJSONRequestMessage"),
    CHECK_FOR_UPDATE_REQUEST(1, 2, "app.message.CheckForUpdateRequest"),
    REMOVE_AVATAR_REQUEST_MESSAGE(1, 3, "app.message.RemoveAvatarRequestMessage"),
    SEND_AVATAR_REQUEST(1, 4, "app.message.SendAvatarRequest"),
    START_APP_ADVERTS_REQUEST(1, 5, "app.network.messages.startappadvert.StartAppAdvertsRequest"),
    SYSTEM_NOTIFICATION_REQUEST(1, 6, "app.dashboard.messages.SystemNotificationRequest"),
    TELDATOR_TOKEN_REQUEST_CYDADEX(1, 7, "cydadex.messages.TeldatorTokenRequest"),
    BACKUP_RESPONSE_MESSAGE(1, 8, "app.message.BackupResponseMessage"),
    CHECK_FOR_UPDATE_RESPONSE_MESSAGE(1, 9, "app.message.CheckForUpdateResponseMessage"),
    REMOVE_AVATAR_RESPONSE_MESSAGE(1, 10, "app.message.RemoveAvatarResponseMessage"),
    SEND_AVATAR_RESPONSE(1, 11, "app.message.SendAvatarResponse"),
    START_APP_ADVERTS_RESPONSE(1, 12, "app.network.messages.startappadvert.StartAppAdvertsResponse"),
    SYSTEM_NOTIFICATIONS_MESSAGE(1, 13, "app.dashboard.messages.SystemNotificationsMessage"),
    TELDATOR_TOKEN_RESPONSE(1, 14, "cydadex.messages.TeldatorTokenResponse"),

    // 2: telemetry and statistics to Kafka (Messages11)
    ACCELEROMETER_REPORT(2, 1, "app.telemetry.trip.AccelerometerReport"),
    ACTION_REQUEST(2, 2, "app.message.trip.ActionRequest"),
    ANALYTICS_EVENT(2, 3, "app.gps.model.AnalyticsEvent"),
    ANALYTICS_REQUEST_MESSAGE(2, 4, "app.message.AnalyticsRequestMessage"),
    BTS_MESSAGE(2, 5, "app.message.BtsMessage"),
    LOCATION_STATISTICS_REQUEST(2, 6, "app.message.LocationStatisticsRequest"),
    OBD_DATA(2, 7, "app.gps.model.ObdData"),
    POI_RATING_REQUEST_MESSAGE(2, 8, "app.message.trip.PoiRatingRequestMessage"),
    PROCESS_LOG_REQUEST(2, 9, "app.process.log.ProcessLogRequest"),
    PUSH_ADVERT_DATA_REQUEST(2, 10, "app.message.AdvertsRequest"),
    PUSH_SENSOR_DATA(2, 11, "app.gps.model.PushSensorData"),
    REPORT_EVENT(2, 12, "app.telemetry.trip.ReportEvent"),
    STATE_REQUEST(2, 13, "app.message.StateRequest"),
    TRIP_REQUEST_MESSAGE(2, 14, "app.message.trip.TripRequestMessage"),
    TRIP_STATS_REQUEST_MESSAGE(2, 15, "app.message.trip.TripStatsRequestMessage"),

    // 4: OBD Connect (ProtoMessages2)
    GET_OBD_TRACK_LIST_REQUEST_MESSAGE(4, 1, "app.message.GetObdTrackListRequestMessage"),
    MAC_ADDRESS_REQUEST(4, 2, "app.gps.model.MacAddressRequest"),
    TRACK_REQUEST(4, 3, "app.message.TrackRequest"),
    TRACK_REQUEST_GPS(4, 4, "app.gps.model.TrackRequest"),
    VEHICLE_REQUEST(4, 5, "app.gps.model.VehicleRequest"),
    ACCESS_RESPONSE_MESSAGE(4, 6, "app.gps.model.AccessResponseMessage"),
    DAYS_RESPONSE(4, 7, "app.gps.model.DaysResponse"),
    GET_OBD_TRACK_LIST_RESPONSE_MESSAGE(4, 8, "app.message.GetObdTrackListResponseMessage"),
    TRACK_DATA_RESPONSE(4, 9, "app.gps.model.TrackDataResponse"),

    // 6: account and sign-in (MessageTypes2)
    CHECK_EMAIL_REQUEST(6, 1, "app.network.login.CheckEmailRequest"),
    CHECK_NICK_REQUEST_MESSAGE(6, 2, "app.network.login.CheckNickRequestMessage"),
    DELETE_USER_REQUEST_MESSAGE(6, 3, "app.network.login.DeleteUserRequestMessage"),
    LOGIN_FACEBOOK_REQUEST_MESSAGE(6, 4, "app.network.login.LoginFacebookRequestMessage"),
    LOGIN_REQUEST_MESSAGE(6, 5, "app.network.login.LoginRequestMessage"),
    LOGIN_SOCIAL_MEDIA_REQUEST_MESSAGE(6, 6, "app.network.login.LoginSocialMediaRequestMessage"),
    PASSWORD_REMINDER_REQUEST_MESSAGE(6, 7, "app.network.login.PasswordReminderRequestMessage"),
    REGISTRATION_REQUEST_MESSAGE(6, 8, "app.network.login.RegistrationRequestMessage"),
    REGISTRATION_SOCIAL_MEDIA_REQUEST_MESSAGE(6, 9, "app.network.login.RegistrationSocialMediaRequestMessage"),
    REGISTRATION_UNREGISTERED_REQUEST_MESSAGE(6, 10, "app.network.login.RegistrationUnregisteredRequestMessage"),
    REGISTRATION_UNREGISTERED_SOCIAL_MEDIA_REQUEST_MESSAGE(6, 11, "app.network.login.RegistrationUnregisteredSocialMediaRequestMessage"),
    RESET_PASSWORD_REQUEST(6, 12, "app.network.login.ResetPasswordRequest"),
    SAVE_PHONE_REQUEST_MESSAGE(6, 13, "app.message.SavePhoneRequestMessage"),
    START_APP_REQUEST(6, 14, "app.network.login.StartAppRequest"),
    UPDATE_USER_PROFILE_REQUEST(6, 15, "app.network.login.UpdateUserProfileRequest"),
    WITHOUT_REGISTRATION_REQUEST_MESSAGE(6, 16, "app.network.login.WithoutRegistrationRequestMessage"),
    YKEY_CHECK_FOR_VALIDATION_REQUEST(6, 17, "network.ykey.v2.YkeyCheckForValidationRequest"),
    YKEY_GENERATE_CODE_REQUEST(6, 18, "network.ykey.v2.YkeyGenerateCodeRequest"),
    YKEY_REMOVE_CODE_REQUEST(6, 19, "network.ykey.v2.YkeyRemoveCodeRequest"),
    YKEY_VALIDATE_REQUEST(6, 20, "network.ykey.v2.YkeyValidateRequest"),
    ACCOUNT_STATUS_RESPONSE_MESSAGE(6, 21, "app.network.login.AccountStatusResponseMessage"),
    CHECK_EMAIL_RESPONSE_MESSAGE(6, 22, "app.network.login.CheckEmailResponseMessage"),
    CHECK_NICK_RESPONSE_MESSAGE(6, 23, "app.network.login.CheckNickResponseMessage"),
    DELETE_ACCOUNT_RESPONSE_MESSAGE(6, 24, "app.network.login.DeleteAccountResponseMessage"),
    LOGIN_FACEBOOK_RESPONSE_MESSAGE(6, 25, "app.network.login.LoginFacebookResponseMessage"),
    LOGIN_RESPONSE_MESSAGE(6, 26, "app.network.login.LoginResponseMessage"),
    LOGIN_SOCIAL_MEDIA_RESPONSE_MESSAGE(6, 27, "app.network.login.LoginSocialMediaResponseMessage"),
    PASSWORD_REMAINDER_RESPONSE_MESSAGE(6, 28, "app.network.login.PasswordRemainderResponseMessage"),
    PROFILE_RESPONSE(6, 29, "app.network.login.ProfileResponse"),
    REGISTRATION_CHECK_RESPONSE_MESSAGE(6, 30, "app.network.login.RegistrationCheckResponseMessage"),
    REGISTRATION_FACEBOOK_RESPONSE_MESSAGE(6, 31, "app.network.login.RegistrationFacebookResponseMessage"),
    REGISTRATION_RESPONSE_MESSAGE(6, 32, "app.network.login.RegistrationResponseMessage"),
    REGISTRATION_SOCIAL_MEDIA_RESPONSE_MESSAGE(6, 33, "app.network.login.RegistrationSocialMediaResponseMessage"),
    REGISTRATION_UNREGISTERED_RESPONSE_MESSAGE(6, 34, "app.network.login.RegistrationUnregisteredResponseMessage"),
    SAVE_PHONE_RESPONSE_MESSAGE(6, 35, "app.message.SavePhoneResponseMessage"),
    TOKEN_CHECK_RESPONSE(6, 36, "app.network.login.TokenCheckResponse"),
    WITHOUT_REGISTRATION_RESPONSE_MESSAGE(6, 37, "app.network.login.WithoutRegistrationResponseMessage"),
    YKEY_CHECK_FOR_VALIDATION_RESPONSE(6, 38, "network.ykey.v2.YkeyCheckForValidationResponse"),
    YKEY_GENERATE_CODE_RESPONSE(6, 39, "network.ykey.v2.YkeyGenerateCodeResponse"),
    YKEY_REMOVE_CODE_RESPONSE(6, 40, "network.ykey.v2.YkeyRemoveCodeResponse"),
    YKEY_VALIDATE_RESPONSE(6, 41, "network.ykey.v2.YkeyValidateResponse"),

    // 7: dashboard (Messages3, Messages2)
    ACHIEVEMENT_COMPLETED_REQUEST_MESSAGE(7, 1, "app.message.AchievementCompletedRequestMessage"),
    ACHIEVEMENT_VIEW_REQUEST_MESSAGE(7, 2, "app.network.dashboard.AchievementViewRequestMessage"),
    ADULT_COUPON_VIEW_REQUEST(7, 3, "app.network.dashboard.AdultCouponViewRequest"),
    ADVERTS_VIEW_REQUEST_MESSAGE(7, 4, "app.network.dashboard.AdvertsViewRequest"),
    AD_CAMPAIGNS_REQUEST(7, 5, "app.dashboard.messages.AdCampaignsRequest"),
    ALNOZA_VIEW_REQUEST(7, 6, "app.network.dashboard.AlnozaViewRequest", "app.network.dashboard.AlnozaViewResponse"),
    CAR_REPAIR_SHOP_DETAILS_REQUEST(7, 7, "app.network.dashboard.CarRepairShopDetailsRequest"),
    CAR_REPAIR_SHOP_VIEW_REQUEST(7, 8, "app.network.dashboard.CarRepairShopViewRequest"),
    COUPON_VIEW_REQUEST(7, 9, "app.network.dashboard.CouponViewRequest", "app.network.dashboard.CouponListMessage"),
    DASHBOARD_POLICIES_REQUEST_MESSAGE(7, 10, "app.network.dashboard.DashboardPoliciesRequestMessage"),
    EVLANOR_ALNOZA_REGISTER_CARD_REQUEST_MESSAGE(7, 11, "app.network.dashboard.EvlanorAlnozaRegisterCardRequestMessage"),
    EVLANOR_ALNOZA_UN_REGISTER_CARD_REQUEST_MESSAGE(7, 12, "app.network.dashboard.EvlanorAlnozaUnRegisterCardRequestMessage"),
    EVLANOR_TIRED_ACTION_REQUEST(7, 13, "app.network.dashboard.EvlanorTiredActionRequest"),
    FAVORITE_PLACES_DATA_REQUEST(7, 14, "app.dashboard.messages.FavoritePlacesDataRequest"),
    FAVORITE_PLACES_UPDATE_ORDER_REQUEST(7, 15, "app.dashboard.messages.FavoritePlacesUpdateOrderRequest"),
    FAVORITE_PLACES_VIEW_REQUEST(7, 16, "app.dashboard.messages.FavoritePlacesViewRequest"),
    GENERAL_COUPON_VIEW_REQUEST_MESSAGE(7, 17, "app.network.dashboard.GeneralCouponViewRequestMessage", "app.network.dashboard.CouponListMessage"),
    HOME_VIEW_REQUEST(7, 18, "app.network.dashboard.HomeViewRequest", "app.network.dashboard.HomeViewMessage"),
    NOTIFICATIONS_REQUEST(7, 19, "app.network.dashboard.NotificationsRequest", "app.network.dashboard.NotificationListMessage"),
    OBD_VIEW_REQUEST(7, 20, "app.network.dashboard.ObdViewRequest"),
    SCHOOL_SLOW_DOWN_ACTION_REQUEST(7, 21, "app.network.dashboard.SchoolSlowDownActionRequest"),
    SET_USER_PLACE_REQUEST(7, 22, "app.network.ack.SetUserPlaceRequest"),
    SHARE_LOCATION_REQUEST_MESSAGE(7, 23, "app.message.ShareLocationRequestMessage"),
    START_VIEW_REQUEST(7, 24, "app.startview.message.StartViewRequest"),
    TRACKS_DATA_REQUEST(7, 25, "app.network.messages.tracklist.TracksDataRequest"),
    TRACKS_LIST_REQUEST(7, 26, "app.network.messages.tracklist.TracksListRequest"),
    TRACK_DETAIL_DATA_REQUEST(7, 27, "app.network.messages.tracklist.TrackDetailDataRequest"),
    USER_PROFILE_REQUEST(7, 28, "app.network.dashboard.UserProfileRequest"),
    VEHICLE_HISTORY_REQUEST(7, 29, "app.network.dashboard.VehicleHistoryRequest"),
    VEHICLE_HISTORY_REQUEST_MESSAGE(7, 30, "app.network.dashboard.VehicleHistoryRequestMessage"),
    VEHICLE_VIEW_REQUEST_MESSAGE(7, 31, "app.network.dashboard.VehicleViewRequestMessage"),
    WIDGETS_DISPLAYED_REQUEST(7, 32, "app.dashboard.messages.WidgetsDisplayedRequest"),
    WIDGET_VIEW_REQUEST(7, 33, "app.dashboard.messages.WidgetViewRequest"),
    YU_VIEW_REQUEST(7, 34, "app.network.dashboard.YuViewRequest", "app.network.dashboard.VehicleInfoMessage"),
    ACHIEVEMENT_VIEW_MESSAGE(7, 35, "app.network.dashboard.AchievementViewMessage"),
    ADVERTS_RESPONSE(7, 36, "app.network.dashboard.AdvertsResponse"),
    ADVERT_VISIBILITY_MESSAGE(7, 37, "app.dashboard.messages.AdvertVisibilityMessage"),
    ALNOZA_VIEW_RESPONSE(7, 38, "app.network.dashboard.AlnozaViewResponse"),
    BANNER_CAMPAIGNS_RESPONSE(7, 39, "app.dashboard.messages.BannerCampaignsResponse"),
    BOOLEAN_FLAG_RESPONSE(7, 40, "app.dashboard.messages.BooleanFlagResponse"),
    COUPON_LIST_MESSAGE(7, 41, "app.network.dashboard.CouponListMessage"),
    COUPON_LIST_RESPONSE_MESSAGE(7, 42, "app.network.dashboard.CouponListResponseMessage"),
    DASHBOARD_WIDGETS_RESPONSE(7, 43, "app.dashboard.messages.DashboardWidgetsResponse"),
    EMPTY_MESSAGE_DASHBOARD(7, 44, "app.network.dashboard.EmptyMessage"),
    EVLANOR_ALNOZA_REGISTER_CARD_RESPONSE_MESSAGE(7, 45, "app.network.dashboard.EvlanorAlnozaRegisterCardResponseMessage"),
    EVLANOR_ALNOZA_UN_REGISTER_CARD_RESPONSE_MESSAGE(7, 46, "app.network.dashboard.EvlanorAlnozaUnRegisterCardResponseMessage"),
    EVLANOR_COUPON_LIST_MESSAGE(7, 47, "app.network.dashboard.EvlanorCouponListMessage"),
    FAVORITE_PLACES_DATA_RESPONSE(7, 48, "app.dashboard.messages.FavoritePlacesDataResponse"),
    FAVORITE_PLACES_LIST_RESPONSE(7, 49, "app.dashboard.messages.FavoritePlacesListResponse"),
    FLAGS_MESSAGE(7, 50, "app.network.dashboard.FlagsMessage"),
    HOME_VIEW_MESSAGE(7, 51, "app.network.dashboard.HomeViewMessage"),
    ITEM_LIST_RESPONSE(7, 52, "app.network.ack.ItemListResponse"),
    NOTIFICATION_LIST_MESSAGE(7, 53, "app.network.dashboard.NotificationListMessage"),
    PARSE_STATUS_MESSAGE(7, 54, "app.network.dashboard.ParseStatusMessage"),
    POLICY_LIST_MESSAGE(7, 55, "app.network.dashboard.PolicyListMessage"),
    PROFILE_RESPONSE_MESSAGE(7, 56, "app.network.dashboard.ProfileResponseMessage"),
    REPAIR_SHOP_LIST_MESSAGE(7, 57, "app.network.dashboard.RepairShopListMessage"),
    REPAIR_SHOP_MESSAGE(7, 58, "app.network.dashboard.RepairShopMessage"),
    SHARE_LOCATION_RESPONSE_MESSAGE(7, 59, "app.message.ShareLocationResponseMessage"),
    START_VIEWS_RESPONSE(7, 60, "app.startview.message.StartViewsResponse"),
    STATUS_MESSAGE(7, 61, "app.network.dashboard.StatusMessage"),
    TRACKS_DATA_RESPONSE(7, 62, "app.network.messages.tracklist.TracksDataResponse"),
    TRACKS_LIST_RESPONSE(7, 63, "app.network.messages.tracklist.TracksListResponse"),
    TRACKS_LIST_RESPONSE2(7, 64, "app.network.messages.tracklist.TracksListResponse2"),
    VEHICLE_HISTORY_RESPONSE(7, 65, "app.network.dashboard.VehicleHistoryResponse"),
    VEHICLE_INFO_MESSAGE(7, 66, "app.network.dashboard.VehicleInfoMessage"),
    VEHICLE_MESSAGE(7, 67, "app.network.dashboard.VehicleMessage"),
    VEHICLE_VIEW_RESPONSE_MESSAGE(7, 68, "app.network.dashboard.VehicleViewResponseMessage"),

    // 9: map and insurance events (MessageTypes, Messages3)
    ADVERTISEMENT_REQUEST_MESSAGE(9, 1, "app.message.AdvertisementRequestMessage"),
    EVENT_REQUEST(9, 2, "app.analytics.model.EventRequest"),
    BOUNDING_BOX_LIST_RESPONSE_MESSAGE(9, 3, "app.message.BoundingBoxListResponseMessage"),
    ERROR_MESSAGE(9, 4, "app.map.ErrorMessage"),

    // 10: quizzes and campaigns (ProtoMessages3)
    ALKO_QUIZ_REQUEST_MESSAGE(10, 1, "app.quiz.alko.AlkoQuizRequestMessage"),
    COFFEE_FOR_WINNERS_GET_QUIZ_REQUEST_MESSAGE(10, 2, "app.network.coupon.CoffeeForWinnersGetQuizRequestMessage"),
    COFFEE_FOR_WINNERS_QUIZ_SOLVED_REQUEST_MESSAGE(10, 3, "app.network.coupon.CoffeeForWinnersQuizSolvedRequestMessage"),
    COFFEE_FOR_WINNERS_STATISTICAL_DATA_REQUEST_MESSAGE(10, 4, "app.network.coupon.CoffeeForWinnersStatisticalDataRequestMessage"),
    QUIZ_BEGIN_REQUEST_MESSAGE(10, 5, "x.c.e.t.u.quiz.QuizBeginRequestMessage"),
    QUIZ_FINISH_REQUEST_MESSAGE(10, 6, "x.c.e.t.u.quiz.QuizFinishRequestMessage"),
    REMIND_NOTIFICATION_REQUEST(10, 7, "app.autopay.messages.RemindNotificationRequest"),
    ZIP_QUIZ_REQUEST(10, 8, "messages.zipper.ZipQuizRequest"),
    ZIP_RIDING_QUIZ_REQUEST(10, 9, "messages.zipper.ZipRidingQuizRequest"),
    ZIP_RIDING_QUIZ_STATISTICS_REQUEST(10, 10, "messages.zipper.ZipRidingQuizStatisticsRequest"),
    ALKO_QUIZ_RESULT(10, 11, "app.quiz.alko.AlkoQuizResult"),
    COUNT_RESPONSE(10, 12, "app.network.coupon.CountResponse"),
    QUIZ_BEGIN_RESPONSE(10, 13, "x.c.e.t.u.quiz.QuizBeginResponse"),
    QUIZ_FINISH_RESPONSE(10, 14, "x.c.e.t.u.quiz.QuizFinishResponse"),
    QUIZ_RESPONSE(10, 15, "messages.zipper.QuizResponse"),
    REGULATION_RESPONSE(10, 16, "app.network.coupon.RegulationResponse"),
    RESULT_RESPONSE_AUTOPAY(10, 17, "app.autopay.messages.ResultResponse"),
    STATUS_RESPONSE_QUIZ(10, 18, "app.network.coupon.StatusResponse"),
    ZIP_QUIZ_FLAG_MESSAGE(10, 19, "messages.zipper.ZipQuizFlagMessage"),
    ZIP_QUIZ_STATUS_MESSAGE(10, 20, "messages.zipper.ZipQuizStatusMessage"),

    // 11: POI server (Messages6)
    ADD_POI_COMMENT_REQUEST(11, 1, "app.poi.comment.AddPoiCommentRequest"),
    ADD_POI_COMMENT_REQUEST_MESSAGE(11, 2, "poi.message.AddPoiCommentRequestMessage"),
    ADD_POI_PHOTO_REQUEST(11, 3, "app.poi.comment.AddPoiPhotoRequest"),
    ADD_POI_PHOTO_REQUEST_MESSAGE(11, 4, "poi.message.AddPoiPhotoRequestMessage"),
    DELETE_POI_COMMENT_REQUEST(11, 5, "app.poi.comment.DeletePoiCommentRequest"),
    DELETE_POI_COMMENT_REQUEST_MESSAGE(11, 6, "poi.message.DeletePoiCommentRequestMessage"),
    DELETE_POI_PHOTO_REQUEST(11, 7, "app.poi.comment.DeletePoiPhotoRequest"),
    DELETE_POI_PHOTO_REQUEST_MESSAGE(11, 8, "poi.message.DeletePoiPhotoRequestMessage"),
    EDIT_POI_COMMENT_REQUEST(11, 9, "app.poi.comment.EditPoiCommentRequest"),
    EDIT_POI_COMMENT_REQUEST_MESSAGE(11, 10, "poi.message.EditPoiCommentRequestMessage"),
    EMITTED_POI_ADVERT_REQUEST(11, 11, "app.network.messages.poi.EmittedPoiAdvertRequest"),
    GEOFENCING_POIS_REQUEST(11, 12, "app.message.GeofencingPoisRequest"),
    GET_VEHICLE_BRANDS_REQUEST_MESSAGE(11, 13, "app.network.messages.poi.GetVehicleBrandsRequestMessage"),
    MAKE_APPOINTMENT_REQUEST_MESSAGE(11, 14, "app.network.messages.poi.MakeAppointmentRequestMessage"),
    MOBILE_CANCEL_POI_REQUEST_MESSAGE(11, 15, "app.network.messages.poi.MobileCancelPoiRequestMessage"),
    MOBILE_CONFIRM_POI_REQUEST_MESSAGE(11, 16, "app.network.messages.poi.MobileConfirmPoiRequestMessage"),
    MOBILE_NOTIFY_POI_REQUEST_MESSAGE(11, 17, "app.network.messages.poi.MobileNotifyPoiRequestMessage"),
    MOBILE_POI_ALERTS_REQUEST_MESSAGE(11, 18, "app.network.messages.poi.MobilePoiAlertsRequestMessage"),
    MOBILE_SPEED_CHECKER_POI_REQUEST_MESSAGE(11, 19, "app.network.messages.poi.MobileSpeedCheckerPoiRequestMessage"),
    OBTAIN_LIST_POI_EXTRA_INFO_REQUEST_MESSAGE(11, 20, "app.network.messages.poi.ObtainListPoiExtraInfoRequestMessage"),
    OBTAIN_LIST_POI_INFO_REQUEST_MESSAGE(11, 21, "app.network.messages.poi.ObtainListPoiInfoRequestMessage"),
    OBTAIN_NEARBY_PETROL_STATION_WITH_PRICES_REQUEST_MESSAGE(11, 22, "app.network.messages.poi.ObtainNearbyPetrolStationWithPricesRequestMessage"),
    OBTAIN_URL_POI_REQUEST_MESSAGE(11, 23, "app.network.messages.poi.ObtainUrlPoiRequestMessage"),
    PETROL_STATION_ADD_PRICES_REQUEST_MESSAGE(11, 24, "app.network.messages.poi.PetrolStationAddPricesRequestMessage"),
    POI_IN_AREA_REQUEST(11, 25, "app.network.messages.poi.PoiInAreaRequest"),
    RALLE_VIK_DETAILS_REQUEST_MESSAGE(11, 26, "app.traffic.message.RalleVikDetailsRequestMessage"),
    THANKS_MESSAGE_REQUEST_MESSAGE(11, 27, "app.network.messages.poi.ThanksMessageRequestMessage"),
    TRAFFIC_POIS_INFORM_REQUEST_MESSAGE(11, 28, "app.traffic.message.TrafficPoisInformRequestMessage"),
    VERIFY_APPOINTMENT_REQUEST_MESSAGE(11, 29, "app.network.messages.poi.VerifyAppointmentRequestMessage"),
    ADD_POI_COMMENT_RESPONSE(11, 30, "app.poi.comment.AddPoiCommentResponse"),
    ADD_POI_COMMENT_RESPONSE_MESSAGE(11, 31, "poi.message.AddPoiCommentResponseMessage"),
    ADD_POI_PHOTO_RESPONSE(11, 32, "app.poi.comment.AddPoiPhotoResponse"),
    ADD_POI_PHOTO_RESPONSE_MESSAGE(11, 33, "poi.message.AddPoiPhotoResponseMessage"),
    BRANDS_RESPONSE_MESSAGE(11, 34, "app.network.messages.poi.BrandsResponseMessage"),
    DELETE_POI_COMMENT_RESPONSE(11, 35, "app.poi.comment.DeletePoiCommentResponse"),
    DELETE_POI_COMMENT_RESPONSE_MESSAGE(11, 36, "poi.message.DeletePoiCommentResponseMessage"),
    DELETE_POI_PHOTO_RESPONSE(11, 37, "app.poi.comment.DeletePoiPhotoResponse"),
    DELETE_POI_PHOTO_RESPONSE_MESSAGE(11, 38, "poi.message.DeletePoiPhotoResponseMessage"),
    EDIT_POI_COMMENT_RESPONSE(11, 39, "app.poi.comment.EditPoiCommentResponse"),
    EDIT_POI_COMMENT_RESPONSE_POI(11, 40, "poi.message.EditPoiCommentResponse"),
    EMPTY_POI_MESSAGE(11, 41, "app.network.messages.poi.EmptyPoiMessage"),
    GEOFENCING_POIS_RESPONSE(11, 42, "app.message.GeofencingPoisResponse"),
    MOBILE_SPEED_CHECKER_POI_RESPONSE_MESSAGE(11, 43, "app.network.messages.poi.MobileSpeedCheckerPoiResponseMessage"),
    NO_OP_RESPONSE_MESSAGE(11, 44, "app.network.messages.poi.NoOpResponseMessage"),
    OBTAIN_LIST_POI_EXTRA_INFO_RESPONSE_MESSAGE(11, 45, "app.network.messages.poi.ObtainListPoiExtraInfoResponseMessage"),
    OBTAIN_LIST_POI_INFO_RESPONSE_MESSAGE(11, 46, "app.network.messages.poi.ObtainListPoiInfoResponseMessage"),
    OBTAIN_NEARBY_PETROL_STATIONS_RESPONSE_MESSAGE(11, 47, "app.network.messages.poi.ObtainNearbyPetrolStationsResponseMessage"),
    OBTAIN_URL_POI_RESPONSE_MESSAGE(11, 48, "app.network.messages.poi.ObtainUrlPoiResponseMessage"),
    POI_LISTS_RESPONSE_MESSAGE(11, 49, "app.network.messages.poi.PoiListsResponseMessage"),
    POI_RESPONSE_MESSAGE(11, 50, "app.network.messages.poi.PoiResponseMessage"),
    RALLE_VIK_IDS_RESPONSE_PARSER(11, 51, "app.traffic.message.RalleVikIdsResponseParser"),
    STATUS_RESPONSE_MESSAGE_POI(11, 52, "app.network.messages.poi.StatusResponseMessage"),
    THANKS_MESSAGE_RESPONSE_MESSAGE(11, 53, "app.network.messages.poi.ThanksMessageResponseMessage"),
    TRAFFIC_POIS_RESPONSE_PARSER(11, 54, "app.traffic.message.TrafficPoisResponseParser"),
    VERIFY_APPOINTMENT_RESPONSE_MESSAGE(11, 55, "app.network.messages.poi.VerifyAppointmentResponseMessage"),

    // 12: insurance applications (Messages13)
    INSURANCE_APPLICATION_REQUEST_MESSAGE(12, 1, "app.insurance.messages.InsuranceApplicationRequestMessage"),
    INSURANCE_CONTACT_REQUEST_MESSAGE(12, 2, "app.insurance.messages.InsuranceContactRequestMessage"),
    INSURANCE_PURCHASE_REQUEST_MESSAGE(12, 3, "app.insurance.messages.InsurancePurchaseRequestMessage"),
    NAME_REQUEST_MESSAGE(12, 4, "app.insurance.messages.NameRequestMessage"),
    OFFER_PARAMETERS_REQUEST_MESSAGE(12, 5, "app.insurance.messages.OfferParametersRequestMessage"),
    PARAMETER_SELECTION_REQUEST_MESSAGE(12, 6, "app.insurance.messages.ParameterSelectionRequestMessage"),
    PHONE_REQUEST_MESSAGE(12, 7, "app.insurance.messages.PhoneRequestMessage"),
    STYLE_REQUEST_MESSAGE(12, 8, "app.insurance.messages.StyleRequestMessage"),
    DRIVING_STYLE_RESPONSE_MESSAGE(12, 9, "app.insurance.messages.DrivingStyleResponseMessage"),
    EMPTY_RESPONSE_MESSAGE(12, 10, "app.insurance.messages.EmptyResponseMessage"),
    EMPTY_RESPONSE_MESSAGE2(12, 11, "app.insurance.messages.EmptyResponseMessage2"),
    EMPTY_STATUS_MESSAGE(12, 12, "app.insurance.messages.EmptyStatusMessage"),
    ID_PAIR_MESSAGE(12, 13, "app.insurance.messages.IdPairMessage"),
    INSURANCE_APPLICATION_RESPONSE_MESSAGE(12, 14, "app.insurance.messages.InsuranceApplicationResponseMessage"),
    PARAMETER_SELECTION_RESPONSE_MESSAGE(12, 15, "app.insurance.messages.ParameterSelectionResponseMessage"),
    PURCHASE_STATUS_MESSAGE(12, 16, "app.insurance.messages.PurchaseStatusMessage"),
    SESSION_KEY_MESSAGE(12, 17, "app.insurance.messages.SessionKeyMessage"),
    TOKEN_MESSAGE(12, 18, "app.insurance.messages.TokenMessage"),

    // 13: vehicles, expenses and motorway payments (Messages8)
    ADD_EXPENSE_RECORD_REQUEST_MESSAGE(13, 1, "expense.messages.AddExpenseRecordRequestMessage"),
    ADD_VEHICLE_MANUALLY_REQUEST_MESSAGE(13, 2, "app.vehicle.message.AddVehicleManuallyRequestMessage"),
    AUTOPAY_CHECK_PROFILE_REQUEST_MESSAGE(13, 3, "app.autopay.messages.AutopayCheckProfileRequestMessage"),
    AUTOPAY_CONNECT_CONFIRM_REQUEST_MESSAGE(13, 4, "app.autopay.messages.AutopayConnectConfirmRequestMessage"),
    AUTOPAY_LOGIN_REQUEST_MESSAGE(13, 5, "app.autopay.messages.AutopayLoginRequestMessage"),
    AUTOPAY_LOGOUT_REQUEST_MESSAGE(13, 6, "app.autopay.messages.AutopayLogoutRequestMessage"),
    CHANGE_INSURANCE_DATA_REQUEST(13, 7, "app.message.ChangeInsuranceDataRequest"),
    CHANGE_VEHICLE_OWNER_REQUEST_MESSAGE(13, 8, "app.message.vehicle.ChangeVehicleOwnerRequestMessage"),
    CHECK_OCR_READY_EXPENSE_RECORD_REQUEST_MESSAGE(13, 9, "expense.messages.CheckOcrReadyExpenseRecordRequestMessage"),
    CYDA_DEX_REQUEST_MESSAGE(13, 10, "cydadex.messages.CydaDexRequestMessage"),
    DELETE_EXPENSE_RECORD_REQUEST_MESSAGE(13, 11, "expense.messages.DeleteExpenseRecordRequestMessage"),
    EXPENSE_GENERATE_PDF_REQUEST_MESSAGE(13, 12, "expense.messages.ExpenseGeneratePdfRequestMessage"),
    EXPENSE_RECORD_DETAILS_VIEW_REQUEST_MESSAGE(13, 13, "expense.messages.ExpenseRecordDetailsViewRequestMessage"),
    EXPENSE_RECORD_VIEW_REQUEST_MESSAGE(13, 14, "expense.messages.ExpenseRecordViewRequestMessage"),
    HIGHWAY_DRIVE_INTERVALS_REQUEST(13, 15, "cydadex.messages.HighwayDriveIntervalsRequest"),
    HIGHWAY_PAYMENTS_REQUEST_MESSAGE(13, 16, "cydadex.messages.HighwayPaymentsRequestMessage"),
    HIGHWAY_PAYMENT_FORM_REQUEST(13, 17, "cydadex.messages.HighwayPaymentFormRequest"),
    HIGHWAY_PAYMENT_STATUS_REQUEST(13, 18, "cydadex.messages.HighwayPaymentStatusRequest"),
    HIGHWAY_RETURN_TICKET_REQUEST_MESSAGE(13, 19, "cydadex.messages.HighwayReturnTicketRequestMessage"),
    HIGHWAY_TRANSACTION_TERMINATE_REQUEST_MESSAGE(13, 20, "cydadex.messages.HighwayTransactionTerminateRequestMessage"),
    LICENSE_REQUEST_MESSAGE(13, 21, "app.message.vehicle.LicenseRequestMessage"),
    OCR_PHOTO_EXPENSE_RECORD_REQUEST_MESSAGE(13, 22, "expense.messages.OcrPhotoExpenseRecordRequestMessage"),
    PARSE_VEHICLE_AZTEC_REQUEST_MESSAGE(13, 23, "app.message.vehicle.ParseVehicleAztecRequestMessage"),
    REGISTER_CONFIRM_REQUEST(13, 24, "app.autopay.messages.RegisterConfirmRequest"),
    REMOVE_VEHICLE_REQUEST_MESSAGE(13, 25, "app.message.vehicle.RemoveVehicleRequestMessage"),
    SERVICING_INSURANCE_DATE_REQUEST(13, 26, "app.vehicle.message.ServicingInsuranceDateRequest"),
    SET_MAIN_VEHICLE_REQUEST_MESSAGE(13, 27, "app.vehicle.message.SetMainVehicleRequestMessage"),
    TALRA_FEN_REQUEST_MESSAGE(13, 28, "cydadex.messages.TalraFenRequestMessage"),
    UPDATE_EXPENSE_RECORD_REQUEST_MESSAGE(13, 29, "expense.messages.UpdateExpenseRecordRequestMessage"),
    VEHICLE_INSURANCE_UPLOAD_REQUEST_MESSAGE(13, 30, "app.message.vehicle.VehicleInsuranceUploadRequestMessage"),
    VEHICLE_REMOVE_INSURANCE_REQUEST(13, 31, "app.message.VehicleRemoveInsuranceRequest"),
    ADD_EXPENSE_RECORD_RESPONSE_MESSAGE(13, 32, "expense.messages.AddExpenseRecordResponseMessage"),
    ADD_VEHICLE_MANUALLY_RESPONSE_MESSAGE(13, 33, "app.vehicle.message.AddVehicleManuallyResponseMessage"),
    ADD_VEHICLE_RESPONSE_MESSAGE(13, 34, "app.vehicle.message.AddVehicleResponseMessage"),
    AUTOPAY_LOGIN_RESPONSE(13, 35, "app.autopay.messages.AutopayLoginResponse"),
    AUTOPAY_LOGOUT_RESPONSE(13, 36, "app.autopay.messages.AutopayLogoutResponse"),
    AUTOPAY_PROFILE_RESPONSE(13, 37, "app.autopay.messages.AutopayProfileResponse"),
    AUTOPAY_STATUS_RESPONSE(13, 38, "app.autopay.messages.AutopayStatusResponse"),
    AUTOPAY_STATUS_RESPONSE2(13, 39, "app.autopay.messages.AutopayStatusResponse2"),
    CHECK_OCR_READY_EXPENSE_RECORD_RESPONSE_MESSAGE(13, 40, "expense.messages.CheckOcrReadyExpenseRecordResponseMessage"),
    CUK_REMOVE_VEHICLE_RESPONSE_MESSAGE(13, 41, "app.message.vehicle.CukRemoveVehicleResponseMessage"),
    CYDA_DEX_RESPONSE_MESSAGE(13, 42, "cydadex.messages.CydaDexResponseMessage"),
    DELETE_EXPENSE_RECORD_RESPONSE_MESSAGE(13, 43, "expense.messages.DeleteExpenseRecordResponseMessage"),
    EMPTY_MESSAGE(13, 44, "app.message.EmptyMessage"),
    EXPENSE_GENERATE_PDF_RESPONSE_MESSAGE(13, 45, "expense.messages.ExpenseGeneratePdfResponseMessage"),
    EXPENSE_RECORDS_RESPONSE_MESSAGE(13, 46, "expense.messages.ExpenseRecordsResponseMessage"),
    EXPENSE_SUMMARY_RESPONSE_MESSAGE(13, 47, "expense.messages.ExpenseSummaryResponseMessage"),
    HIGHWAY_DRIVE_INTERVALS_RESPONSE(13, 48, "cydadex.messages.HighwayDriveIntervalsResponse"),
    HIGHWAY_INFO_RESPONSE_MESSAGE(13, 49, "cydadex.messages.HighwayInfoResponseMessage"),
    HIGHWAY_PAYMENT_RESPONSE(13, 50, "cydadex.messages.HighwayPaymentResponse"),
    HIGHWAY_STATUS_RESPONSE_MESSAGE(13, 51, "cydadex.messages.HighwayStatusResponseMessage"),
    HIGHWAY_TRANSACTION_TERMINATE_RESPONSE_MESSAGE(13, 52, "cydadex.messages.HighwayTransactionTerminateResponseMessage"),
    LICENSE_RESPONSE_MESSAGE(13, 53, "app.message.vehicle.LicenseResponseMessage"),
    OCR_PHOTO_RESPONSE_MESSAGE(13, 54, "expense.messages.OcrPhotoResponseMessage"),
    RESULT_CODE_MESSAGE(13, 55, "app.message.vehicle.ResultCodeMessage"),
    SERVICING_INSURANCE_DATE_RESPONSE(13, 56, "app.vehicle.message.ServicingInsuranceDateResponse"),
    SET_MAIN_VEHICLE_RESPONSE_MESSAGE(13, 57, "app.vehicle.message.SetMainVehicleResponseMessage"),
    TALRA_FEN_RESPONSE(13, 58, "cydadex.messages.TalraFenResponse"),
    TALRA_FEN_RESPONSE_MESSAGE(13, 59, "cydadex.messages.TalraFenResponseMessage"),
    UPDATE_EXPENSE_RECORD_RESPONSE_MESSAGE(13, 60, "expense.messages.UpdateExpenseRecordResponseMessage"),
    UPDATE_VEHICLE_RESPONSE(13, 61, "app.vehicle.message.UpdateVehicleResponse"),
    VEHICLE_INFO_RESPONSE_MESSAGE(13, 62, "app.message.vehicle.VehicleInfoResponseMessage"),
    HIGHWAY_INFO_REQUEST_MESSAGE(13, 63, "app.core.shared.network.messages.highwayticket.HighwayInfoRequestMessage"),
    ADD_VEHICLE_REQUEST_MESSAGE(13, 64, "app.vehicle.message.AddVehicleRequestMessage"),
    UPDATE_VEHICLE_REQUEST(13, 65, "app.vehicle.message.UpdateVehicleRequest"),

    // 15: navigation (Messages2)
    LEGACY_ROUTE_WITH_POIS_REQUEST(15, 1, "app.network.response.LegacyRouteWithPoisRequest"),
    ROUTE_ID_REQUEST(15, 2, "app.network.response.RouteIdRequest"),
    ROUTE_PROGRESS_REQUEST(15, 3, "app.network.response.RouteProgressRequest"),
    ROUTE_PROGRESS_REQUEST2(15, 4, "app.network.response.RouteProgressRequest2"),
    ROUTE_WITH_POIS_REQUEST(15, 5, "app.network.response.RouteWithPoisRequest"),
    ERROR_RESPONSE(15, 6, "app.network.response.ErrorResponse"),
    POIS_ON_ROUTE_RESPONSE(15, 7, "app.network.response.PoisOnRouteResponse"),
    POI_LIST_RESPONSE(15, 8, "app.network.response.PoiListResponse"),
    ROUTE_DETAILS_RESPONSE(15, 9, "app.network.response.RouteDetailsResponse"),
    ROUTE_POIS_RESPONSE_NAVI(15, 10, "app.network.response.RoutePoisResponse"),
    ROUTE_WITH_POIS_RESPONSE(15, 11, "app.network.response.RouteWithPoisResponse"),

    // 16: geocoding (TelemetryProto)
    CATEGORY_REQUEST_MESSAGE(16, 1, "app.message.CategoryRequestMessage"),
    QUERY_REQUEST_MESSAGE(16, 2, "app.message.QueryRequestMessage"),
    GEOCODE_RESPONSE_MESSAGE(16, 3, "app.message.GeocodeResponseMessage"),
    GEOCODE_RESPONSE_MESSAGE2(16, 4, "app.message.GeocodeResponseMessage2"),

    // 17: car wash and subscriptions (Messages5)
    ACTIVATE_SOLROREN_REQUEST_MESSAGE(17, 1, "app.torbevio.ActivateSolrorenRequestMessage"),
    ADD_CAR_REQUEST_MESSAGE(17, 2, "app.torbevio.AddCarRequestMessage"),
    CAN_GENERATE_WASH_CODE_REQUEST(17, 3, "app.torbevio.CanGenerateWashCodeRequest"),
    DELETE_INVOICE_DATA_REQUEST(17, 4, "app.torbevio.DeleteInvoiceDataRequest"),
    GENERATE_INVOICE_REQUEST(17, 5, "app.torbevio.GenerateInvoiceRequest"),
    GENERATE_WASH_CODE_REQUEST(17, 6, "app.torbevio.GenerateWashCodeRequest"),
    GET_INVOICE_SOLROREN_REQUEST(17, 7, "app.torbevio.GetInvoiceSolrorenRequest"),
    INVOICES_LIST_REQUEST(17, 8, "app.torbevio.InvoicesListRequest"),
    PAYMENT_FORM_REQUEST_MESSAGE(17, 9, "app.torbevio.PaymentFormRequestMessage"),
    PAYMENT_STATUS_REQUEST_MESSAGE(17, 10, "app.torbevio.PaymentStatusRequestMessage"),
    SERVICE_STATUS_REQUEST(17, 11, "app.torbevio.ServiceStatusRequest"),
    SET_INVOICE_DATE_REQUEST(17, 12, "app.torbevio.SetInvoiceDateRequest"),
    TELDATOR_TOKEN_REQUEST(17, 13, "app.torbevio.TeldatorTokenRequest"),
    TRANSACTION_TERMINATE_REQUEST(17, 14, "app.torbevio.TransactionTerminateRequest"),
    WASH_CODES_REQUEST(17, 15, "app.torbevio.WashCodesRequest"),
    WITHDRAW_SUBSCRIPTION_REQUEST(17, 16, "app.torbevio.WithdrawSubscriptionRequest"),
    ACTIVATE_SOLROREN_RESPONSE(17, 17, "app.torbevio.ActivateSolrorenResponse"),
    CAR_STATUS_RESPONSE(17, 18, "app.torbevio.CarStatusResponse"),
    CUSTOMER_DATA_RESPONSE(17, 19, "app.torbevio.CustomerDataResponse"),
    DELETE_INVOICE_DATA_RESPONSE(17, 20, "app.torbevio.DeleteInvoiceDataResponse"),
    GENERATE_INVOICE_RESPONSE(17, 21, "app.torbevio.GenerateInvoiceResponse"),
    GENERATE_WASH_CODE_RESPONSE(17, 22, "app.torbevio.GenerateWashCodeResponse"),
    INVOICE_FILE_RESPONSE(17, 23, "app.torbevio.InvoiceFileResponse"),
    PAYMENT_FORM_RESPONSE(17, 24, "app.torbevio.PaymentFormResponse"),
    PAYMENT_SUBSCRIPTION_RESPONSE(17, 25, "app.torbevio.PaymentSubscriptionResponse"),
    SERVICE_STATUS_RESPONSE_SOLROREN(17, 26, "app.torbevio.ServiceStatusResponse"),
    SET_INVOICE_DATE_RESPONSE(17, 27, "app.torbevio.SetInvoiceDateResponse"),
    TOKEN_RESPONSE(17, 28, "app.torbevio.TokenResponse"),
    TRANSACTION_TERMINATE_RESPONSE(17, 29, "app.torbevio.TransactionTerminateResponse"),
    WASH_CODES_RESPONSE(17, 30, "app.torbevio.WashCodesResponse"),
    WASH_CODE_RESPONSE(17, 31, "app.torbevio.WashCodeResponse"),
    WITHDRAW_SUBSCRIPTION_RESPONSE(17, 32, "app.torbevio.WithdrawSubscriptionResponse"),

    // 18: radio (Messages7, RadioProtocol)
    GET_FEEDBACK_MESSAGE_REQUEST(18, 1, "app.network.messages.radio.GetFeedbackMessageRequest"),
    GET_LIKES_REQUEST(18, 2, "app.network.messages.radio.GetLikesRequest"),
    GET_MEDIA_INFO_REQUEST(18, 3, "app.network.messages.radio.GetMediaInfoRequest"),
    GET_PROGRAM_REQUEST(18, 4, "app.network.messages.radio.GetProgramRequest"),
    GET_RADIO_MESSAGES_REQUEST(18, 5, "app.network.messages.radio.GetRadioMessagesRequest"),
    GET_TOP_LIST_REQUEST(18, 6, "app.network.messages.radio.GetTopListRequest"),
    SEND_FEEDBACK_REQUEST(18, 7, "app.network.messages.radio.SendFeedbackRequest"),
    SEND_LIKE_REQUEST(18, 8, "app.network.messages.radio.SendLikeRequest"),
    SEND_PLAY_AD_REQUEST_MESSAGE(18, 9, "app.network.messages.radio.SendPlayAdRequestMessage"),
    SEND_STATISTICS_REQUEST(18, 10, "app.network.messages.radio.SendStatisticsRequest"),
    FEEDBACKS_RESPONSE(18, 11, "app.network.messages.radio.FeedbacksResponse"),
    GET_FEEDBACK_MESSAGE_RESPONSE(18, 12, "app.network.messages.radio.GetFeedbackMessageResponse"),
    GET_LIKES_RESPONSE(18, 13, "app.network.messages.radio.GetLikesResponse"),
    GET_MEDIA_INFO_RESPONSE(18, 14, "app.network.messages.radio.GetMediaInfoResponse"),
    MESSAGE_TYPE_RESPONSE(18, 15, "app.network.messages.radio.MessageTypeResponse"),
    RADIO_PROGRAMS_RESPONSE(18, 16, "app.network.messages.radio.RadioProgramsResponse"),
    RADIO_RESPONSE(18, 17, "app.network.messages.radio.RadioResponse"),
    TOP_LIST_RESPONSE(18, 18, "app.network.messages.radio.TopListResponse"),

    // 20: kilometre insurance (Messages4)
    CHECK_PAYMENT_REQUEST(20, 1, "app.network.messages.fentador.CheckPaymentRequest"),
    GET_OFFER_REQUEST(20, 2, "app.network.messages.fentador.GetOfferRequest"),
    GET_PAYMENT_REQUEST(20, 3, "app.network.messages.fentador.GetPaymentRequest"),
    PURCHASE_OFFER_REQUEST(20, 4, "app.network.messages.fentador.PurchaseOfferRequest"),
    REMIND_LATER_CONTACT_REQUEST(20, 5, "app.network.messages.fentador.RemindLaterContactRequest"),
    SEND_CONTACT_NUMBER_REQUEST_FENTADOR(20, 6, "app.network.messages.fentador.SendContactNumberRequest"),
    UPDATE_OFFER_REQUEST(20, 7, "app.network.messages.fentador.UpdateOfferRequest"),
    ERROR_RESPONSE_FENTADOR(20, 8, "app.network.messages.fentador.ErrorResponse"),
    GET_PAYMENT_RESPONSE(20, 9, "app.network.messages.fentador.GetPaymentResponse"),
    PAYMENT_RESPONSE(20, 10, "app.network.messages.fentador.PaymentResponse"),
    PAYMENT_STATUS_RESPONSE(20, 11, "app.network.messages.fentador.PaymentStatusResponse"),
    PURCHASE_OFFER_RESPONSE(20, 12, "app.network.messages.fentador.PurchaseOfferResponse"),
    REMIND_LATER_CONTACT_RESPONSE(20, 13, "app.network.messages.fentador.RemindLaterContactResponse"),
    SEND_CONTACT_NUMBER_RESPONSE(20, 14, "app.network.messages.fentador.SendContactNumberResponse"),
    UPDATE_OFFER_RESPONSE(20, 15, "app.network.messages.fentador.UpdateOfferResponse"),
    VEHICLE_OFFER_RESPONSE(20, 16, "app.network.messages.fentador.VehicleOfferResponse"),

    // 24: analytics (Messages)
    ANALYTICS_PROTO_REQUEST_MESSAGE(24, 1, "app.network.messages.analytics.AnalyticsRequestMessage"),

    // 25: records, tracks and payments (Records)
    BUY_A_ROUND_BEGIN_PAYMENT_REQUEST_MESSAGE(25, 1, "app.message.donate.BuyARoundBeginPaymentRequestMessage"),
    BUY_A_ROUND_COMPLETE_PAYMENT_REQUEST_MESSAGE(25, 2, "app.message.donate.BuyARoundCompletePaymentRequestMessage"),
    LOCATION_UPLOAD_REQUEST(25, 3, "app.message.LocationUploadRequest"),
    SEND_EMAIL_REQUEST(25, 4, "app.network.ack.SendEmailRequest"),
    SEND_TRACK_DATA_REQUEST(25, 5, "app.network.messages.tracklist.SendTrackDataRequest"),
    USE_COUPON_REQUEST(25, 6, "app.network.dashboard.UseCouponRequest"),
    BUY_A_ROUND_COMPLETE_PAYMENT_RESPONSE_MESSAGE(25, 7, "app.message.donate.BuyARoundCompletePaymentResponseMessage"),
    BUY_A_ROUND_TRANSACTION_RESPONSE_MESSAGE(25, 8, "app.message.donate.BuyARoundTransactionResponseMessage"),
    CONFIRM_RESPONSE(25, 9, "app.network.ack.ConfirmResponse"),
    FEATURE_FLAG_RESPONSE(25, 10, "app.message.FeatureFlagResponse"),

    // 26: traffic information (SettingsProto)
    LOCATIONS_REQUEST(26, 1, "app.dashboard.messages.LocationsRequest"),
    LOCATION_TRAFFIC_DATA_REQUEST(26, 2, "app.dashboard.messages.LocationTrafficDataRequest"),
    RALLE_VIK_DETAILS_REQUEST(26, 3, "app.dashboard.messages.RalleVikDetailsRequest"),
    TRAFFIC_AREA_POI_DETAILS_REQUEST(26, 4, "app.dashboard.messages.TrafficAreaPoiDetailsRequest"),
    TRAFFIC_NEWS_DETAILS_REQUEST(26, 5, "app.dashboard.messages.TrafficNewsDetailsRequest"),
    USER_DETAILED_TRAFFIC_POIS_REQUEST(26, 6, "app.dashboard.messages.UserDetailedTrafficPoisRequest"),
    USER_TRAFFIC_POIS_REQUEST(26, 7, "app.dashboard.messages.UserTrafficPoisRequest"),
    LOCATIONS_RESPONSE(26, 8, "app.dashboard.messages.LocationsResponse"),
    ROUTE_POIS_RESPONSE(26, 9, "app.dashboard.messages.RoutePoisResponse"),
    TRAFFIC_AREA_DETAILS_MESSAGE(26, 10, "app.dashboard.messages.TrafficAreaDetailsMessage"),
    TRAFFIC_INFO_RESPONSE(26, 11, "app.dashboard.messages.TrafficInfoResponse"),
    TRAFFIC_NEWS_DETAILS_RESPONSE(26, 12, "app.dashboard.messages.TrafficNewsDetailsResponse"),
    TRAFFIC_NEWS_IDS_MESSAGE(26, 13, "app.dashboard.messages.TrafficNewsIdsMessage"),
    TRAFFIC_NEWS_MESSAGE(26, 14, "app.dashboard.messages.TrafficNewsMessage"),

    // 27: points (CommonMessages)
    POINTS_REQUEST(27, 1, "app.message.PointsRequest"),

    // 90: insurance offers (Messages)
    COMPLETE_INSURANCE_OFFER_REQUEST(90, 1, "app.insurance.query.request.CompleteInsuranceOfferRequest"),
    COMPLETE_OFFER_REQUEST(90, 2, "app.insurance.offer.request.CompleteOfferRequest"),
    INSURANCE_OFFERS_REQUEST(90, 3, "app.insurance.query.request.InsuranceOffersRequest"),
    INSURANCE_POLICIES_REQUEST(90, 4, "app.insurance.query.request.InsurancePoliciesRequest"),
    RODO_CLAUSES_REQUEST(90, 5, "app.insurance.query.request.RodoClausesRequest"),
    SEND_CONTACT_NUMBER_REQUEST(90, 6, "app.insurance.query.request.SendContactNumberRequest"),
    INSURANCE_OFFERS_RESPONSE(90, 7, "app.insurance.query.request.InsuranceOffersResponse"),
    INSURANCE_OFFER_DETAILS_RESPONSE(90, 8, "app.insurance.query.request.InsuranceOfferDetailsResponse"),
    INSURANCE_POLICIES_RESPONSE(90, 9, "app.insurance.query.request.InsurancePoliciesResponse"),
    NO_OP_RESPONSE(90, 10, "app.insurance.query.request.NoOpResponse"),
    REGULATIONS_RESPONSE(90, 11, "app.insurance.query.request.RegulationsResponse"),
    STATUS_RESPONSE(90, 12, "app.insurance.query.request.StatusResponse"),
    STRING_RESPONSE(90, 13, "app.insurance.offer.request.StringResponse");

    private final int messageGroup;
    private final int messageId;
    private final String className;
    private Class<?> cls;
    /**
     * The response that the dashboard's data sources cache for this request; null for the others.
     */
    private final String responseClassName;

    MessageType(int messageGroup, int messageId, String className) {
        this(messageGroup, messageId, className, null);
    }

    MessageType(int messageGroup, int messageId, String className, String responseClassName) {
        this.messageGroup = messageGroup;
        this.messageId = messageId;
        this.className = className;
        this.responseClassName = responseClassName;
    }

    public int getMessageGroup() {
        return messageGroup;
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * The request or response class of this type; null for UNKNOWN or a class that is not there.
     */
    public Class<?> getCls() {
        if (cls == null && className != null) {
            try {
                cls = Class.forName(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return cls;
    }

    /**
     * The response class paired with this request type; null when none is paired.
     */
    public Class<?> getResponseCls() {
        for (MessageType type : values()) {
            if (responseClassName != null && responseClassName.equals(type.className)) {
                return type.getCls();
            }
        }
        return null;
    }

    public static MessageType valueOf(int messageGroup, int messageId) {
        for (MessageType type : values()) {
            if (type.messageGroup == messageGroup && type.messageId == messageId) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * For codecs that carry no group on the wire (one-byte types): the id within group -1.
     */
    public static MessageType valueOf(int messageId) {
        return valueOf(UNKNOWN.messageGroup, messageId);
    }

    /**
     * The first type registered for the class, or UNKNOWN.
     */
    public static MessageType valueOf(Class<?> messageClass) {
        for (MessageType type : values()) {
            if (messageClass.getName().equals(type.className)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public static MessageType valueOfResp(Class<?> responseClass) {
        return valueOf(responseClass);
    }
}
