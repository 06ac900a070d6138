/*
 * Declares the backend REST endpoints as a Retrofit interface and, in its companion, the RxJava
 * wrappers that run those calls. An endpoint method only describes a request. The call runs once
 * it is passed to request or requestWithoutUpdateToken, which subscribe on the io scheduler, log
 * the final error, and deliver results on the Android main thread. The request variants also hook
 * errors: on an auth error they clear Settings.token, fetch a new one through apiForTokenUpdate
 * under a lock, and resubscribe once. apiForTokenUpdate therefore has to be assigned before a
 * refresh can succeed.
 */
package innova.films.android.tv.network

import android.util.Log
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.HTTP as h
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.QueryMap as u
import com.google.firebase.crashlytics.FirebaseCrashlytics as e_2
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.ObtainFilm
import innova.films.android.tv.network.backmodels.PaymentShortInfo
import innova.films.android.tv.network.backmodels.base.AdImpressionCreate
import innova.films.android.tv.network.backmodels.base.AddBalanceBody
import innova.films.android.tv.network.backmodels.base.AdvertiserEvent
import innova.films.android.tv.network.backmodels.base.Advertising
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.base.BuyByBonusBody
import innova.films.android.tv.network.backmodels.base.BuyFilmBody
import innova.films.android.tv.network.backmodels.base.BuyTariffBody
import innova.films.android.tv.network.backmodels.base.CheckCode
import innova.films.android.tv.network.backmodels.base.ExpDateResponse
import innova.films.android.tv.network.backmodels.base.FavoriteCollection
import innova.films.android.tv.network.backmodels.base.Feedback
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.network.backmodels.base.FilmWatching
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.FilmsBannerSlider
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer
import innova.films.android.tv.network.backmodels.base.GenreView
import innova.films.android.tv.network.backmodels.base.MobileFilter
import innova.films.android.tv.network.backmodels.base.Obtain
import innova.films.android.tv.network.backmodels.base.Person
import innova.films.android.tv.network.backmodels.base.Rating
import innova.films.android.tv.network.backmodels.base.ReferralAccruals
import innova.films.android.tv.network.backmodels.base.ReferralAvailableBonus
import innova.films.android.tv.network.backmodels.base.ReferralBonus
import innova.films.android.tv.network.backmodels.base.ReferralOffers
import innova.films.android.tv.network.backmodels.base.ResetPassword
import innova.films.android.tv.network.backmodels.base.SiteInfo
import innova.films.android.tv.network.backmodels.base.SportBroadcast
import innova.films.android.tv.network.backmodels.base.Tariff
import innova.films.android.tv.network.backmodels.base.TermUser
import innova.films.android.tv.network.backmodels.base.Trailer
import innova.films.android.tv.network.backmodels.base.User
import innova.films.android.tv.network.backmodels.base.UserCard
import innova.films.android.tv.network.backmodels.base.Window
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.backmodels.request.AuthCheckCodeRequest
import innova.films.android.tv.network.backmodels.request.AuthLoginRequest
import innova.films.android.tv.network.backmodels.request.AuthSendCodeRequest
import innova.films.android.tv.network.backmodels.request.CheckUserData
import innova.films.android.tv.network.backmodels.request.FavoriteModel
import innova.films.android.tv.network.backmodels.request.LoginRequestBody
import innova.films.android.tv.network.backmodels.request.MobileGetTokenRequest
import innova.films.android.tv.network.backmodels.request.MobileSendCodeRequest
import innova.films.android.tv.network.backmodels.request.RegistrationBody
import innova.films.android.tv.network.backmodels.request.ReviewModel
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import innova.films.android.tv.network.backmodels.request.SendCodeV4
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import innova.films.android.tv.network.backmodels.response.AuthLoginResponse
import innova.films.android.tv.network.backmodels.response.LoginResponseBody
import innova.films.android.tv.network.backmodels.response.MobileGetTokenResponse
import innova.films.android.tv.network.backmodels.response.MobileSendCodeResponse
import innova.films.android.tv.network.backmodels.response.SendCodeResponseBody
import innova.films.android.tv.network.model.TimelineNetworkModel
import innova.films.android.tv.utils.Settings
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import io.reactivex.Single as m_2
import utils.ViewUtils
import retrofit2.Response as x_2

/**
 * Retrofit's RxJava adapter returns cold Singles and Completables, so nothing is sent until
 * subscription, and each subscription sends the request again. The one-shot retry in the companion
 * relies on that.
 */
interface Api {

    @o_2("auth/registration/")
    fun authRegistration(
        @a_2 body: RegistrationBody
    ): Completable

    @o_2("auth/validate-userdata/")
    fun mobileAuthValidateUserData(
        @a_2 body: ValidateUserData
    ): Completable

    @o_2("auth/check-user-data/")
    fun mobileAuthCheckUserData(
        @a_2 body: CheckUserData
    ): Completable

    @o_2("auth/send-code/")
    fun authSendResetCode(
        @a_2 body: AuthSendCodeRequest
    ): m_2<SendCodeV4>

    @o_2("auth/reset-password/")
    fun authPasswordReset(
        @a_2 body: ResetPassword
    ): Completable

    @o_2("auth/check-code/")
    fun authCheckCode(
        @a_2 body: AuthCheckCodeRequest
    ): m_2<CheckCode>

    /**
     * installationUniqueId defaults to Settings.installationUniqueId, read at each call. Retrofit
     * rejects a null path value, so a missing id makes the call fail instead of requesting another
     * URL.
     */
    @o_2("logout/{installation_unique_id}/")
    fun authLogoutPost(
        @s_2("installation_unique_id") installationUniqueId: String? = Settings.installationUniqueId
    ): Completable

    /**
     * The User-Agent header is passed by the caller on each call, as in mobileSendCode, login and
     * sendCode.
     */
    @o_2("login/")
    fun mobileAuthLogin(
        @i_2("User-Agent") userAgent: String,
        @a_2 body: AuthLoginRequest
    ): m_2<AuthLoginResponse>

    /**
     * Defaults the installation id the same way as authLogoutPost and sends it as an HTTP DELETE
     * on that path.
     */
    @b_2("devices/{installation_unique_id}/")
    fun deleteMobileDevice(
        @s_2("installation_unique_id") installationUniqueId: String? = Settings.installationUniqueId
    ): Completable

    // FILMS //
    @f_2("sport/")
    fun sportTranslations(
        @t_2("page") page: Int? = null,
        @t_2("page_size") pageSize: Int? = null
    ): m_2<NextPrevList<SportBroadcast>>


    /**
     * The return type is Completable, so only success or failure reaches the caller and any
     * response body is discarded.
     */
    @o_2("user/check-subscription/")
    fun userCheckSubscribe(@a_2 body: HashMap<String, String>): Completable


    /**
     * Sent as a PUT with no body; the Completable only reports whether the server accepted it.
     */
    @p("films/{slug}/increase-popularity/")
    fun filmIncreasePopularityId(
        @s_2("slug") slug: String
    ): Completable


    /**
     * legal defaults to Settings.isLegalApp evaluated per call, here and in every method below
     * that declares it; pass it explicitly to override.
     */
    @f_2("films/filters/")
    fun mobileFilmsFilters(
        @t_2("category") category: String,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<x_2<MobileFilter>>


    /**
     * Unlike the paged lists that take nullable page arguments, page, pageSize and torrentsCount
     * are required here and always appear in the query.
     */
    @f_2("genres/")
    fun mobileGenresView(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("torrents_count") torrentsCount: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<GenreView>>

    // FEEDBACKS //
    @f_2("feedbacks/")
    fun mobileFeedbacks(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("film_id") filmId: Int?,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<Feedback>>

    // USER //
    @o_2("/api/advertising/event/")
    fun addAdSecsToStat(
            @a_2 body: AdvertiserEvent
    ): m_2<AdvertiserEvent>

    @f_2("apks/latest/androidtv/")
    fun apk(): m_2<Apks>

    @f_2("info/videos/")
    fun advertising(): m_2<NextPrevList<Advertising>>


    /**
     * page and pageSize default to null, which Retrofit leaves out of the query string. platform
     * is always sent as "android" unless overridden, and slug is required.
     */
    @f_2("advertising_company/")
    fun getAdvertisingCompanies(
            @t_2("page") page: Int? = null,
            @t_2("page_size") pageSize: Int? = null,
            @t_2("platform") platform: String = "android",
            @t_2("slug") slug: String
    ): m_2<NextPrevList<AdvertisingCompany>>

    /**
     * The response is parsed into the same model type that is posted.
     */
    @o_2("user/ad-impression/")
    fun addAdSecs(
            @a_2 body: AdImpressionCreate
    ): m_2<AdImpressionCreate>


    /**
     * Like addAdSecs, posts a Rating and parses a Rating back.
     */
    @o_2("user/rating/")
    fun userFilmRating(
        @a_2 body: Rating
    ): m_2<Rating>


    @f_2("user/")
    fun user(): m_2<User>


    /**
     * Wrapped in Retrofit's Response so the caller can read the status code and headers; body() is
     * null when the status is not successful.
     */
    @f_2("user/subscription/")
    fun userSubscription(): m_2<x_2<FullSubscriptionSerializer>>


    @f_2("referral/offers/")
    fun referralOffers(
        @t_2("page") page: Int? = null,
        @t_2("page_size") pageSize: Int? = null
    ): m_2<NextPrevList<ReferralOffers>>


    /**
     * isUsed is required and always sent as is_used=true or false, unlike the optional paging
     * arguments.
     */
    @f_2("referral/bonuses/")
    fun referralBonuses(
        @t_2("page") page: Int? = null,
        @t_2("page_size") pageSize: Int? = null,
        @t_2("is_used") isUsed: Boolean
    ): m_2<NextPrevList<ReferralBonus>>


    @f_2("referral/bonuses/available/")
    fun availableBonuses(): m_2<ReferralAvailableBonus>


    /**
     * Uses the same URL template as obtain, but posts a BuyByBonusBody and parses a FilmDetail
     * instead of an Obtain.
     */
    @o_2("films/{slug}/obtain/{obtain_type}/")
    fun buyFilmByBonus(
        @s_2("slug") slug: String,
        @s_2("obtain_type") obtainType: String,
        @a_2 body: BuyByBonusBody
    ): m_2<FilmDetail>


    @f_2("referral/accruals/")
    fun referralAccruals(
        @t_2("page") page: Int? = null,
        @t_2("page_size") pageSize: Int? = null
    ): m_2<NextPrevList<ReferralAccruals>>


    @o_2("user/collections/add/")
    fun addFavoritesCollection(
            @a_2 body: FavoriteCollection
    ): m_2<FavoriteCollection>

    @f_2("user/collections/")
    fun getFavoritesCollections(
            @t_2("page") page: Int,
            @t_2("page_size") pageSize: Int
    ): m_2<NextPrevList<FilmsCollection>>


    /**
     * The id fills the path, and the Completable reports only whether the DELETE succeeded.
     */
    @b_2("user/collections/remove/{id}/")
    fun deleteFavoritesCollection(
            @s_2("id") id: Int
    ): Completable


    /**
     * Returns an Obtain, the same result type as buyTariffByCard and obtain.
     */
    @o_2("balance/add/")
    fun addBalance(
            @a_2 body: AddBalanceBody
    ): m_2<Obtain>


    @f_2("user/cards/")
    fun userCards(
        @t_2("page") page: Int? = null,
        @t_2("page_size") pageSize: Int? = null
    ): m_2<NextPrevList<UserCard>>


    @b_2("user/cards/{card_id}/")
    fun deleteUserCard(
        @s_2("card_id") cardId: Int
    ): Completable

    // SITE //
    @f_2("site-info/")
    fun siteInfo(): m_2<SiteInfo>


    @f_2("terms/{slug}")
    fun mobileTermSlug(
        @s_2("slug") slug: String,
        @t_2("striphtml") striphtml: String = ""
    ): m_2<TermUser>


    /**
     * Posts a TimelineNetworkModel and parses the same type from the response.
     */
    @o_2("timelines/add/")
    fun timelinesAdd(
        @a_2 body: TimelineNetworkModel
    ): m_2<TimelineNetworkModel>

    // OBTAIN //
    @o_2("balance/buy-subscription/")
    fun buyTariffSubscription(
        @a_2 body: BuyTariffBody
    ): Completable


    /**
     * Takes the same BuyTariffBody as buyTariffSubscription, but parses an Obtain instead of
     * returning a bare Completable.
     */
    @o_2("payment/start/")
    fun buyTariffByCard(
        @a_2 body: BuyTariffBody
    ): m_2<Obtain>


    /**
     * Only page is sent, so the page size is whatever the server applies.
     */
    @f_2("tariffs/")
    fun paymentTariffs(
            @t_2("page") page: Int
    ): m_2<NextPrevList<Tariff>>

    @o_2("balance/obtain-film/")
    fun buyFilm(
        @a_2 body: BuyFilmBody
    ): Completable


    /**
     * obtainType fills a path segment, so this one method serves every obtain type the server
     * accepts on this URL.
     */
    @o_2("films/{slug}/obtain/{obtain_type}/")
    fun obtain(
        @s_2("slug") slug: String,
        @s_2("obtain_type") obtainType: String,
        @a_2 body: ObtainFilm
    ): m_2<Obtain>


    @f_2("user/was-viewing/")
    fun mobileUserIWatch(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsAllV21Serializer>>

    // FAVORITE
    @f_2("favorites/")
    fun mobileUserFavorites(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsAllV21Serializer>>

    /**
     * Returns the raw Response so the caller can check the status of the add as well as the parsed
     * ContractNetworkResponse.
     */
    @o_2("favorites/")
    fun mobileUserFavoriteAdd(
        @a_2 body: FavoriteModel
    ): m_2<x_2<ContractNetworkResponse>>

    /**
     * Declared through the generic HTTP annotation with method DELETE. films_id fills the path,
     * and the full Response comes back as with the add.
     */
    @h(hasBody = true, path = "favorites/{films_id}/", method = "DELETE")
    fun mobileUserFavoriteDelete(
        @s_2("films_id") films_id: Int
    ): m_2<x_2<ContractNetworkResponse>>


    // REVIEW
    @f_2("reviews/")
    fun mobileUserReviews(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int
    ): m_2<NextPrevList<FilmsAllV21Serializer>>

    /**
     * Mirrors mobileUserFavoriteAdd for reviews and also returns the raw Response.
     */
    @o_2("reviews/")
    fun mobileUserReviewAdd(
        @a_2 body: ReviewModel
    ): m_2<x_2<ContractNetworkResponse>>

    /**
     * Declared like mobileUserFavoriteDelete; the films value fills the path.
     */
    @h(hasBody = true, path = "reviews/{films}/", method = "DELETE")
    fun mobileUserReviewDelete(
        @s_2("films") films: Int
    ): m_2<x_2<ContractNetworkResponse>>


    @o_2("auth/send-code-tv/")
    fun mobileSendCode(
        @i_2("User-Agent") userAgent: String,
        @a_2 body: MobileSendCodeRequest
    ): m_2<MobileSendCodeResponse>


    /**
     * blockingGetToken also calls this directly during a token refresh, with only the installation
     * id in the request. Because it is not wrapped in request there, its failure causes no nested
     * refresh or retry.
     */
    @o_2("auth/get-token/")
    fun mobileGetToken(
        @a_2 body: MobileGetTokenRequest
    ): m_2<MobileGetTokenResponse>

    // FILMS
    @f_2("films/")
    fun mobileFilmsByOrdering(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("ordering") ordering: String? = null,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsAllV21Serializer>>


    @f_2("window4/")
    fun window4(): m_2<Window>

    @f_2("films/banner-slider/")
    fun filmsBannerSlider(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsBannerSlider>>


    /**
     * episode has no default and must be passed, though a null value is left out of the query.
     * extra defaults to null and is only sent when given.
     */
    @f_2("films/{slug}/streams/")
    fun filmSlugStreams(
        @s_2("slug") slug: String,
        @t_2("episode") episode: String?,
        @t_2("legal") legal: Boolean = Settings.isLegalApp,
        @t_2("extra") extra: String? = null
    ): m_2<List<StreamsList>>


    @f_2("person/{id}")
    fun personById(
        @s_2("id") id: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<Person>


    @f_2("payment/{id}/")
    fun paymentById(
        @s_2("id") id: Int
    ): m_2<PaymentShortInfo>


    @f_2("user/subscription-expiration/")
    fun expDate(): m_2<ExpDateResponse>


    /**
     * type defaults to "m3u8" and is always sent; no legal parameter is added here.
     */
    @f_2("films/{slug}/player/")
    fun filmSlugPlayer(
        @s_2("slug") slug: String,
        @t_2("type") type: String = "m3u8"
    ): m_2<FilmDetail>


    @f_2("films/watching-now/")
    fun watchingNow(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsAllV21Serializer>>


    /**
     * Same path prefix as filmSlugPlayer without the player segment. Both default type to "m3u8"
     * and parse FilmDetail, but this one also sends legal.
     */
    @f_2("films/{slug}/")
    fun filmSlug(
        @s_2("slug") slug: String,
        @t_2("type") type: String = "m3u8",
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<FilmDetail>

    /**
     * Looks the film up by a numeric id in the path rather than by slug, and parses a
     * FilmWatching.
     */
    @f_2("films/by-id/{id}")
    fun filmWatching(
        @s_2("id") id: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<FilmWatching>

    /**
     * Each map entry becomes a query parameter through its toString, so callers can build any
     * filter set on the films/ endpoint. legal is not added automatically here, unlike
     * mobileFilmsByOrdering on the same path.
     */
    @f_2("films/")
    fun mobileFilms(
        @u queryMap: HashMap<String, Any>
    ): m_2<NextPrevList<FilmsAllV21Serializer>>

    /**
     * filter is sent under the novelty key, and category is left out when null.
     */
    @f_2("films/")
    fun novelties(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("novelty") filter: Int,
        @t_2("category") category: String? = null,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsAllV21Serializer>>


    /**
     * slug is nullable but fills a path segment, so a null slug makes Retrofit fail the call.
     * Paging uses torrent_page and torrent_size instead of page and page_size.
     */
    @f_2("film-collections/{slug}/")
    fun filmsCollectionSlug(
        @s_2("slug") slug: String?,
        @t_2("torrent_page") torrentPage: Int,
        @t_2("torrent_size") torrentSize: Int,
        @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<FilmsCollection>


    @f_2("film-collections/")
    fun filmsCollection(
            @t_2("page") page: Int,
            @t_2("page_size") pageSize: Int,
            @t_2("legal") legal: Boolean = Settings.isLegalApp
    ): m_2<NextPrevList<FilmsCollection>>


    /**
     * torrentId is always sent, and every entry of the map is added as an integer query parameter
     * under a key the caller chooses.
     */
    @f_2("trailers/")
    fun trailersTorrentId(
        @t_2("torrent_id") torrentId: String,
        @u queryMap: HashMap<String, Int>
    ): m_2<NextPrevList<Trailer>>

    @f_2("feedbacks/{id}/")
    fun mobileFeedbacksId(
        @s_2("id") id: Int
    ): m_2<Feedback>


    /**
     * Posts to auth/login/, while mobileAuthLogin posts to login/ with different request and
     * response models.
     */
    @o_2("auth/login/")
    fun login(
        @i_2("User-Agent") userAgent: String,
        @a_2 body: LoginRequestBody
    ): m_2<LoginResponseBody>


    /**
     * Shares the auth/send-code/ path with authSendResetCode but uses different request and
     * response models.
     */
    @o_2("auth/send-code/")
    fun sendCode(
        @i_2("User-Agent") userAgent: String,
        @a_2 body: SendCodeRequestBody
    ): m_2<SendCodeResponseBody>

    /**
     * Holds the state shared across threads for the token refresh, apiForTokenUpdate and
     * tokenUpdateLock, plus the wrappers that apply scheduling, refresh and error logging.
     */
    public companion object {
        // While this is null, blockingGetToken throws. updateTokenIfAuthProblem catches that
        // exception, and the stored token is left null.
        var apiForTokenUpdate: Api? = null

        // Blocks whichever thread delivered the auth error until the token response arrives. The
        // installation id must be non-null, or the !! throws before any request is made.
        private fun blockingGetToken(): String {
            val single = apiForTokenUpdate!!.mobileGetToken(
                MobileGetTokenRequest(Settings.installationUniqueId!!)
            )
            // Синхронно ждём ответ. An interrupt is not swallowed here: the call is disposed and
            // an exception is thrown, which then reaches the catch in updateTokenIfAuthProblem; an
            // error of the call is thrown the same way.
            return single.blockingGet().token
        }

        // Records the error in Crashlytics as a non-fatal, first setting the user id and keys for
        // method and URL, status code, message and user contact fields. A missing email, phone or
        // username is stored as the text "null", so every key is always set.
        private fun logNetworkError(throwable: NetworkErrorThrowable) {
            val u = e_2.getInstance()
            u.setUserId(innova.films.android.tv.utils.User.pk.toString())
            u.setCustomKey("url", throwable.methodAndUrl)
            u.setCustomKey("code", throwable.code.toString())
            u.setCustomKey("msg", throwable.message)
            u.setCustomKey("user_email", innova.films.android.tv.utils.User.email ?: "null")
            u.setCustomKey("user_phone", innova.films.android.tv.utils.User.phone ?: "null")
            u.setCustomKey("user_username", innova.films.android.tv.utils.User.username ?: "null")
            u.recordException(throwable)
        }

        // Только для вызовов, из которых могла прилететь ошибка авторизации из-за неактуального токена. При этом запрос будет автоматически повторен.
        fun <T : Any> request(
            request: m_2<T>
        ): m_2<T> {
            // The operator order matters. subscribeOn puts the HTTP call on the io scheduler, and
            // the retry wrapper sits directly on it, so a resubscription runs the call again. The
            // doOnError after it sees only the error left once the retry is used up. observeOn
            // comes last and moves success or error to the main thread. For example, if a call
            // fails with an auth error and then succeeds after the refresh, only the success is
            // emitted; if the second attempt also fails, that second error is logged and
            // delivered.
            return updateTokenIfAuthProblemAndRetry(request.subscribeOn(Schedulers.io()))
                    .doOnError { showSnackbarIfNeeded(it) }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // The Completable counterpart of the Single request above, with the same operator order
        // and the same reasons for it.
        fun request(request: Completable): Completable {
            return updateTokenIfAuthProblemAndRetry(request.subscribeOn(Schedulers.io()))
                    .doOnError { showSnackbarIfNeeded(it) }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // Skips the refresh and retry. Any error, an auth error included, is logged and then
        // delivered to the subscriber on the main thread.
        fun requestWithoutUpdateToken(request: Completable): Completable {
            return request.subscribeOn(Schedulers.io())
                    .doOnError { showSnackbarIfNeeded(it) }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // The Single counterpart of the Completable method above.
        fun <T : Any> requestWithoutUpdateToken(request: m_2<T>): m_2<T> {
            return request.subscribeOn(Schedulers.io())
                    .doOnError { showSnackbarIfNeeded(it) }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // Только для вызовов, из которых могла прилететь ошибка авторизации из-за неактуального токена.
        private fun <T : Any> updateTokenIfAuthProblemAndRetry(
            request: m_2<T>
        ): m_2<T> {
            // doOnError runs before retry sees the error, so the blocking token refresh has
            // finished and stored its result before the resubscription starts. Swapping the two
            // would resubscribe before a new token exists.
            val withTokenUpdate = request.doOnError { updateTokenIfAuthProblem(it) }
            // Один повтор, только при ошибке авторизации
            return withTokenUpdate.retry(1L) { it.isAuthNetworkError }
        }

        // The Completable twin of the Single version above, built the same way for the same
        // reasons.
        private fun updateTokenIfAuthProblemAndRetry(
            request: Completable
        ): Completable {
            val withTokenUpdate = request.doOnError { updateTokenIfAuthProblem(it) }
            // Один повтор, только при ошибке авторизации
            return withTokenUpdate.retry(1L) { it.isAuthNetworkError }
        }

        // One monitor shared by both overloads and every thread, so at most one token fetch runs
        // at a time.
        private val tokenUpdateLock = Any()

        // Called for every error of a wrapped call. Errors that are not auth errors pass through
        // untouched, and the throwable itself is never changed, so retry decides on the same
        // error.
        private fun updateTokenIfAuthProblem(error: Throwable) {
            if (error.isAuthNetworkError) {
                // Read before taking the lock, so a thread that waited can tell whether the token
                // changed meanwhile. Example: threads A and B both fail using token T1. A takes
                // the lock, fetches T2 and stores it. B then sees T2 differ from T1 and returns
                // without a second fetch, and both retries proceed.
                val seenToken = Settings.token
                synchronized(tokenUpdateLock) {
                    // Another thread has already replaced the token this thread saw.
                    if (Settings.token != seenToken) return
                    // Any exception from the fetch, including an interruption or a null
                    // apiForTokenUpdate, is caught here and leaves Settings.token null. The
                    // original call's error still reaches retry, which resubscribes since it is an
                    // auth error.
                    try {
                        // Старый истекший токен нафиг,
                        // он больше не может быть использован,
                        // он не должен использоваться где-то еще,
                        // он не должен находиться в хранилище
                        Settings.token = null
                        // The new value is stored only after the blocking fetch returns, so the
                        // stored token stays null while the fetch is running.
                        Settings.token = blockingGetToken()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Runs on the thread that delivered the error, before observeOn switches threads. It only
        // logs, reports to Crashlytics or sets the SSL flag; the error always continues to the
        // subscriber.
        private fun showSnackbarIfNeeded(it: Throwable) {
            ViewUtils.logDebug(this, "processError $it")
            when (it) {
                is NetworkErrorThrowable -> if (it.code != 404 && it.code != 406 && it.code != 403) {
                    // Statuses 403, 404 and 406 are skipped; any other status is reported. For
                    // example, a 500 is recorded in Crashlytics, while a 404 only reaches the
                    // debug log written above.
                    logNetworkError(it)
                }
                is SocketTimeoutException -> {
                    ViewUtils.logDebug(this, "SocketTimeoutException $it")
                }
                is SSLHandshakeException -> {
                    // Only records the failure through ViewUtils; nothing else happens to the
                    // error here.
                    ViewUtils.setSslHandshakeFailed(true)
                }
                else -> {
                    // Any other error goes to logcat.
                    Log.d("jojo", "необработанная ошибка $it")
                    // RxJava builds a CompositeException when several errors occur together, so
                    // each inner error gets its own log line.
                    if(it is CompositeException)
                        it.exceptions.forEach { err -> Log.d("jojo", "-- $err") }
                }
            }
        }
    }

}
