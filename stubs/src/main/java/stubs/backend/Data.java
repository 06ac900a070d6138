package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What StubBackend serves, read from the classpath resource stubs/backend/data.json. */
final class Data {
    static final String RESOURCE = "stubs/backend/data.json";

    /** Served as is by window4/ (the app's Window model). */
    JsonObject window;
    /** Releases in the app's Apks shape, plus "platform" to pick by. */
    List<JsonObject> apks;
    /** Served as is by site-info/ (SiteInfo). */
    JsonObject siteInfo;
    /** Legal documents in the app's TermUser shape, plus "slug" to pick by. */
    List<JsonObject> terms;
    List<User> users;
    List<Named> genres, countries;
    List<Person> people;
    List<Film> films;
    List<Collection> collections;
    List<Broadcast> broadcasts;
    List<Review> reviews;
    /** Tariffs in the app's Tariff shape (prices in kopecks); referral offers in the app's ReferralOffers shape. */
    List<JsonObject> tariffs, offers;
    /** Advertising companies in the app's AdvertisingCompany shape, plus "films" (ids) and "source" (a path here). */
    List<JsonObject> advertising;
    /** Trailers in the app's Trailer shape ("torrent" is the film's id), their stream a path here. */
    List<JsonObject> trailers;

    static final class User {
        int pk, balance;
        String uuid, username, email, phone, password;
        @SerializedName("first_name") String firstName;
        @SerializedName("last_name") String lastName;
        Subscription subscription;
        List<Integer> favorites = new ArrayList<>(), obtained = new ArrayList<>();
        List<Watch> watching = new ArrayList<>();
        /** Saved cards (UserCard shape), referral accruals (ReferralAccruals shape), films the bonuses still pay for. */
        List<JsonObject> cards = new ArrayList<>(), accruals = new ArrayList<>();
        @SerializedName("free_films") int freeFilms;
        /** How many players the user may have open at once (the stream socket's limit). */
        int streams = 1;
        /** The backend's own refusal of this user's access (TariffExtraError shape), e.g. outside the service's countries. */
        JsonObject limitation;
        /** The user's votes: film id -> rating 1..10. */
        Map<Integer, Integer> ratings = new LinkedHashMap<>();
        /** The seconds of each advertising company's advert the user has watched: company id -> viewed_seconds. */
        Map<Integer, Integer> adSeconds = new LinkedHashMap<>();

        /** The user as AuthLoginResponse.User has it (no phone, no password). */
        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pk", pk);
            m.put("username", username);
            m.put("email", email);
            m.put("first_name", firstName);
            m.put("last_name", lastName);
            m.put("uuid", uuid);
            return m;
        }
    }

    static final class Subscription {
        @SerializedName("days_left") int daysLeft;
        boolean frozen;
        /** In the app's Tariff shape. */
        JsonObject tariff;
    }

    /** Where the user stopped in a film (season and series 0) or an episode. */
    static final class Watch {
        int film, season, series, time;
    }

    /** A genre or a country. */
    static final class Named {
        int id;
        String name, slug;
    }

    static final class Person {
        int id;
        String name, country;
        @SerializedName("original_name") String originalName;
        @SerializedName("birth_date") String birthDate;
    }

    static final class Film {
        int id, year, views, duration, price;
        String slug, name, text, kp, imdb, rating;
        @SerializedName("original_name") String originalName;
        @SerializedName("is_film") boolean isFilm;
        @SerializedName("added_days_ago") int addedDaysAgo;
        @SerializedName("min_age") int minAge;
        boolean banner, free;
        /** A premiere, which no subscription includes: a rent, a purchase or a bonus opens it. */
        boolean premiere;
        /** The seconds at which an advert break starts, for a film available with adverts. */
        @SerializedName("advertise_time_points") List<Integer> adBreaks = new ArrayList<>();
        List<Integer> genres, countries, actors, directors;
        /** Serials only: the number of episodes of each season, from season 1. */
        List<Integer> seasons = new ArrayList<>();
    }

    static final class Collection {
        int id;
        String slug, label, description;
        List<Integer> films;
    }

    static final class Broadcast {
        int id;
        String name, link;
    }

    static final class Review {
        int id, film, user;
        String title, text, created;
        boolean like;
    }

    static Data load() throws IOException {
        InputStream in = Data.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) throw new IOException("missing classpath resource " + RESOURCE);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        }
    }
}
