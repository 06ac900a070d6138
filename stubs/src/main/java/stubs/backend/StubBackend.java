// Stands in for the streaming service's REST backend (the /api/v4/mobile/ and /api/v5/mobile/ API
// that the app's Retrofit interface innova.films.android.tv.network.Api talks to) and for its
// advertising service's /api/advertising/event/, for local runs and tests. It binds 127.0.0.1
// only, serves what stubs/backend/data.json holds and keeps issued tokens in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IntSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.DoubleStream;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.util.stream.Collectors.toList;

public final class StubBackend {
    static final String V4 = "/api/v4/mobile/", V5 = "/api/v5/mobile/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * Every image URL the data names is served as a small PNG of one colour picked by its path, every stream as an
     * HLS playlist as long as its film, episode or advert (an hour for others) that repeats one segment, five seconds
     * of silence, every release file as an empty zip.
     */
    private static final byte[] APK = Arrays.copyOf("PK\u0005\u0006".getBytes(StandardCharsets.ISO_8859_1), 22),
            SEGMENT = silence();
    /** Seconds of credits at the end of each film and episode: short_duration, where the app counts it watched, lies before them. */
    static final int CREDITS = 30;

    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Data.User> sessions = new ConcurrentHashMap<>();  // token -> user
    private final Map<String, String> installations = new ConcurrentHashMap<>(); // installation id -> token
    private final Map<String, String> codes = new ConcurrentHashMap<>();         // phone or e-mail -> code sent
    private final Map<String, String> pins = new ConcurrentHashMap<>();          // TV pin -> installation id
    private final java.util.Set<String> verified = ConcurrentHashMap.newKeySet(); // logins whose reset code was checked
    private final Map<Integer, Payment> payments = new ConcurrentHashMap<>();    // payment id -> card payment
    private final List<Map<String, String>> advertiserEvents = new CopyOnWriteArrayList<>(); // the advertising service's events
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;
    private final StreamLimitServer socket;

    private StubBackend(int port) throws IOException {
        data = Data.load();
        // Paths as Api.kt declares them: relative ones live under /api/v4/mobile/ (and /api/v5/mobile/
        // where NetworkInterceptors rewrites), ones starting with "/" are taken as they are.
        route("GET", "window4/", c -> onThisHost(data.window)); // Window, its QR pictures on this server
        route("GET", "apks/latest/{platform}/", this::latestApk);
        route("GET", "site-info/", c -> data.siteInfo);
        route("GET", "terms/{slug}", c -> { // TermUser; "striphtml" asks for the text without its tags
            JsonObject term = data.terms.stream().filter(t -> c.param("slug").equals(string(t, "slug"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "No such document"));
            String text = string(term, "text");
            return map("id", term.get("id"), "text", c.query.containsKey("striphtml") ? text.replaceAll("<[^>]+>", "") : text);
        });
        route("POST", "login/", this::login);
        route("POST", "auth/get-token/", this::getToken);
        route("POST", "auth/send-code/", this::sendCode);
        route("POST", "auth/login/", this::codeLogin);
        route("POST", "auth/send-code-tv/", this::sendTvCode);
        route("POST", "auth/confirm-tv/", this::confirmTvCode);
        route("POST", "auth/validate-userdata/", this::validateUserData);
        route("POST", "auth/registration/", this::registration);
        route("POST", "auth/check-code/", this::checkCode);
        route("POST", "auth/reset-password/", this::resetPassword);
        route("GET", "user/", c -> fullUser(user(c)));
        route("GET", "user/subscription/", c -> subscription(user(c)));
        route("POST", "user/check-subscription/", c -> { // empty success with an active subscription; else the user's own limitation, 406 frozen, 403
            Data.User u = user(c);
            if (u.limitation != null) throw new Fail(403, string(u.limitation, "error_text"), onThisHost(u.limitation));
            if (u.subscription != null && u.subscription.frozen) throw new Fail(406, "Подписка заморожена");
            if (u.subscription == null) throw new Fail(403, "Нет активной подписки");
            return null;
        });
        // Billing: balance purchases are settled at once from the balance; card payments stay pending until settlePayment().
        route("GET", "tariffs/", c -> page(data.tariffs, c));
        route("GET", "user/cards/", c -> page(user(c).cards, c));
        route("POST", "balance/buy-subscription/", c -> { // BuyTariffBody
            JsonObject t = tariff(intOf(c.body("id")));
            Data.User u = charge(user(c), t.get("discounted_price").getAsInt());
            subscribe(u, t);
            return null;
        });
        route("POST", "balance/obtain-film/", c -> { // BuyFilmBody
            Data.Film f = film(intOf(c.body("film")));
            charge(user(c), price(f, c.body("obtain_type"))).obtained.add(f.id);
            return null;
        });
        route("POST", "payment/start/", c -> startPayment(user(c), "tariff", intOf(c.body("id")), tariff(intOf(c.body("id"))).get("discounted_price").getAsInt()));
        route("POST", "balance/add/", c -> startPayment(user(c), "balance", 0, intOf(c.body("amount"))));
        route("GET", "payment/{id}/", c -> { // PaymentShortInfo of one of the user's payments
            Payment p = payments.get(intOf(c.param("id")));
            if (p == null || p.user != user(c)) throw new Fail(404, "No such payment");
            return map("status", p.status);
        });
        route("GET", "referral/bonuses/available/", c -> map("free_films", user(c).freeFilms));
        route("GET", "referral/offers/", c -> page(data.offers, c));
        route("GET", "referral/accruals/", c -> page(user(c).accruals, c));
        route("GET", "user/subscription-expiration/", c -> { // ExpDateResponse: none without a subscription
            Data.Subscription s = user(c).subscription;
            return map("exact_expiration_date", s == null ? null : date(s.daysLeft));
        });
        route("DELETE", "devices/{installation}/", this::deleteDevice);
        route("POST", "logout/{installation}/", c -> { // the session of the token ends
            user(c);
            sessions.remove(c.exchange.getRequestHeaders().getFirst("Authorization").substring(4));
            installations.remove(c.param("installation"));
            return null;
        });
        route("GET", "user/was-viewing/", c -> page(cards(watched(user(c)), user(c)), c));
        route("GET", "favorites/", c -> page(cards(films(user(c).favorites), user(c)), c));
        route("POST", "favorites/", this::addFavorite);
        route("DELETE", "favorites/{id}/", this::deleteFavorite);
        route("GET", "films/banner-slider/", c -> page(data.films.stream().filter(f -> f.banner).map(this::banner).collect(toList()), c));
        route("GET", "films/filters/", this::filters);
        route("GET", "films/by-id/{id}", c -> { // FilmWatching: the viewer's place in it and, for a serial, its seasons
            Data.Film f = film(intOf(c.param("id")));
            return map("id", f.id, "name", f.name, "my_rating", null, "timeline", timeline(f, viewer(c)), "list", seasons(f, viewer(c)));
        });
        route("GET", "films/", this::films);
        route("GET", "films/{slug}/", c -> detail(film(c.param("slug")), viewer(c)));
        route("GET", "films/{slug}/streams/", this::streams);
        route("POST", "films/{slug}/obtain/{obtain_type}/", c -> { // BuyByBonusBody -> FilmDetail at once; ObtainFilm -> a pending card payment
            Data.User u = user(c);
            Data.Film f = film(c.param("slug"));
            if (!"true".equals(c.body("use_bonus"))) return startPayment(u, c.param("obtain_type"), f.id, price(f, c.param("obtain_type")));
            synchronized (this) {
                if (u.freeFilms <= 0) throw new Fail(400, "Нет бонусов");
                u.freeFilms--;
                u.obtained.add(f.id);
            }
            return detail(f, u);
        });
        route("GET", "trailers/", c -> page(data.trailers.stream().filter(t -> string(t, "torrent").equals(c.query.get("torrent_id")))
                .map(this::onThisHost).collect(toList()), c)); // Trailer: the film's (torrent_id), its stream on this server
        route("POST", "timelines/add/", this::addTimeline);
        route("GET", "genres/", this::genres);
        route("GET", "feedbacks/", this::feedbacks);
        route("GET", "person/{id}", this::person);
        route("POST", "user/rating/", this::rate);
        route("GET", "film-collections/", c -> page(data.collections.stream().map(k -> collection(k, viewer(c), k.films)).collect(toList()), c));
        route("GET", "film-collections/{slug}/", this::collectionBySlug);
        route("GET", "advertising_company/", this::advertising);
        route("POST", "user/ad-impression/", this::adImpression);
        route("POST", "/api/advertising/event/", this::advertiserEvent); // the advertising service, at the Remote Config's advertise_domain
        route("GET", "info/videos/", c -> page(data.advertising.stream().map(a -> map("video_links", List.of(base() + string(a, "source")),
                "link", string(a, "redirect_url"), "show_video", true)).collect(toList()), c));
        route("GET", "sport/", c -> page(data.broadcasts.stream().map(b -> map("id", b.id, "name", b.name, "link", base() + b.link,
                "logo", base() + "/img/sport/" + b.id + ".png")).collect(toList()), c));

        try {
            socket = new StreamLimitServer(configuredSocketPort(), token -> token == null ? null : sessions.get(token));
        } catch (Exception e) {
            throw new IOException("The stream socket did not start", e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The stream socket's port. */
    public int socketPort() {
        return socket.port();
    }

    /** The socket's port as the Remote Config stand-in names it: the system property socket_port, else its properties file (0: a free port). */
    static int configuredSocketPort() throws IOException {
        Properties config = new Properties();
        try (InputStream in = StubBackend.class.getResourceAsStream("/stubs/remoteconfig.properties")) {
            config.load(in);
        }
        return Integer.parseInt(System.getProperty("socket_port", config.getProperty("socket_port")));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + V4;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            socket.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl() + " (stream socket on port " + backend.socketPort() + ")");
    }

    // ---- endpoints ----

    /** apks/latest/{platform}/ -> Apks: the highest version listed for the platform. */
    private Object latestApk(Call c) {
        String platform = c.param("platform");
        return data.apks.stream()
                .filter(a -> platform.equals(string(a, "platform")))
                .max(Comparator.comparing((JsonObject a) -> string(a, "version"), StubBackend::compareVersions))
                .orElseThrow(() -> new Fail(404, "No apk for platform " + platform));
    }

    /** A newer release for the platform, as the site publishes one; its file is served from this server. */
    public synchronized void publishApk(String platform, String version, boolean required) {
        JsonObject apk = GSON.toJsonTree(map("platform", platform, "version", version, "file", "/apk/" + platform + "-" + version + ".apk",
                "description", "Release " + version, "required", required, "min_version", "3.0.0")).getAsJsonObject();
        data.apks.add(apk);
    }

    /** devices/{installation}/: the user's device is unbound, so auth/get-token/ no longer gives it a token. */
    private Object deleteDevice(Call c) {
        Data.User user = user(c);
        String token = installations.get(c.param("installation"));
        if (token == null || sessions.get(token) != user) throw new Fail(404, "No such device");
        installations.remove(c.param("installation"));
        return null;
    }

    /** login/ with AuthLoginRequest -> AuthLoginResponse; the installation's previous token is dropped. */
    private Object login(Call c) {
        String password = c.body("password"), installation = c.body("installation_unique_id");
        String phone = c.body("phone"), email = c.body("email");
        if (password == null || installation == null || (phone == null && email == null)) {
            throw new Fail(400, "password, installation_unique_id and phone or email are required");
        }
        Data.User user = data.users.stream()
                .filter(u -> (phone != null ? phone.equals(u.phone) : email.equalsIgnoreCase(u.email))
                        && password.equals(u.password))
                .findFirst()
                .orElseThrow(() -> new Fail(400, "Invalid login or password"));
        return map("token", signIn(user, installation), "user", user.toJson(), "refresh_token", newToken());
    }

    /** A new token for the user on that installation; the installation's previous token is dropped. */
    private String signIn(Data.User user, String installation) {
        String token = newToken();
        sessions.put(token, user);
        String previous = installations.put(installation, token);
        if (previous != null) sessions.remove(previous);
        return token;
    }

    /** auth/get-token/ with MobileGetTokenRequest -> MobileGetTokenResponse, if that installation logged in. */
    private Object getToken(Call c) {
        String installation = c.body("installation_unique_id");
        String token = installation == null ? null : installations.get(installation);
        if (token == null) throw new Fail(404, "No token for this installation");
        return map("installation_unique_id", installation, "token", token);
    }

    /** auth/send-code/ with SendCodeRequestBody -> SendCodeResponseBody; the 4-digit code is kept for auth/login/ and logged. */
    private Object sendCode(Call c) {
        String login = loginOf(c);
        // AuthSendCodeRequest's reset: true for a password reset (the account must exist), false for a registration (it must not).
        if (c.body("reset") != null && Boolean.parseBoolean(c.body("reset")) != (account(login) != null)) {
            throw new Fail(400, account(login) == null ? "Пользователь не найден" : "Пользователь уже зарегистрирован");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(login, code);
        System.out.println("stub-backend: code for " + login + " is " + code);
        return map("email", c.body("email"), "phone", c.body("phone"), "time_to_call", 60);
    }

    /** The code sent to that phone or e-mail last, for tests; null if none is pending. */
    public String sentCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail.toLowerCase());
    }

    /** auth/login/ with LoginRequestBody -> LoginResponseBody; an unknown phone or e-mail is registered. */
    private synchronized Object codeLogin(Call c) {
        String login = loginOf(c), installation = c.body("installation_unique_id");
        if (installation == null) throw new Fail(400, "installation_unique_id is required");
        if (c.body("code") == null || !c.body("code").equals(codes.get(login))) throw new Fail(400, "Неверный код");
        codes.remove(login);
        Data.User user = data.users.stream().filter(u -> login.equals(u.phone) || login.equalsIgnoreCase(u.email)).findFirst().orElse(null);
        boolean registration = user == null;
        if (registration) {
            user = GSON.fromJson(GSON.toJson(map("pk", data.users.size() + 1, "uuid", UUID.randomUUID().toString(), "username", login,
                    "email", c.body("email") == null ? "" : login, "phone", c.body("phone"), "first_name", "", "last_name", "")), Data.User.class);
            data.users.add(user);
        }
        return map("token", signIn(user, installation), "user", fullUser(user), "refresh_token", newToken(), "is_registration", registration);
    }

    private Data.User account(String login) {
        return data.users.stream().filter(u -> login.equals(u.phone) || login.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    /** auth/validate-userdata/ with ValidateUserData: a login free for registration (reset false) or known (reset true), passwords of 8+ that match. */
    private Object validateUserData(Call c) {
        if (c.body("phone") != null || c.body("email") != null) {
            boolean known = account(loginOf(c)) != null;
            if (known != Boolean.parseBoolean(c.body("reset"))) throw new Fail(400, known ? "Пользователь уже зарегистрирован" : "Пользователь не найден");
        }
        return checkPasswords(c);
    }

    private Object checkPasswords(Call c) {
        String password = c.body("password1");
        if (password != null && password.length() < 8) throw new Fail(400, "Минимальная длина пароля должна быть 8 знаков");
        if (password != null && !password.equals(c.body("password2"))) throw new Fail(400, "Пароли не совпадают");
        return null;
    }

    /** auth/registration/ with RegistrationBody: the code sent to that login makes a new account with the password. */
    private synchronized Object registration(Call c) {
        String login = loginOf(c);
        validateUserData(c);
        if (c.body("password1") == null) throw new Fail(400, "password1 is required");
        if (c.body("code") == null || !c.body("code").equals(codes.get(login))) throw new Fail(400, "Неверный код");
        codes.remove(login);
        data.users.add(GSON.fromJson(GSON.toJson(map("pk", data.users.size() + 1, "uuid", UUID.randomUUID().toString(), "username", login,
                "email", c.body("email") == null ? "" : login, "phone", c.body("phone"), "password", c.body("password1"),
                "first_name", "", "last_name", "")), Data.User.class));
        return null;
    }

    /** auth/check-code/ with AuthCheckCodeRequest -> CheckCode: the reset code sent to that login; it lets auth/reset-password/ through once. */
    private Object checkCode(Call c) {
        String login = loginOf(c);
        Data.User user = account(login);
        if (user == null || c.body("code") == null || !c.body("code").equals(codes.get(login))) throw new Fail(400, "Неверный код");
        codes.remove(login);
        verified.add(login);
        return map("code", c.body("code"), "email", user.email, "phone", user.phone, "username", user.username);
    }

    /** auth/reset-password/ with ResetPassword: the new password of a login whose code was checked. */
    private synchronized Object resetPassword(Call c) {
        String login = loginOf(c);
        checkPasswords(c);
        if (c.body("password1") == null || !verified.remove(login)) throw new Fail(400, "Код не подтверждён");
        account(login).password = c.body("password1");
        return null;
    }

    private String loginOf(Call c) {
        String login = c.body("phone") != null ? c.body("phone") : c.body("email");
        if (login == null || login.isEmpty()) throw new Fail(400, "phone or email is required");
        return login.toLowerCase();
    }

    /** auth/send-code-tv/ with MobileSendCodeRequest -> MobileSendCodeResponse: a pin to confirm on the site, valid ttl seconds. */
    private Object sendTvCode(Call c) {
        String installation = c.body("installation_unique_id");
        if (installation == null) throw new Fail(400, "installation_unique_id is required");
        String pin = String.format("%06d", random.nextInt(1000000));
        pins.put(pin, installation);
        return map("installation_unique_id", installation, "pin", pin, "device", c.body("device"), "platform", c.body("platform"), "ttl", 300);
    }

    /** auth/confirm-tv/ with {"pin"}, by a signed-in user, as the site does: the TV's installation gets a token for auth/get-token/. */
    private Object confirmTvCode(Call c) {
        Data.User user = user(c);
        String installation = c.body("pin") == null ? null : pins.remove(c.body("pin"));
        if (installation == null) throw new Fail(404, "Unknown pin");
        signIn(user, installation);
        return null;
    }

    /** favorites/ with FavoriteModel {"films"}. */
    private synchronized Object addFavorite(Call c) {
        Data.User user = user(c);
        int id = film(intOf(c.body("films"))).id;
        if (!user.favorites.contains(id)) user.favorites.add(0, id);
        return map("films", id);
    }

    private synchronized Object deleteFavorite(Call c) {
        if (!user(c).favorites.remove((Integer) intOf(c.param("id")))) throw new Fail(404, "Not in favourites");
        return null;
    }

    /**
     * films/ with page, page_size and the filters the app sends: category (film|serial), genres and
     * country_original ("3, 7": any of them), years ("2015,2020|2012": any range or year), novelty (added
     * within that many days, 0 = any), search, person with person_role, obtain; ordering popularity|name|novelty
     * ("-" reverses; without one, novelty sorts by novelty).
     */
    private Object films(Call c) {
        Data.User user = viewer(c);
        Map<String, String> q = c.query;
        Stream<Data.Film> films = byCategory(q.get("category"));
        Set<Integer> genres = ids(q.get("genres")), countries = ids(q.get("country_original"));
        if (!genres.isEmpty()) films = films.filter(f -> f.genres.stream().anyMatch(genres::contains));
        if (!countries.isEmpty()) films = films.filter(f -> f.countries.stream().anyMatch(countries::contains));
        if (q.get("years") != null && !q.get("years").isEmpty()) {
            List<int[]> ranges = Stream.of(q.get("years").split("\\|")).map(r -> r.split(","))
                    .map(y -> new int[]{intOf(y[0]), intOf(y[y.length - 1])}).collect(toList());
            films = films.filter(f -> ranges.stream().anyMatch(r -> f.year >= r[0] && f.year <= r[1]));
        }
        int days = c.intQuery("novelty", 0);
        if (days > 0) films = films.filter(f -> f.addedDaysAgo < days);
        String search = q.get("search");
        if (search != null) films = films.filter(f -> (f.name + " " + f.originalName).toLowerCase().contains(search.toLowerCase()));
        if (q.get("person") != null) {
            int person = intOf(q.get("person"));
            films = films.filter(f -> roles(f).getOrDefault(q.getOrDefault("person_role", "actor"), List.of()).contains(person));
        }
        if ("true".equals(q.get("obtain"))) films = films.filter(f -> user != null && user.obtained.contains(f.id));
        String ordering = q.getOrDefault("ordering", q.containsKey("novelty") ? "novelty" : "");
        Comparator<Data.Film> order = ordering.endsWith("name") ? Comparator.comparing((Data.Film f) -> f.name)
                : ordering.endsWith("novelty") ? Comparator.comparingInt((Data.Film f) -> f.addedDaysAgo)
                : ordering.endsWith("popularity") ? Comparator.comparingInt((Data.Film f) -> -f.views)
                : Comparator.comparingInt((Data.Film f) -> f.id);
        films = films.sorted(ordering.startsWith("-") ? order.reversed() : order);
        return page(cards(films.collect(toList()), user), c);
    }

    /** films/filters/?category=all|film|serial -> MobileFilter: the genres, countries and years of those films, the collections. */
    private Object filters(Call c) {
        String category = c.query.getOrDefault("category", "all");
        List<Data.Film> films = byCategory(category).collect(toList());
        Set<Integer> genres = new HashSet<>(), countries = new HashSet<>();
        films.forEach(f -> { genres.addAll(f.genres); countries.addAll(f.countries); });
        IntSummaryStatistics years = films.stream().mapToInt(f -> f.year).summaryStatistics();
        return map("is_film", category, "genres", named(data.genres, genres), "year_to", years.getMax(), "year_from", years.getMin(),
                "collection", collectionRefs(k -> true), "country_original", named(data.countries, countries), "years", List.of(), "days", List.of(0, 1, 7, 30),
                "first_symbols", films.stream().map(f -> f.name.substring(0, 1)).distinct().sorted().collect(toList()), "category", category);
    }

    /** films/{slug}/streams/?episode=<series id> -> List<StreamsList>; 403 unless free, bought or subscribed. */
    private Object streams(Call c) {
        Data.Film f = film(c.param("slug"));
        if (!available(f, viewer(c))) throw new Fail(403, "Нет доступа к просмотру");
        String episode = c.query.get("episode");
        if (episode == null || episode.isEmpty() || f.isFilm) return streams(f.slug);
        int id = intOf(episode), season = id / 100 % 10, series = id % 100;
        boolean known = id / 1000 == f.id && season >= 1 && season <= f.seasons.size() && series >= 1 && series <= f.seasons.get(season - 1);
        if (!known) throw new Fail(404, "No such episode");
        return streams(f.slug + "/" + season + "-" + series);
    }

    /** timelines/add/ with TimelineNetworkModel: the user's place in the film (season and series 0 for a film) goes first in i-watch. */
    private synchronized Object addTimeline(Call c) {
        Data.User user = user(c);
        Data.Film f = film(intOf(c.body("film")));
        Data.Watch w = GSON.fromJson(GSON.toJson(map("film", f.id, "season", f.isFilm ? 0 : intOf(c.body("season")),
                "series", f.isFilm ? 0 : intOf(c.body("series")), "time", intOf(c.body("time")))), Data.Watch.class);
        user.watching.removeIf(old -> old.film == f.id);
        user.watching.add(0, w);
        return c.body;
    }

    /** The user's stored place in a film, for tests: {season, series, time}, or null if none. */
    public int[] watching(String phone, int film) {
        return data.users.stream().filter(u -> phone.equals(u.phone)).flatMap(u -> u.watching.stream()).filter(w -> w.film == film)
                .findFirst().map(w -> new int[]{w.season, w.series, w.time}).orElse(null);
    }

    /** The title of the tariff that the user with that phone subscribes to, for tests; null without one. */
    public String tariffOf(String phone) {
        return data.users.stream().filter(u -> phone.equals(u.phone) && u.subscription != null).map(u -> string(u.subscription.tariff, "title"))
                .findFirst().orElse(null);
    }

    /** genres/ with page, page_size, torrents_count -> GenreView: each genre with up to torrents_count of its most watched films. */
    private Object genres(Call c) {
        int count = c.intQuery("torrents_count", 10);
        return page(data.genres.stream().map(g -> {
            List<Data.Film> films = data.films.stream().filter(f -> f.genres.contains(g.id))
                    .sorted(Comparator.comparingInt((Data.Film f) -> -f.views)).collect(toList());
            return map("id", g.id, "name", g.name, "slug", g.slug, "views", String.valueOf(films.stream().mapToInt(f -> f.views).sum()),
                    "torrent", films.stream().limit(count).map(f -> map("id", f.id, "name", f.name, "img", img(f, "poster"),
                            "poster_middle", img(f, "poster_middle"), "kp", f.kp, "imdb", f.imdb, "slug", f.slug, "scheel", List.of()))
                            .collect(toList()),
                    "visualName", g.name);
        }).collect(toList()), c);
    }

    /** feedbacks/ with page, page_size, film_id -> Feedback: the film's reviews (all without film_id). */
    private Object feedbacks(Call c) {
        int film = c.intQuery("film_id", -1);
        return page(data.reviews.stream().filter(r -> film < 0 || r.film == film).map(r -> {
            Data.Film f = film(r.film);
            Data.User u = data.users.stream().filter(x -> x.pk == r.user).findFirst().orElseThrow();
            return map("id", r.id, "name", f.name, "user", u.pk, "created", r.created, "text", r.text, "film", f.id, "like", r.like,
                    "slug", f.slug, "image", avatar(u), "username", u.username, "title", r.title, "start", map("season", 0, "series", 0));
        }).collect(toList()), c);
    }

    /** person/{id} -> Person: the person and, for each role it has, how many films it has that role in. */
    private Object person(Call c) {
        Data.Person p = data.people.stream().filter(x -> x.id == intOf(c.param("id"))).findFirst().orElseThrow(() -> new Fail(404, "No such person"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        data.films.forEach(f -> roles(f).forEach((role, ids) -> { if (ids.contains(p.id)) counts.merge(role, 1, Integer::sum); }));
        String photo = base() + "/img/people/" + p.id + ".png";
        return map("id", p.id, "photo", photo, "photo_middle", photo, "photo_mini", photo, "name", p.name, "participants_count", counts);
    }

    /** user/rating/ with Rating {"film", "rating" 1..10} -> Rating with the film's updated_rating; the user's vote is kept. */
    private synchronized Object rate(Call c) {
        Data.User user = user(c);
        Data.Film f = film(intOf(c.body("film")));
        int rating = intOf(c.body("rating"));
        if (rating < 1 || rating > 10) throw new Fail(400, "rating must be 1..10");
        user.ratings.put(f.id, rating);
        return map("film", f.id, "rating", rating, "updated_rating", rating(f));
    }

    /** film-collections/{slug}/ with torrent_page, torrent_size -> FilmsCollection with that page of its films. */
    private Object collectionBySlug(Call c) {
        Data.Collection k = data.collections.stream().filter(x -> x.slug.equals(c.param("slug"))).findFirst()
                .orElseThrow(() -> new Fail(404, "No such collection"));
        int size = Math.max(1, c.intQuery("torrent_size", 20)), from = Math.min(k.films.size(), (Math.max(1, c.intQuery("torrent_page", 1)) - 1) * size);
        return collection(k, viewer(c), k.films.subList(from, Math.min(k.films.size(), from + size)));
    }

    /** advertising_company/ with slug (and page, page_size, platform) -> AdvertisingCompany: the companies shown before that film. */
    private Object advertising(Call c) {
        Data.Film f = film(c.query.getOrDefault("slug", ""));
        Data.User viewer = viewer(c);
        return page(data.advertising.stream().filter(a -> a.getAsJsonArray("films").contains(new JsonPrimitive(f.id))).map(a -> {
            JsonObject o = a.deepCopy();
            o.remove("films");
            o.addProperty("source_url", base() + string(o, "source"));
            o.remove("source");
            o.addProperty("viewed_seconds", viewer == null ? 0 : viewer.adSeconds.getOrDefault(o.get("id").getAsInt(), 0));
            return o;
        }).collect(toList()), c);
    }

    /** user/ad-impression/ with AdImpressionCreate {"viewed_seconds", "advertising_company"} -> AdImpressionCreate; the user's most seconds of that company are kept. */
    private synchronized Object adImpression(Call c) {
        Data.User user = user(c);
        int company = intOf(c.body("advertising_company")), seconds = intOf(c.body("viewed_seconds"));
        if (data.advertising.stream().noneMatch(a -> a.get("id").getAsInt() == company)) throw new Fail(404, "No such advertising company");
        if (seconds < 0) throw new Fail(400, "viewed_seconds must not be negative");
        user.adSeconds.merge(company, seconds, Math::max);
        return map("viewed_seconds", user.adSeconds.get(company), "advertising_company", company);
    }

    /** /api/advertising/event/ with AdvertiserEvent {"advertiser", "advertising_company" (latin names), "event_type", "platform"} -> the event as recorded. */
    private Object advertiserEvent(Call c) {
        if (data.advertising.stream().noneMatch(a -> string(a, "latin_name").equals(c.body("advertising_company"))
                && string(a.getAsJsonObject("advertiser"), "latin_name").equals(c.body("advertiser")))) {
            throw new Fail(404, "No such advertiser's company");
        }
        if (c.body("event_type") == null || c.body("platform") == null) throw new Fail(400, "event_type and platform are required");
        Map<String, String> event = new LinkedHashMap<>();
        for (String key : List.of("advertiser", "advertising_company", "event_type", "platform")) event.put(key, c.body(key));
        advertiserEvents.add(event);
        return event;
    }

    /** The seconds of an advertising company's advert that the user with that phone has watched, as reported; for tests. */
    public synchronized int adSecondsViewed(String phone, int company) {
        return data.users.stream().filter(u -> phone.equals(u.phone)).mapToInt(u -> u.adSeconds.getOrDefault(company, 0)).findFirst().orElse(0);
    }

    /** The advertiser events received, oldest first; for tests. */
    public List<Map<String, String>> advertiserEvents() {
        return List.copyOf(advertiserEvents);
    }

    // ---- billing ----

    /** A card payment: for a tariff (what = its id), a film (kind = obtain type, what = film id) or the balance. */
    static final class Payment {
        final Data.User user;
        final String kind;
        final int what, amount;
        volatile String status = "pending";

        Payment(Data.User user, String kind, int what, int amount) {
            this.user = user;
            this.kind = kind;
            this.what = what;
            this.amount = amount;
        }
    }

    /** Opens a pending card payment -> Obtain with the URL a QR shows. */
    private Object startPayment(Data.User u, String kind, int what, int amount) {
        int id = payments.size() + 1;
        payments.put(id, new Payment(u, kind, what, amount));
        return map("url", base() + "/pay/" + id + "/", "action_type", false, "payment_id", id);
    }

    /** The ids of the card payments still pending, oldest first; for tests. */
    public List<Integer> pendingPayments() {
        return payments.entrySet().stream().filter(e -> e.getValue().status.equals("pending")).map(Map.Entry::getKey).sorted().collect(toList());
    }

    /** For tests, as the payment provider: a pending payment succeeds (and gives what it paid for) or fails. */
    public synchronized void settlePayment(int id, boolean paid) {
        Payment p = payments.get(id);
        if (p == null || !p.status.equals("pending")) throw new IllegalStateException("No pending payment " + id);
        p.status = paid ? "success" : "error";
        if (!paid) return;
        if (p.kind.equals("tariff")) subscribe(p.user, tariff(p.what));
        else if (p.kind.equals("balance")) p.user.balance += p.amount;
        else p.user.obtained.add(p.what);
    }

    private synchronized Data.User charge(Data.User u, int amount) {
        if (u.balance < amount) throw new Fail(400, "Недостаточно средств на балансе");
        u.balance -= amount;
        return u;
    }

    private void subscribe(Data.User u, JsonObject tariff) {
        Data.Subscription s = new Data.Subscription();
        s.tariff = tariff;
        s.daysLeft = tariff.get("days_count").getAsInt();
        u.subscription = s;
    }

    JsonObject tariff(int id) {
        return data.tariffs.stream().filter(t -> t.get("id").getAsInt() == id).findFirst().orElseThrow(() -> new Fail(404, "No such tariff"));
    }

    /** What the film costs for that obtain type, as FilmDetail states it. */
    static int price(Data.Film f, String obtainType) {
        return "purchase".equals(obtainType) ? f.price * 3 : f.price;
    }

    // ---- the app's models, built from the data ----

    /** FilmsAllV21Serializer: a film card as lists carry it. */
    Map<String, Object> card(Data.Film f, Data.User u) {
        int episodes = f.seasons.stream().mapToInt(Integer::intValue).sum();
        return map("id", f.id, "film", map("original_name", f.originalName, "year", f.year, "genre", String.join(", ", names(data.genres, f.genres))),
                "img", img(f, "poster"), "name", f.name, "kp", f.kp, "imdb", f.imdb, "likes", likes(f, true), "dislikes", likes(f, false),
                "favorite", u != null && u.favorites.contains(f.id), "review", null, "like", null, "dislike", null,
                "series", f.isFilm ? null : episodes, "slug", f.slug, "scheel", List.of(), "season", f.isFilm ? null : f.seasons.size(),
                "novelty_image", img(f, "novelty"), "poster_tv", img(f, "poster_tv"), "start", map("season", f.isFilm ? 0 : 1, "series", f.isFilm ? 0 : 1),
                "categories", List.of(f.isFilm ? "film" : "serial"), "baner_image", img(f, "banner"), "mobile_baner_slider", f.banner,
                "mobile_baner_image", img(f, "banner_mobile"), "rating", f.rating, "seasons_list", null,
                "seasons_count", f.isFilm ? null : String.valueOf(f.seasons.size()), "is_my", u != null && u.obtained.contains(f.id),
                "synonyms", f.originalName, "announcement_time", null, "announcement", false, "timeline_info", timeline(f, u),
                "is_film", f.isFilm, "last_visit", null, "max_available_quality", "1080", "available_to", null, "is_available", available(f, u),
                "poster_middle", img(f, "poster_middle"), "backdrop_mini", img(f, "backdrop_mini"), "preroll_link", null, "is_free", f.free,
                "advertising_companies", null, "available_with_advertise_all", f.free);
    }

    List<Map<String, Object>> cards(List<Data.Film> films, Data.User u) {
        return films.stream().map(f -> card(f, u)).collect(toList());
    }

    /** FilmDetail: the film page. */
    Map<String, Object> detail(Data.Film f, Data.User u) {
        Map<String, List<Integer>> roles = roles(f);
        Map<String, Object> m = map("id", f.id, "img", img(f, "poster"), "name", f.name, "slug", f.slug, "kp", f.kp, "votes_kinopoisk", f.views / 3,
                "imdb", f.imdb, "votes_imbd", f.views / 5, "kinopoisk_url", "", "imdb_url", "", "likes", likes(f, true), "dislikes", likes(f, false),
                "favorite", u != null && u.favorites.contains(f.id), "text", f.text, "review", null, "like", null, "poster", img(f, "poster"),
                "poster_middle", img(f, "poster_middle"), "poster_mini", img(f, "poster_mini"), "dislike", null, "rating", rating(f),
                "my_rating", u == null || !u.ratings.containsKey(f.id) ? null : map("amount", u.ratings.get(f.id), "rating", u.ratings.get(f.id)), "series", f.isFilm ? null : f.seasons.stream().mapToInt(Integer::intValue).sum(), "timeline", timeline(f, u),
                "genre", named(data.genres, new LinkedHashSet<>(f.genres)), "scheel", List.of(),
                "collections", collectionRefs(k -> k.films.contains(f.id)),
                "country_original", named(data.countries, new LinkedHashSet<>(f.countries)), "season", f.isFilm ? null : f.seasons.size(),
                "novelty_image", img(f, "novelty"), "reviews", null, "recommends", null, "list", seasons(f, u), "tags", List.of(),
                "original_name", f.originalName, "hide_for_ru", "false", "status", f.isFilm ? "Вышел" : "Выходит", "year", f.year,
                "country", String.join(", ", names(data.countries, f.countries)));
        roles.forEach((role, ids) -> m.put(role + "s", data.people.stream().filter(p -> ids.contains(p.id)).map(p -> map("id", p.id,
                "country", p.country, "photo", base() + "/img/people/" + p.id + ".png", "rule", List.of(role), "name", p.name,
                "original_name", p.originalName, "birth_date", p.birthDate, "kinopoisk_id", null)).collect(toList())));
        m.putAll(map("producers", List.of(), "scriptwriters", List.of(), "studio", List.of(), "production", List.of(), "min_age", f.minAge,
                "bottom_text", "", "is_my", u != null && u.obtained.contains(f.id), "is_film", f.isFilm, "expires_time", 0f,
                "new_series_scheel", null, "announcement", false, "announcement_time", null,
                "lease_period", f.price > 0 ? 48 : null, "sd_lease_price", f.price, "hd_lease_price", f.price, "purchase_price", f.price * 3,
                "is_available", available(f, u), "available_to", null, "max_available_quality", "1080", "backdrop", img(f, "backdrop"),
                "backdrop_middle", img(f, "backdrop_middle"),
                "qualities", List.of(map("id", 1, "name", "1080", "icon", null, "title", "Full HD", "description", null)),
                "extras", List.of(), "preroll_link", null, "is_free", f.free, "available_with_advertise_all", f.free, "audio_five_one", false));
        return m;
    }

    /** FilmsBannerSlider. */
    Map<String, Object> banner(Data.Film f) {
        return map("id", f.id, "name", f.name, "banner_image", img(f, "banner"), "slug", f.slug, "original_name", f.originalName, "year", f.year,
                "kinopoisk_rating", f.kp, "imdb_rating", f.imdb, "rating", f.rating, "is_film", f.isFilm, "season", f.isFilm ? null : f.seasons.size(),
                "genres", data.genres.stream().filter(g -> f.genres.contains(g.id)).map(g -> map("id", g.id, "name", g.name)).collect(toList()));
    }

    /** FilmsCollection, carrying the given films. */
    Map<String, Object> collection(Data.Collection k, Data.User u, List<Integer> films) {
        String images = base() + "/img/collections/" + k.slug;
        return map("id", k.id, "front_page", images + "/front.png", "poster", images + "/poster.png",
                "torrent", cards(films(films), u), "torrent_count", k.films.size(),
                "meta", map("id", k.id, "robots", null, "title", k.label, "keywords", null, "descrption", k.description),
                "label", k.label, "slug", k.slug, "description", k.description, "likes", 0, "updated_date", date(0), "is_favorite", false);
    }

    /**
     * FilmSeasons: each season of a serial with its SeriesList episodes; a film as one season holding the film as its
     * one series, where the app reads a film's length, streams and country availability (list[0].series[0]).
     */
    List<Object> seasons(Data.Film f, Data.User u) {
        Data.Watch w = watch(f, u);
        if (f.isFilm) {
            return List.of(map("id", f.id * 100 + 1, "label", f.name, "season_number", 1,
                    "series", List.of(series(f, 1, 1, f.name, f.text, f.slug, w == null ? null : timeline(f, u)))));
        }
        List<Object> seasons = new ArrayList<>();
        for (int s = 1; s <= f.seasons.size(); s++) {
            List<Object> series = new ArrayList<>();
            for (int e = 1; e <= f.seasons.get(s - 1); e++) {
                series.add(series(f, s, e, "Серия " + e, f.name + ". Сезон " + s + ", серия " + e, f.slug + "/" + s + "-" + e,
                        w != null && w.season == s && w.series == e ? timeline(f, u) : null));
            }
            seasons.add(map("id", f.id * 100 + s, "label", "Сезон " + s, "season_number", s, "series", series));
        }
        return seasons;
    }

    /** SeriesList: episode e of season s, or a film's one series, with the streams of that video. */
    Map<String, Object> series(Data.Film f, int s, int e, String label, String description, String video, Map<String, Object> timeline) {
        String poster = img(f, "s" + s + "e" + e);
        return map("id", f.id * 1000 + s * 100 + e, "label", label, "description", description,
                "stream", streams(video), "film", f.id, "season", s, "series", e, "poster", poster,
                "poster_mobile", poster, "poster_tv", poster, "timeline_info", timeline,
                "short_duration", f.duration - CREDITS, "duration", (double) f.duration, "available_with_advertise", f.free,
                "is_available_country", true, "advertise_time_points", f.adBreaks);
    }

    /** Timeline: where the user stopped in the film, or null. */
    Map<String, Object> timeline(Data.Film f, Data.User u) {
        Data.Watch w = watch(f, u);
        if (w == null) return null;
        boolean episode = !f.isFilm && w.season > 0;
        return map("id", f.id, "percent", 100f * w.time / f.duration, "date", date(0), "season", w.season, "series", w.series, "time", w.time,
                "quality", "1080", "user", u.pk, "film", f.id, "duration", f.duration,
                "series_label", episode ? "Серия " + w.series : null, "season_label", episode ? "Сезон " + w.season : null,
                "season_id", episode ? f.id * 100 + w.season : -1, "series_id", episode ? f.id * 1000 + w.season * 100 + w.series : -1,
                "available_with_advertise", f.free);
    }

    /** User as user/ and auth/login/ give it. */
    Map<String, Object> fullUser(Data.User u) {
        Data.Subscription s = u.subscription;
        return map("pk", u.pk, "username", u.username, "email", u.email, "first_name", u.firstName, "last_name", u.lastName, "role", List.of("user"),
                "avatar", avatar(u), "vk", false, "facebook", false, "telegram", false, "email_subscribe", false, "telegram_subscribe", false,
                "vk_subscribe", false, "facebook_subscribe", false, "is_active", true, "is_blocked", "false", "is_part_blocked", "false",
                "favorites", u.favorites.size(), "reviews", data.reviews.stream().filter(r -> r.user == u.pk).count(), "my_serials", u.obtained.size(),
                "subscription", s == null ? null : map("date_buy", date(s.daysLeft - s.tariff.get("days_count").getAsInt()),
                        "expiration_date", date(s.daysLeft),
                        "status", s.frozen ? "frozen" : "active", "tariff_days_count", s.tariff.get("days_count"), "tariff_title", string(s.tariff, "title"), "tariff_free", "false",
                        "is_active", !s.frozen, "payment_block", null, "change_tariff_block", null),
                "user_subdomain", null, "quality_name", "1080", "quality_for_all", true, "phone", u.phone, "accomplish_info", true,
                "ref_id", u.uuid, "ref_url", base() + "/ref/" + u.uuid, "coin", "0", "balance", u.balance,
                "referrer_link", base() + "/ref/" + u.uuid, "uuid", u.uuid);
    }

    /** FullSubscriptionSerializer, or null without a subscription. */
    Object subscription(Data.User u) {
        Data.Subscription s = u.subscription;
        if (s == null) return null;
        int days = s.tariff.get("days_count").getAsInt();
        return map("id", u.pk, "tariff", s.tariff, "date_buy", date(s.daysLeft - days), "status", s.frozen ? "frozen" : "active", "base_price", s.tariff.get("discounted_price"),
                "price", s.tariff.get("discounted_price"), "days_count", days, "days", List.of(), "start_time", "00:00", "end_time", "23:59",
                "expiration_date", date(s.daysLeft), "base_days_freezing_count", 0, "days_freezing_count", 0, "devices_count", 3,
                "base_downloads_count", 0, "downloads_count", 0, "end_frozen_date", date(s.daysLeft), "user", u.pk, "coupon", 0,
                "related_tariff", s.tariff.get("id"), "serial_list", List.of(), "is_active", !s.frozen);
    }

    /** StreamsList for one video: two HLS qualities on this server. */
    List<Object> streams(String video) {
        return List.of(map("src", base() + "/media/" + video + "/master.m3u8", "type", "video/hls", "size", "master"),
                map("src", base() + "/media/" + video + "/720.m3u8", "type", "m3u8", "size", "720"),
                map("src", base() + "/media/" + video + "/1080.m3u8", "type", "m3u8", "size", "1080"));
    }

    // ---- lookups ----

    Data.Film film(int id) {
        return data.films.stream().filter(f -> f.id == id).findFirst().orElseThrow(() -> new Fail(404, "No such film"));
    }

    Data.Film film(String slug) {
        return data.films.stream().filter(f -> f.slug.equals(slug)).findFirst().orElseThrow(() -> new Fail(404, "No such film"));
    }

    List<Data.Film> films(List<Integer> ids) {
        return ids.stream().map(this::film).collect(toList());
    }

    List<Data.Film> watched(Data.User u) {
        return u.watching.stream().map(w -> film(w.film)).collect(toList());
    }

    Data.Watch watch(Data.Film f, Data.User u) {
        return u == null ? null : u.watching.stream().filter(w -> w.film == f.id).findFirst().orElse(null);
    }

    Stream<Data.Film> byCategory(String category) {
        return data.films.stream().filter(f -> !("film".equals(category) || "serial".equals(category)) || f.isFilm == "film".equals(category));
    }

    /** The people of a film by role, as person_role names them. */
    static Map<String, List<Integer>> roles(Data.Film f) {
        Map<String, List<Integer>> roles = new LinkedHashMap<>();
        roles.put("actor", f.actors);
        roles.put("director", f.directors);
        return roles;
    }

    /** Free, bought, or included in the user's subscription (which leaves premieres out). */
    boolean available(Data.Film f, Data.User u) {
        return f.free || u != null && (u.subscription != null && !u.subscription.frozen && !f.premiere || u.obtained.contains(f.id));
    }

    /** The film's rating: its listed rating counted as one vote with the users' votes. */
    String rating(Data.Film f) {
        DoubleStream votes = DoubleStream.concat(DoubleStream.of(Double.parseDouble(f.rating)),
                data.users.stream().filter(u -> u.ratings.containsKey(f.id)).mapToDouble(u -> u.ratings.get(f.id)));
        return String.format(Locale.ROOT, "%.1f", votes.average().orElse(0));
    }

    int likes(Data.Film f, boolean like) {
        return (int) data.reviews.stream().filter(r -> r.film == f.id && r.like == like).count();
    }

    /** GenresFilms / CountryFilms for those ids, in the data's order. */
    static List<Object> named(List<Data.Named> all, Set<Integer> ids) {
        return all.stream().filter(n -> ids.contains(n.id)).map(n -> map("description", "", "header", n.name, "name", n.name, "slug", n.slug,
                "id", n.id, "robot", null, "bottom_text", "")).collect(toList());
    }

    static List<String> names(List<Data.Named> all, List<Integer> ids) {
        return all.stream().filter(n -> ids.contains(n.id)).map(n -> n.name).collect(toList());
    }

    /** CollectionFilms of the collections that pass. */
    List<Object> collectionRefs(Predicate<Data.Collection> which) {
        return data.collections.stream().filter(which).map(k -> map("description", k.description, "header", k.label, "name", k.label,
                "slug", k.slug, "id", k.id, "robot", null, "bottom_text", "")).collect(toList());
    }

    static Set<Integer> ids(String list) {
        Set<Integer> ids = new HashSet<>();
        if (list != null) for (String s : list.split(",")) if (!s.isBlank()) ids.add(intOf(s));
        return ids;
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "Not a number: " + s);
        }
    }

    String base() {
        return "http://127.0.0.1:" + port();
    }

    /** A copy of o with its paths ("/...") made URLs on this server. */
    JsonObject onThisHost(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("/")) e.setValue(new JsonPrimitive(base() + e.getValue().getAsString())); });
        return copy;
    }

    String img(Data.Film f, String kind) {
        return base() + "/img/films/" + f.slug + "/" + kind + ".png";
    }

    String avatar(Data.User u) {
        return base() + "/img/users/" + u.pk + ".png";
    }

    static String date(int daysFromNow) {
        return LocalDateTime.now().plusDays(daysFromNow).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    // ---- helpers for endpoints ----

    /** The user of the token if the request carries one (a bad one gets 401), else null. */
    Data.User viewer(Call c) {
        return c.exchange.getRequestHeaders().getFirst("Authorization") == null ? null : user(c);
    }

    /** The user whose token the "Authorization: JWT <token>" header carries; else 401, which makes the app refresh it. */
    Data.User user(Call c) {
        String header = c.exchange.getRequestHeaders().getFirst("Authorization");
        Data.User user = header != null && header.startsWith("JWT ") ? sessions.get(header.substring(4)) : null;
        if (user == null) throw new Fail(401, "Authentication credentials were not provided or are invalid");
        return user;
    }

    /** One page of items as a NextPrevList, after the "page" (from 1) and "page_size" query parameters. */
    Object page(List<?> items, Call c) {
        int size = Math.max(1, c.intQuery("page_size", 20)), page = Math.max(1, c.intQuery("page", 1));
        int from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
        return map("count", items.size(),
                "next", to < items.size() ? c.urlWithPage(page + 1) : null,
                "previous", page > 1 ? c.urlWithPage(page - 1) : null,
                "results", items.subList(from, to));
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- routing ----

    interface Handler {
        Object handle(Call call);
    }

    /** An error answer: HTTP status and the envelope's error.code are both {@code status}. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object extra;

        Fail(int status, String message) {
            this(status, message, null);
        }

        Fail(int status, String message, Object extra) {
            super(message);
            this.status = status;
            this.extra = extra;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.handler = handler;
        }

        /** Path parameters if the path fits the pattern, else null. */
        Map<String, String> match(String path) {
            String[] actual = path.split("/", -1);
            if (actual.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), actual[i]);
                } else if (!parts[i].equals(actual[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Adds an endpoint; {name} segments of the path are path parameters. */
    void route(String method, String path, Handler handler) {
        if (path.startsWith("/")) {
            routes.add(new Route(method, path, handler));
            return;
        }
        routes.add(new Route(method, V4 + path, handler));
        // NetworkInterceptors.HostRewriteInterceptor sends these paths to v5.
        String full = V4 + path;
        if (full.contains("advertising_company/") || full.contains("auth/login/") || full.contains("auth/send-code/")) {
            routes.add(new Route(method, V5 + path, handler));
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final HttpExchange exchange;
        final Map<String, String> params;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;

        Call(HttpExchange exchange, Map<String, String> params) throws IOException {
            this.exchange = exchange;
            this.params = params;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            try {
                JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
                body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new Fail(400, "Malformed JSON body");
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String body(String name) {
            return string(body, name);
        }

        int intQuery(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String urlWithPage(int page) {
            Map<String, String> q = new LinkedHashMap<>(query);
            q.put("page", String.valueOf(page));
            StringBuilder sb = new StringBuilder("http://127.0.0.1:" + port() + exchange.getRequestURI().getRawPath());
            char sep = '?';
            for (Map.Entry<String, String> e : q.entrySet()) {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                sep = '&';
            }
            return sb.toString();
        }

        private String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** Answers every request in the app's envelope: {"success", "error": {"message", "code", "extra"}, "response"}. */
    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/apk/") && data.apks.stream().anyMatch(a -> path.equals(string(a, "file")))) {
            send(exchange, 200, "application/vnd.android.package-archive", APK);
            return;
        }
        if (path.endsWith(".png")) {
            send(exchange, 200, "image/png", png(path));
            return;
        }
        if (path.endsWith(".m3u8") || path.endsWith(".aac")) {
            boolean playlist = path.endsWith(".m3u8");
            send(exchange, 200, playlist ? "application/vnd.apple.mpegurl" : "audio/aac", playlist ? playlist(path) : SEGMENT);
            return;
        }
        int status = 200;
        Map<String, Object> envelope;
        try {
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = r.match(path);
                if (p == null) continue;
                pathKnown = true;
                if (r.method.equals(exchange.getRequestMethod())) {
                    found = r;
                    params = p;
                    break;
                }
            }
            if (found == null) throw pathKnown ? new Fail(405, "Method not allowed") : new Fail(404, "Not found");
            envelope = map("success", true, "error", null, "response", found.handler.handle(new Call(exchange, params)));
        } catch (Fail f) {
            status = f.status;
            envelope = map("success", false, "error", map("message", f.getMessage(), "code", f.status, "extra", f.extra), "response", null);
        } catch (RuntimeException e) {
            status = 500;
            envelope = map("success", false, "error", map("message", String.valueOf(e), "code", 500, "extra", null), "response", null);
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 16x9 PNG in a bright colour of its own for each path. */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.6f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The playlist of /media/{film slug}[/{season}-{episode}]/*.m3u8 or of an advert's source, as long as it. */
    private byte[] playlist(String path) {
        String[] parts = path.split("/");
        double seconds = data.advertising.stream().filter(a -> path.equals(string(a, "source"))).mapToDouble(a -> a.get("duration").getAsDouble())
                .findFirst().orElse(data.films.stream().filter(f -> f.slug.equals(parts[2])).mapToInt(f -> f.duration).findFirst().orElse(3600));
        return ("#EXTM3U\n#EXT-X-TARGETDURATION:5\n" + "#EXTINF:5.0,\nsegment.aac\n".repeat((int) Math.ceil(seconds / 5)) + "#EXT-X-ENDLIST\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Five seconds of silence as ADTS AAC (LC, 44.1 kHz, mono): 215 frames of 1024 samples, each a header and an empty raw data block. */
    private static byte[] silence() {
        byte[] block = {0x01, 0x40, 0x20, 0x07};
        int length = 7 + block.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 215; i++) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | length >> 11), (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1F), (byte) 0xFC}, 0, 7);
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }
}
