package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The start's endpoints: config, ad config, splash, visitor sign-in, reading preference, and the
 * home screen's update check (and the update's download), pop-ups, activation, unread counts and read-time upload
 * (LaunchService, LoginService.visitorNew, ReadPreferenceService, IndexMainService,
 * ExitAppDialogService).
 */
final class StartArea implements StubServer.Area {

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.get("v1/app/global_config/android", req -> store.section("config"));
        r.get("v1/home/getAdConfig", this::adConfig);
        r.get("v1/app/get_splash_list_202008", this::splash);
        r.get("v1/ad/splashAd", this::splash);
        r.get("v1/ad/screenVideoAd", req -> ads(req, "screen_video"));
        r.get("v1/ad/newInsertAd", req -> ads(req, "insert"));
        r.get("v1/ad/homeExitAd", req -> ads(req, "home_exit"));
        r.post("v1/login/visitorNew", this::visitorNew);
        r.get("v1/user/getAllUserFeatureParams", req -> featureParams());
        r.get("v1/user/getUserFeature", this::userFeature);
        r.post("v1/user/saveUserFeature", this::saveUserFeature);
        r.get("v1/home/get_version", req -> store.section("version"));
        // no build of a newer version can be had: its download is a placeholder package of zeros, 2 MB
        r.get("download/{file}", req -> new StubServer.Raw("application/vnd.android.package-archive", new byte[2 << 20]));
        r.get("v1/app/get_app_dialog", this::appDialog);
        r.post("v1/app/activationEvent", this::activationEvent);
        r.post("v1/message/get_total_unread_message_count",
                req -> store.requireUser(req).messages.stream().filter(m -> !m.read).count());
        r.get("v1/message/get_newest_official",
                req -> store.officialMessages.stream().mapToLong(m -> m.time).max().orElse(0));
        r.get("v1/book/saveUserReadTimeV3", this::saveReadTime);
    }

    private static boolean isMember(User u) {
        return u != null && u.isMember == 1;
    }

    /** Members see no ads: the master switch is off for them. */
    private Object adConfig(Request req) {
        JsonObject c = store.section("ad_config");
        if (isMember(store.user(req))) {
            c.addProperty("is_show_ad", false);
        }
        return c;
    }

    private JsonArray ads(Request req, String slot) {
        JsonObject all = store.section("ads");
        return isMember(store.user(req)) || !all.has(slot) ? new JsonArray() : all.getAsJsonArray(slot);
    }

    /** The splash (type, image, link) and its ad slots; a member gets the image alone. */
    private Object splash(Request req) {
        JsonObject s = store.section("splash");
        s.add("list", ads(req, "splash"));
        if (isMember(store.user(req)) && "only_ad".equals(s.get("type").getAsString())) {
            s.addProperty("type", s.has("splash") ? "only_splash" : "none");
        }
        return s;
    }

    /** One visitor account a device (device-uuid header), with the channel it came from. */
    private Object visitorNew(Request req) {
        User u = store.visitor(req.deviceUuid(), req.param("sub_channel", ""), req.param("sub_channel_type", ""));
        JsonObject body = new JsonObject();
        body.addProperty("auth_code", u.authCode);
        body.add("user_info", u.info());
        return body;
    }

    /** Ages and channels from the data file; the hobbies are the categories' names, by channel. */
    private JsonObject featureParams() {
        JsonObject p = store.section("feature_params");
        JsonArray all = new JsonArray();
        JsonArray male = new JsonArray();
        JsonArray female = new JsonArray();
        for (Book.Category c : store.categories) {
            all.add(c.name);
            (c.channel == 2 ? female : male).add(c.name);
        }
        p.add("hobby", all);
        p.add("male_hobby", male);
        p.add("female_hobby", female);
        return p;
    }

    private Object userFeature(Request req) {
        User u = store.requireUser(req);
        JsonObject f = new JsonObject();
        f.addProperty("age", u.featureAge);
        f.addProperty("channel", u.featureChannel);
        f.addProperty("hobby", u.featureHobby);
        return f;
    }

    /** Stores the fields sent (the change screen sends no age) and marks the preference set. */
    private Object saveUserFeature(Request req) {
        User u = store.requireUser(req);
        String channel = req.param("channel");
        if (channel != null && !List.of("1", "2", "3", "").contains(channel)) {
            throw new StubServer.ApiError(1, "频道错误");
        }
        u.featureChannel = channel != null ? channel : u.featureChannel == null ? "" : u.featureChannel;
        u.featureHobby = req.param("hobby", u.featureHobby == null ? "" : u.featureHobby);
        u.featureAge = req.param("age", u.featureAge);
        return featureParams();
    }

    /** The next pop-up this user hasn't been shown; an empty list when none is left. */
    private Object appDialog(Request req) {
        User u = store.user(req);
        if (u != null && store.data.has("app_dialogs")) {
            for (JsonElement e : store.data.getAsJsonArray("app_dialogs")) {
                JsonObject d = e.getAsJsonObject();
                if (u.shownDialogs.add(d.get("id").getAsInt())) {
                    return d;
                }
            }
        }
        return new JsonArray();
    }

    /** Records the install's identifiers once; answers with the channel the visitor came from. */
    private Object activationEvent(Request req) {
        User u = store.requireUser(req);
        if (u.activation == null) {
            u.activation = req.params();
        }
        JsonObject body = new JsonObject();
        body.addProperty("channel", u.subChannel == null ? "" : u.subChannel);
        body.addProperty("book_id", "");
        body.addProperty("chapter_id", "");
        return body;
    }

    /**
     * Adds the uploaded seconds to the user's days (data_list: the URL-encoded JSON of
     * ReadTimeUploadBean, crc: its String.hashCode) and pays the beans of each reading stage
     * (data "read_stages") the latest day has reached.
     */
    private Object saveReadTime(Request req) {
        User u = store.requireUser(req);
        String encoded = req.param("data_list", "");
        if (!String.valueOf(encoded.hashCode()).equals(req.param("crc"))) {
            throw new StubServer.ApiError(1, "数据校验失败");
        }
        List<Map<String, Object>> items = StubServer.GSON.fromJson(Request.decode(encoded),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        String day = null;
        for (Map<String, Object> item : items) {
            String date = String.valueOf(item.get("date"));
            int seconds = ((Number) item.get("seconds")).intValue();
            u.readSeconds.merge(date, Math.max(seconds, 0), Integer::sum);
            day = day == null || date.compareTo(day) > 0 ? date : day;
        }
        int seconds = day == null ? 0 : u.readSeconds.get(day);
        int earned = 0;
        int level = 0;
        JsonObject next = null;
        List<JsonObject> stages = new ArrayList<>();
        store.data.getAsJsonArray("read_stages").forEach(e -> stages.add(e.getAsJsonObject()));
        for (JsonObject s : stages) {
            if (seconds >= s.get("minutes").getAsInt() * 60) {
                earned += s.get("beans").getAsInt();
                level++;
            } else if (next == null) {
                next = s;
            }
        }
        if (day != null) {
            SignArea.beans(u, earned - u.readBeans.getOrDefault(day, 0));
            u.readBeans.put(day, earned);
        }
        JsonObject body = new JsonObject();
        body.addProperty("obtained_beans", earned);
        body.addProperty("next_stage_time", next == null ? 0 : (next.get("minutes").getAsInt() * 60 - seconds + 59) / 60);
        body.addProperty("next_stage_beans", next == null ? "0" : next.get("beans").getAsString());
        body.addProperty("level", level);
        return body;
    }
}
