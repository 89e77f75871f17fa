package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state, in memory: what stubs/server/data.json holds at the start (config
 * sections, categories, books with their chapters and authors' accounts, official messages) and what the app posts
 * after (users and visitor accounts, their sessions and their own state in User).
 */
public final class Store {

    public final String baseUrl;
    /** The data file as read, "{base}" replaced by baseUrl: the sections the endpoints hand on. */
    public final JsonObject data;
    public final List<Book.Category> categories;
    public final Map<String, Book> books = new LinkedHashMap<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final List<Message> officialMessages;
    /** The last SMS code sent to each phone (AccountArea), as the user reads it off the SMS. */
    public final Map<String, String> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** Images the app uploaded with reviews and posts, served at img/upload/{name}. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The books' fan circles (FanArea) by id, which the book pages show. */
    final Map<String, FanArea.Group> fanGroups = new LinkedHashMap<>();
    /** The books' guilds (GuildArea) by id, whose count the book pages show. */
    final Map<String, GuildArea.Guild> guilds = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, User> visitorsByDevice = new HashMap<>();
    private long lastId = 100000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        String text = Files.readString(dataFile(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        data = JsonParser.parseString(text).getAsJsonObject();
        categories = read("categories", new TypeToken<List<Book.Category>>() { });
        for (Book b : read("books", new TypeToken<List<Book>>() { })) {
            books.put(b.book, b);
            User a = users.values().stream().filter(u -> b.v_author.equals(u.penName)).findFirst().orElseGet(() -> newUser(b.v_author));
            a.penName = b.v_author;
            b.author = String.valueOf(a.id);
        }
        officialMessages = new ArrayList<>(read("official_messages", new TypeToken<List<Message>>() { }));
    }

    /** stubs/server/data.json, from the working directory (Maven's basedir) or from the build's. */
    private static Path dataFile() {
        Path here = Paths.get("stubs/server/data.json");
        if (Files.exists(here)) {
            return here;
        }
        try {
            Path classes = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return classes.resolve("../../stubs/server/data.json").normalize();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> T read(String section, TypeToken<T> type) {
        JsonElement e = data.has(section) ? data.get(section) : new JsonArray();
        return StubServer.GSON.fromJson(e, type.getType());
    }

    /** A section of the data file, e.g. "config"; an empty object if the file lacks it. */
    public JsonObject section(String name) {
        return data.has(name) ? data.getAsJsonObject(name).deepCopy() : new JsonObject();
    }

    /** A new id for a user, comment, message...: above every id the data file uses. */
    public long newId() {
        return ++lastId;
    }

    /** The signed-in user of the request (auth-code header or auth_code field), or null. */
    public User user(Request req) {
        return session(req.authCode());
    }

    /** The user whose session the auth code is, or null. */
    public User session(String code) {
        return code == null ? null : sessions.get(code);
    }

    /** Deletes the account and its session (v1/login/destroyed). */
    public void remove(User u) {
        users.remove(u.id);
        if (u.authCode != null) {
            sessions.remove(u.authCode);
        }
    }

    public User requireUser(Request req) {
        User u = user(req);
        if (u == null) {
            throw new StubServer.ApiError(1, "请先登录");
        }
        return u;
    }

    /** A new account under this name, kept with the others. */
    public User newUser(String name) {
        User u = new User();
        u.id = newId();
        u.name = name;
        users.put(u.id, u);
        return u;
    }

    /** Opens a session for the user: a new auth code, the old one no longer valid. */
    public String signIn(User u) {
        if (u.authCode != null) {
            sessions.remove(u.authCode);
        }
        u.authCode = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.authCode, u);
        return u.authCode;
    }

    /** The device's visitor account, made on its first visit; a device without an id gets a new one. */
    public User visitor(String deviceUuid, String subChannel, String subChannelType) {
        User u = deviceUuid == null || deviceUuid.isEmpty() ? null : visitorsByDevice.get(deviceUuid);
        if (u == null) {
            u = newUser(null);
            u.visitor = true;
            u.name = "游客" + u.id;
            u.deviceUuid = deviceUuid;
            u.subChannel = subChannel;
            u.subChannelType = subChannelType;
            u.created = System.currentTimeMillis() / 1000;
            if (deviceUuid != null && !deviceUuid.isEmpty()) {
                visitorsByDevice.put(deviceUuid, u);
            }
        }
        if (u.authCode == null) {
            signIn(u);
        }
        return u;
    }

    public Book book(String id) {
        Book b = id == null ? null : books.get(id);
        if (b == null) {
            throw new StubServer.ApiError(1, "书籍不存在");
        }
        return b;
    }
}
