package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Daily sign-in and welfare tasks (DailySignService, TaskService, LookService's ad task) and a
 * book's task centre with its make-up sign (BookTaskCenterService). Signing and tasks give beans;
 * coins are only spent here (a make-up sign), never given.
 */
final class SignArea implements StubServer.Area {

    /** Beans for a day's sign-in, for the 7th day in a row, for a reward video, for a task, for the 3-day task. */
    static final int SIGN_BEANS = 10;
    static final int WEEK_BEANS = 100;
    static final int VIDEO_BEANS = 10;
    static final int TASK_BEANS = 300;
    static final int CONTINUE_BEANS = 1000;
    static final int MAX_SIGN_VIDEOS = 3;
    /** Coins for a make-up sign of the daily calendar, and of a book's sign-in. */
    static final int SUPPLEMENT_COINS = 50;
    static final int BOOK_SUPPLEMENT_COINS = 200;
    /** The welfare tasks by id, as TaskFragment names them: 1 recommend, 2 sign a book, 3 share, 4 recharge, 5 review, 6 ad. */
    static final int TASK_RECOMMEND = 1, TASK_SIGN_BOOK = 2, TASK_CHARGE = 4, TASK_AD = 6;
    private static final int[] DAILY_TASKS = {1, 2, 3, 5};

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.get("v1/user/get_sign_info", req -> signInfo(store.requireUser(req)));
        r.get("v1/user/sign", req -> sign(store.requireUser(req)));
        r.get("v1/ad/signVideoAd", req -> videoAds("102681738"));
        r.get("v1/user/add_video_award", this::videoAward);
        r.get("v1/user/get_supplement_info", req -> supplementInfo());
        r.get("v1/user/pay_supplement", req -> supplement(store.requireUser(req), req.param("date"), true));
        r.get("v1/user/video_supplement", req -> supplement(store.requireUser(req), req.param("date"), false));
        r.get("v1/user/user_task_list_info", req -> tasks(store.requireUser(req)));
        r.post("v1/user/get_bean_by_task", req -> claim(store.requireUser(req), req.param("type", ""), req.intParam("task", 0)));
        r.post("v1/user/fresh_daily_task", req -> {
            User u = store.requireUser(req);
            return freshDaily(u, req.intParam("before_task", dailyTask(u)));
        });
        r.post("v1/user/fresh_continue_task", req -> freshContinue(store.requireUser(req)));
        r.post("v1/user/finish_ad_task", req -> done(store.requireUser(req), TASK_AD));
        r.post("v1/user/get_user_login_bean", req -> new JsonObject());
        r.get("v1/book/get_task_list", this::bookTasks);
        r.get("v1/book/retroactive_sign_info", this::bookSupplementInfo);
        r.post("v1/book/retroactive_sign", req -> bookSupplement(req, "card"));
        r.post("v1/book/retroactive_sign_by_kubi", req -> bookSupplement(req, "kubi"));
        r.post("v1/book/retroactive_sign_by_ad", req -> bookSupplement(req, "ad"));
        r.get("v1/ad/bookSignVideoAd", req -> videoAds("945806913"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonArray videoAds(String adId) {
        JsonObject ad = new JsonObject();
        ad.addProperty("ad_weight", 1);
        ad.addProperty("ad_type", "video");
        ad.addProperty("ad_platform", "mediation");
        ad.addProperty("ad_id", adId);
        JsonArray list = new JsonArray();
        list.add(ad);
        return list;
    }

    /** Records a spending of coins (a make-up sign, a reward, a donation...) in the user's log. */
    static void spend(User u, int coins, String what) {
        JsonObject o = new JsonObject();
        o.addProperty("v_book", what);
        o.addProperty("amount", String.valueOf(coins));
        o.addProperty("pay_time", String.valueOf(now())); // seconds, as the records screens read it
        u.wallet.rewardLog.add(0, o);
    }

    /** Takes the coins, or answers result 3 (not enough coins) and takes nothing. */
    static void pay(User u, int coins, String what) {
        if (u.coins < coins) {
            throw new StubServer.ApiError(3, "酷币不足，请先充值");
        }
        u.coins -= coins;
        spend(u, coins, what);
    }

    /** Gives beans (or takes them, when negative) and logs the change: the bean records. */
    static void beans(User u, int beans) {
        u.beans += beans;
        if (beans != 0) {
            JsonObject o = new JsonObject();
            o.addProperty("type", beans > 0 ? "1" : "2");
            o.addProperty("bean", String.valueOf(Math.abs(beans)));
            o.addProperty("create_at", WalletArea.time(now()));
            u.wallet.beanLog.add(0, o);
        }
    }

    /** Marks a welfare task done today (the others' areas call it when the user does the thing). */
    static JsonObject done(User u, int task) {
        u.wallet.tasksDone.add(today() + ":" + task);
        return new JsonObject();
    }

    // ---- the sign calendar

    private static int streak(Set<String> days, LocalDate from) {
        int n = 0;
        for (LocalDate d = from; days.contains(d.toString()); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    private static JsonObject month(User u, YearMonth ym) {
        JsonObject m = new JsonObject();
        JsonArray list = new JsonArray();
        int signed = 0;
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            boolean s = u.wallet.signDays.contains(ym.atDay(day).toString());
            signed += s ? 1 : 0;
            JsonObject d = new JsonObject();
            d.addProperty("day", day);
            d.addProperty("is_signed", s);
            list.add(d);
        }
        m.addProperty("month", ym.getMonthValue());
        m.addProperty("total_days", ym.lengthOfMonth());
        m.addProperty("sign_days", signed);
        m.add("list", list);
        return m;
    }

    private Object signInfo(User u) {
        LocalDate now = LocalDate.now();
        YearMonth ym = YearMonth.from(now);
        JsonObject day = new JsonObject();
        day.addProperty("current_day", now.getDayOfMonth());
        day.addProperty("current_month", now.getMonthValue());
        day.addProperty("current_week", now.getDayOfWeek().getValue());
        day.addProperty("is_signed", u.wallet.signDays.contains(now.toString()));
        day.addProperty("video_count", u.wallet.signVideos.getOrDefault(now.toString(), 0));
        day.addProperty("current_date", now.toString());
        JsonObject o = new JsonObject();
        o.add("last_month_sign_info", month(u, ym.minusMonths(1)));
        o.add("current_month_sign_info", month(u, ym));
        o.add("current_day_info", day);
        return o;
    }

    /** What was given, and what a reward video still gives today (0 once the day's videos are used up). */
    private static Map<String, String> award(User u, int beans) {
        Map<String, String> m = new HashMap<>();
        m.put("award_coin", "0");
        m.put("award_bean", String.valueOf(beans));
        m.put("can_get_award_coin", u.wallet.signVideos.getOrDefault(today(), 0) < MAX_SIGN_VIDEOS ? String.valueOf(VIDEO_BEANS) : "0");
        return m;
    }

    private Object sign(User u) {
        if (!u.wallet.signDays.add(today())) {
            throw new StubServer.ApiError(1, "今日已签到");
        }
        int days = streak(u.wallet.signDays, LocalDate.now());
        int beans = SIGN_BEANS + (days % 7 == 0 ? WEEK_BEANS : 0);
        beans(u, beans);
        Map<String, String> m = award(u, beans);
        m.put("continue_days", String.valueOf(days));
        return m;
    }

    /** A reward video's award, which the app asks for once the video says the reward arrived: three a day. */
    private Object videoAward(Request req) {
        User u = store.requireUser(req);
        int seen = u.wallet.signVideos.getOrDefault(today(), 0);
        if (!u.wallet.signDays.contains(today())) {
            throw new StubServer.ApiError(1, "请先签到");
        }
        if (seen >= MAX_SIGN_VIDEOS) {
            throw new StubServer.ApiError(1, "今日奖励已达上限");
        }
        u.wallet.signVideos.put(today(), seen + 1);
        beans(u, VIDEO_BEANS);
        return award(u, VIDEO_BEANS);
    }

    private Object supplementInfo() {
        JsonObject ad = new JsonObject();
        ad.addProperty("ad_platform", "mediation");
        ad.addProperty("ad_id", "945806913");
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_coin", SUPPLEMENT_COINS);
        JsonObject o = new JsonObject();
        o.addProperty("intro", "补签本月或上月漏签的一天：看一段视频，或用" + SUPPLEMENT_COINS + "酷币");
        o.add("ad_reminder", ad);
        o.add("pay_reminder", pay);
        return o;
    }

    /** Signs a missed day of this month or the last, for coins or after a reward video. */
    private Object supplement(User u, String date, boolean withCoins) {
        LocalDate d;
        try {
            d = LocalDate.parse(date);
        } catch (Exception e) {
            throw new StubServer.ApiError(1, "日期有误");
        }
        LocalDate now = LocalDate.now();
        if (!d.isBefore(now) || d.isBefore(YearMonth.from(now).minusMonths(1).atDay(1))) {
            throw new StubServer.ApiError(1, "这一天不能补签");
        }
        if (u.wallet.signDays.contains(date)) {
            throw new StubServer.ApiError(1, "这一天已签到");
        }
        if (withCoins) {
            pay(u, SUPPLEMENT_COINS, "补签 " + date);
        }
        u.wallet.signDays.add(date);
        return new JsonObject();
    }

    // ---- the welfare tasks

    private static JsonObject task(User u, int id, String type, String day) {
        JsonObject t = new JsonObject();
        t.addProperty("task_id", id);
        boolean finished = u.wallet.tasksDone.contains(day + ":" + id)
                || id == TASK_SIGN_BOOK && u.bookSigns.values().stream().anyMatch(s -> s.contains(day))
                || id == TASK_RECOMMEND && u.recommended.stream().anyMatch(s -> s.startsWith(day + " "));
        t.addProperty("finished", finished ? 1 : 0);
        t.addProperty("collected", u.wallet.tasksClaimed.contains(day + ":" + type) ? 1 : 0);
        t.addProperty("description", id == TASK_CHARGE ? "奖励" + TASK_BEANS + "豆" : "");
        t.addProperty("date", day);
        return t;
    }

    private static int dailyTask(User u) {
        return u.wallet.dailyTask.computeIfAbsent(today(), k -> DAILY_TASKS[0]);
    }

    static JsonObject tasks(User u) {
        JsonObject o = new JsonObject();
        o.add("ad_task", task(u, TASK_AD, "ad_task", today()));
        o.add("daily_task", task(u, dailyTask(u), "daily", today()));
        o.add("charge_task", task(u, TASK_CHARGE, "charge", today()));
        JsonObject cont = new JsonObject();
        LocalDate first = LocalDate.now().minusDays(Math.min(2, streakOf(u)));
        for (int i = 0; i < 3; i++) {
            cont.add(String.valueOf(i), task(u, u.wallet.continueTask, "continue", first.plusDays(i).toString()));
        }
        cont.addProperty("collected", u.wallet.tasksClaimed.contains(today() + ":continue") ? 1 : 0);
        o.add("continue_task", cont);
        return o;
    }

    /** Days before today in a row on which the continued task was done. */
    private static int streakOf(User u) {
        int n = 0;
        for (LocalDate d = LocalDate.now().minusDays(1);
             u.wallet.tasksDone.contains(d + ":" + u.wallet.continueTask); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    /** Claims a finished task's beans once; the 3-day task only on its third day. */
    static Object claim(User u, String type, int id) {
        JsonObject t = task(u, id, type, today());
        boolean continued = "continue".equals(type);
        if (t.get("finished").getAsInt() == 0 || continued && streakOf(u) < 2) {
            throw new StubServer.ApiError(1, "任务未完成");
        }
        if (!u.wallet.tasksClaimed.add(today() + ":" + type)) {
            throw new StubServer.ApiError(1, "奖励已领取");
        }
        beans(u, continued ? CONTINUE_BEANS : TASK_BEANS);
        return new JsonObject();
    }

    /** Swaps the day's task for the one after the task before. */
    static Object freshDaily(User u, int before) {
        int next = DAILY_TASKS[0];
        for (int i = 0; i < DAILY_TASKS.length; i++) {
            if (DAILY_TASKS[i] == before) {
                next = DAILY_TASKS[(i + 1) % DAILY_TASKS.length];
            }
        }
        u.wallet.dailyTask.put(today(), next);
        return task(u, next, "daily", today());
    }

    static Object freshContinue(User u) {
        u.wallet.continueTask = u.wallet.continueTask == DAILY_TASKS[0] ? DAILY_TASKS[1] : DAILY_TASKS[0];
        return new JsonObject();
    }

    // ---- a book's task centre and make-up sign

    private static JsonObject bookTask(String name, int task, int count, int done, String intro) {
        JsonObject t = new JsonObject();
        t.addProperty("icon", "");
        t.addProperty("name", name);
        t.addProperty("task", task);
        t.addProperty("task_count", count);
        t.addProperty("finished_count", Math.min(done, count));
        t.addProperty("is_finished", done >= count);
        t.addProperty("intro", intro);
        return t;
    }

    private Object bookTasks(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        Set<String> signs = u.bookSigns.getOrDefault(b.book, Set.of());
        boolean signed = signs.contains(today());
        boolean recommended = u.recommended.contains(today() + " " + b.book);
        JsonArray list = new JsonArray();
        list.add(bookTask("签到", 1, 1, signed ? 1 : 0, "活跃度+10"));
        list.add(bookTask("推荐", 2, 1, recommended ? 1 : 0, "活跃度+10"));
        JsonArray first = new JsonArray();
        first.add(bookTask("加入书架", 3, 1, u.shelf.containsKey(b.book) ? 1 : 0, "活跃度+20"));
        int daily = (signed ? 10 : 0) + (recommended ? 10 : 0);
        int total = signs.size() * 10 + (u.shelf.containsKey(b.book) ? 20 : 0);
        JsonObject o = new JsonObject();
        o.add("task_list", list);
        o.add("first_task_list", first);
        o.addProperty("daily_activity", String.valueOf(daily));
        o.addProperty("activity_level", Math.min(10, 1 + total / 100));
        o.addProperty("progress_activity", total % 100);
        o.addProperty("continue_sign_days", String.valueOf(streak(signs, LocalDate.now())));
        o.addProperty("user", String.valueOf(u.id));
        o.addProperty("v_user", u.name);
        o.addProperty("user_avatar", u.avatar);
        return o;
    }

    /** The book's missed days of the last seven, newest first. */
    private static LocalDate missed(Set<String> signs) {
        for (int i = 1; i <= 7; i++) {
            LocalDate d = LocalDate.now().minusDays(i);
            if (!signs.contains(d.toString())) {
                return d;
            }
        }
        return null;
    }

    private Object bookSupplementInfo(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        Set<String> signs = u.bookSigns.getOrDefault(b.book, Set.of());
        int unsigned = 0;
        for (int i = 1; i <= 7; i++) {
            unsigned += signs.contains(LocalDate.now().minusDays(i).toString()) ? 0 : 1;
        }
        JsonObject un = new JsonObject();
        un.addProperty("unsigned", String.valueOf(unsigned));
        JsonObject o = new JsonObject();
        o.addProperty("days", "7");
        o.addProperty("sign_count", String.valueOf(u.wallet.signCards));
        o.add("unsigned", un);
        return o;
    }

    /** Signs the book's latest missed day with a card, coins or after a reward video. */
    private Object bookSupplement(Request req, String how) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        Set<String> signs = u.bookSigns.computeIfAbsent(b.book, k -> new HashSet<>());
        LocalDate d = missed(signs);
        if (d == null) {
            throw new StubServer.ApiError(1, "最近没有漏签");
        }
        if ("card".equals(how)) {
            if (u.wallet.signCards <= 0) {
                throw new StubServer.ApiError(1, "没有补签卡");
            }
            u.wallet.signCards--;
        } else if ("kubi".equals(how)) {
            pay(u, BOOK_SUPPLEMENT_COINS, b.v_book + " 补签");
        }
        signs.add(d.toString());
        return new JsonObject();
    }
}
