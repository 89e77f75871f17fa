package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user or visitor account and its own state. Each area adds here the per-user state its
 * endpoints keep (shelf, history, bought chapters, sign-in days...).
 */
public final class User {

    public long id;
    public String name;
    public String avatar = "";
    public String phone = "";
    /** What the edit-profile screen sets (v1/user/set_user_info): contact mobile, QQ, prize address. */
    public String mobile = "";
    public String im = "";
    public String receiverName = "";
    public String receiverMobile = "";
    public String receiverAddress = "";
    /** The password of an account of the data file (data "accounts"); null for the others. */
    public String password;
    /** The uploaded avatar image, served at avatar. */
    public byte[] avatarImage;
    public boolean visitor;
    public long created;
    /** Bought coins. Only a test's own call adds them: the pay stand-ins answer unpaid. */
    public int coins;
    /** Beans earned by reading and tasks. */
    public int beans;
    public int isMember;
    public int memberType;
    public String memberEnd = "";
    public String authCode;
    public String deviceUuid;
    public String subChannel;
    public String subChannelType;

    /** Reading preference (v1/user/saveUserFeature); null until saved. */
    public String featureChannel;
    public String featureHobby;
    public String featureAge;

    public final List<Message> messages = new ArrayList<>();
    /** Seconds read per day, as the app dates its uploads, and the beans paid for them. */
    public final Map<String, Integer> readSeconds = new HashMap<>();
    public final Map<String, Integer> readBeans = new HashMap<>();
    /** The home pop-ups (data "app_dialogs") already shown to this user. */
    public final Set<Integer> shownDialogs = new HashSet<>();
    /** The reader's: chapters ("book:chapter") and whole books bought, books bought on as they come, seats of sealed chapters taken and chapters unsealed, reading progress a book. */
    public final Set<String> boughtChapters = new HashSet<>();
    public final Set<String> boughtBooks = new HashSet<>();
    public final Set<String> autoBuy = new HashSet<>();
    public final Map<String, Integer> sealSeats = new HashMap<>();
    public final Set<String> unsealedChapters = new HashSet<>();
    public final Map<String, Progress> readProgress = new LinkedHashMap<>();
    /** The bookshelf: book id -> when it was added (seconds), in the order added. */
    public final Map<String, Long> shelf = new LinkedHashMap<>();
    /** The days (yyyy-MM-dd) the user signed in to each book. */
    public final Map<String, Set<String>> bookSigns = new HashMap<>();
    /** The books recommended, as "day book". */
    public final Set<String> recommended = new HashSet<>();
    /** The earlier version's diggers (wa): those held, the books dug on each update, the day the free one was taken. */
    public int diggers;
    public final Set<String> autoDig = new HashSet<>();
    public String freeDiggerDay = "";
    /** A moderator: pins, deletes and mutes in every book's reviews and in the community. */
    public boolean manager;
    /** The reports the user sent, the users whose posts they chose not to see, muted in the community until when (seconds). */
    public final List<Map<String, String>> complaints = new ArrayList<>();
    public final Set<String> notLooked = new HashSet<>();
    public long communityBanUntil;
    /** Sign-in, tasks, orders, spending, fan circles and shop: see Wallet. */
    public final Wallet wallet = new Wallet();
    /** The guilds (GuildArea) by id: "join" for the chairman and members, "apply" while an application waits. */
    public final Map<String, String> guilds = new LinkedHashMap<>();
    /** The author centre's: the pen name (null until the user becomes an author), QQ, contact phone, and the works by id. */
    public String penName;
    public String authorQq;
    public String authorMobile;
    public final Map<String, Work> works = new LinkedHashMap<>();
    /** What v1/app/activationEvent reported for this user's install. */
    public Map<String, String> activation;

    /** The user as the app's UserBean reads it (user_info). */
    public JsonObject info() {
        JsonObject o = new JsonObject();
        o.addProperty("user", String.valueOf(id));
        o.addProperty("v_user", name);
        o.addProperty("avatar", avatar);
        o.addProperty("phone", phone);
        o.addProperty("mobile", mobile.isEmpty() ? phone : mobile);
        o.addProperty("im", im);
        o.addProperty("receiver_name", receiverName);
        o.addProperty("receiver_mobile", receiverMobile);
        o.addProperty("receiver_address", receiverAddress);
        o.addProperty("amount", String.valueOf(coins));
        o.addProperty("bean", String.valueOf(beans));
        o.addProperty("is_member", isMember);
        o.addProperty("member_type", memberType);
        o.addProperty("member_end_date", memberEnd);
        o.addProperty("is_show_receive_member_reminder", WalletArea.freeMemberOffered(this));
        o.addProperty("is_set_feature", featureChannel != null);
        o.addProperty("time", String.valueOf(created));
        return o;
    }

    /** Where a user stopped in a book, on which platform and when (seconds): the reading history. */
    public static final class Progress {
        public long chapter;
        public String platform;
        public long time;
    }
}
