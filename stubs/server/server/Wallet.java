package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user's own state behind sign-in, tasks, coins, membership, support, fan circles and the shop
 * (SignArea, WalletArea, FanArea, ShopArea): days signed, tasks claimed, orders placed and
 * spending records, tickets, guards, goods exchanged, dresses and cards owned.
 */
public final class Wallet {

    /** The days (yyyy-MM-dd) the user signed in, and the reward videos watched a day. */
    public final Set<String> signDays = new HashSet<>();
    public final Map<String, Integer> signVideos = new HashMap<>();
    /** Make-up sign cards for books. */
    public int signCards;
    /** The day's tasks: "day:task" done, "day:type" claimed, the daily and continued task picked. */
    public final Set<String> tasksDone = new HashSet<>();
    public final Set<String> tasksClaimed = new HashSet<>();
    public final Map<String, Integer> dailyTask = new HashMap<>();
    public int continueTask = 5;
    /** Orders placed with a pay channel; only a paid one adds coins, and no pay stand-in pays. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Spending: rewards, guards, make-up signs, donations, answers bought, each with its time. */
    public final List<JsonObject> rewardLog = new ArrayList<>();
    public final List<JsonObject> guardLog = new ArrayList<>();
    /** Guards bought, by book: a book card asks for a number of them. */
    public final Map<String, Integer> guardsByBook = new HashMap<>();
    /** Monthly tickets to cast; whether the one free membership was claimed. */
    public int monthlyTickets;
    public boolean freeMemberTaken;
    /** Beans given and spent, newest first: type "1" given, "2" spent, with the beans and the time. */
    public final List<JsonObject> beanLog = new ArrayList<>();
    /** Goods exchanged for beans, and the shipping details given for them. */
    public final List<JsonObject> exchanged = new ArrayList<>();
    /** Merchandise ordered on the earlier version's book page, paid in coins. */
    public final List<JsonObject> productOrders = new ArrayList<>();
    /** The earlier version's coin spending on its book pages: rewards and diggers (OldWalletArea). */
    public final List<JsonObject> oldLog = new ArrayList<>();
    /** Avatar frames owned (id) and worn; book cards owned (id) and which book wears which card. */
    public final Set<String> dresses = new LinkedHashSet<>();
    public String currentDress;
    public final Set<String> cards = new LinkedHashSet<>();
    public final Map<String, String> bookCards = new HashMap<>();
    /** Event prizes won. */
    public final List<JsonObject> prizes = new ArrayList<>();
}
