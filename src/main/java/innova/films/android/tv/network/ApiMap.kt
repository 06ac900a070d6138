/*
 * Holds endpoint paths as string constants. Most are relative, with no leading slash and usually a
 * trailing slash. Parts in braces such as {id} or {slug} are placeholders that callers fill in.
 * Several values are repeated under different names, so changing one constant does not change its
 * twin.
 */
package innova.films.android.tv.network

/**
 * Only holds constants; the companion lets callers write ApiMap.name without an instance.
 */
class ApiMap {

    companion object {

        const val mobile_tariffs = "tariffs/"
        const val mobile_user_subscription_expiration = "user/subscription-expiration/"
        const val mobile_user_subscription = "user/subscription/"
        const val mobile_feedbacks = "feedbacks/"
        /**
         * The {id} placeholder must be replaced, for example feedbacks/7/ when the id is 7.
         */
        const val mobile_feedbacks_id = "feedbacks/{id}/"
        const val mobile_timelines_add = "timelines/add/"
        const val mobile_films = "films/"
        const val mobile_films_filters = "films/filters/"
        /**
         * Unlike most paths here, this one has no trailing slash after the placeholder.
         */
        const val mobile_films_by_id = "films/by-id/{id}"
        const val mobile_film_collections = "film-collections/"
        const val mobile_film_collections_slug = "film-collections/{slug}/"
        const val mobile_user_collections = "user/collections/"
        const val mobile_user_collections_add = "user/collections/add/"
        const val mobile_user_collections_remove_id = "user/collections/remove/{id}/"
        const val mobile_genres = "genres/"
        const val mobile_devices = "devices/"
        const val mobile_reviews = "reviews/"
        const val mobile_login = "login/"
        /**
         * Uses the same installation_unique_id placeholder name as the devices path below.
         */
        const val mobile_logout = "logout/{installation_unique_id}/"
        const val mobile_reviews_films = "reviews/{films}/"
        const val mobile_favorites = "favorites/"
        const val mobile_favorites_films_id = "favorites/{films_id}/"
        const val mobile_window4 = "window4/"
        /**
         * Has no trailing slash, so a filled value ends the path.
         */
        const val mobile_terms_slug = "terms/{slug}"
        const val mobile_general_page = "general-page/"
        const val mobile_trailers = "trailers/"
        const val mobile_user = "user/"
        const val mobile_send_code_tv = "auth/send-code-tv/"
        const val mobile_films_catalog = "films-catalog/"
        const val mobile_films_watching_now = "films/watching-now/"
        const val mobile_devices_installation_unique_id = "devices/{installation_unique_id}/"
        const val mobile_user_was_viewing = "user/was-viewing/"
        const val mobile_user_rating = "user/rating/"
        const val mobile_user_check_subscribe = "user/check-subscription/"
        /**
         * Shares its slug placeholder and prefix with mobile_film_collections_slug and adds a
         * torrent segment.
         */
        const val mobile_films_collection_slug_torrent = "film-collections/{slug}/torrent/"
        const val mobile_films_random = "films/random/"

        /**
         * This value is the same as auth further down.
         */
        const val mobile_auth = "auth/"
        const val mobile_auth_check_user_data = "auth/check-user-data/"
        const val mobile_auth_check_code = "auth/check-code/"
        const val mobile_auth_get_token = "auth/get-token/"
        const val mobile_auth_send_code = "auth/send-code/"
        const val mobile_auth_registration = "auth/registration/"
        const val mobile_auth_reset_password = "auth/reset-password/"
        const val mobile_auth_validate_user_data = "auth/validate-userdata/"

        /**
         * Same string as mobile_auth_send_code; the two constants are separate, so an edit to one
         * leaves the other unchanged.
         */
        const val send_code = "auth/send-code/"
        const val login = "auth/login/"
        const val auth = "auth/"
        /**
         * The only path here with a fixed platform segment and no placeholder for it.
         */
        const val apk = "apks/latest/androidtv/"
        const val cards = "cards/"
        /**
         * Same value as mobile_films.
         */
        const val films = "films/"
        const val advertising_videos = "info/videos/"
        const val advertising_company = "advertising_company/"
        const val buy_film = "balance/obtain-film/"
        const val buy_tariff_subscription = "balance/buy-subscription/"
        const val add_balance = "balance/add/"

        const val payment = "payment/"
        const val payment_by_id = "payment/{id}/"
        const val payment_start = "payment/start/"
        /**
         * Has two placeholders, slug and obtain_type; buy_by_bonus holds the identical string.
         */
        const val obtain = "films/{slug}/obtain/{obtain_type}/"
        const val bonuses = "bonuses/"
        const val buy_by_bonus = "films/{slug}/obtain/{obtain_type}/"
        const val referral = "referral/"
        const val referral_offers = "referral/offers/"
        const val referral_accruals = "referral/accruals/"
        const val referral_bonuses = "referral/bonuses/"
        const val referral_bonuses_available = "referral/bonuses/available/"
        const val user_cards = "user/cards/"
        /**
         * Fill card_id, for example user/cards/12/ when the id is 12.
         */
        const val delete_user_card_by_id = "user/cards/{card_id}/"

        const val add_ad_impression = "user/ad-impression/"
        const val sport = "sport/"
        const val balance = "balance/"
        /**
         * The base of the player, streams and increase-popularity paths that follow, all filled
         * with the same slug.
         */
        const val films_slug = "films/{slug}/"
        const val films_slug_player = "films/{slug}/player/"
        const val films_banner_slider = "films/banner-slider/"
        const val films_slug_increase_popularity = "films/{slug}/increase-popularity/"
        const val films_slug_streams = "films/{slug}/streams/"
        const val person = "person/"
        /**
         * Has no trailing slash, unlike person.
         */
        const val person_id = "person/{id}"
        const val info = "info/"
        const val site_info = "site-info/"

        /**
         * The only path that starts with a slash and carries its own api segment, so it is written
         * as a path from the host root.
         */
        const val advertising_event = "/api/advertising/event/"
        /**
         * Has no trailing slash, unlike advertising_videos, which it extends.
         */
        const val advertising_videos_by_id = "info/videos/{id}"

        /**
         * Singular film, which differs from the films constants.
         */
        const val film = "film/"
    }
}
