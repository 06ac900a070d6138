package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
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
    List<User> users;

    static final class User {
        int pk;
        String uuid, username, email, phone, password;
        @SerializedName("first_name") String firstName;
        @SerializedName("last_name") String lastName;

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

    static Data load() throws IOException {
        InputStream in = Data.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) throw new IOException("missing classpath resource " + RESOURCE);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        }
    }
}
