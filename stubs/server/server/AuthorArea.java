package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * The author centre's endpoints (AuthorService, WorkService, ChapterManageService,
 * StoryChapterEditService, WorkNoticeService): becoming an author (pen name and the SMS code of
 * v1/login/sendCode), the author's works, their chapters and a chat story's roles, kept in User.
 * Nobody reviews here: a work published, a chapter released, a cover uploaded are public at once;
 * a chapter set to a time is released when that time comes.
 */
final class AuthorArea implements StubServer.Area {

    private static final DateTimeFormatter TIMING = DateTimeFormatter.ofPattern("y-M-d H");
    /** The work types WorkCreateActivity offers (id and name), as WorkClassDialog and ChapterManageActivity read them. */
    private static final String[][] TYPES = {{"1", "长篇小说"}, {"5", "短篇小说"}, {"3", "对话小说"}};

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.post("v1/user/is_author", req -> store.requireUser(req).penName != null);
        r.post("v1/user/create_author", req -> becomeAuthor(req, null));
        r.post("v1/manage/create_author_info_new", req -> becomeAuthor(req, req.param("code", "")));
        r.get("v1/manage/get_last_zhengwen", req -> author(req).works.isEmpty() ? "0" : "1");
        r.get("v1/manage/get_book_types", req -> types());
        r.get("v1/manage/get_book_classes", req -> classes());
        r.get("v1/manage/get_my_books", this::myWorks);
        r.post("v1/manage/create_book", this::create);
        r.post("v1/manage/get_book_info", req -> detail(work(req, "book")));
        r.post("v1/manage/update_book_info", this::update);
        r.post("v1/manage/delete_book", req -> author(req).works.remove(work(req, "book").book) != null);
        r.post("manage/set_book_finish", req -> setFinished(work(req, "book"), 1));
        r.post("manage/cancel_book_finish", req -> setFinished(work(req, "book"), 0));
        r.post("v1/manage/public_book", req -> publish(work(req, "book")));
        r.post("v1/manage/get_book_sign_status", req -> signStatus(work(req, "book")));
        r.post("v1/manage/apply_book_sign", req -> applySign(work(req, "book"), null));
        r.post("v1/manage/sign_book", req -> applySign(work(req, "book"), req.param("inviter", "")));
        r.post("v1/manage/upload_book_cover", this::uploadCover);
        r.post("v1/manage/apply_book_cover", this::applyCover);
        r.post("v1/manage/cancel_apply_cover", this::cancelCover);
        r.post("v1/manage/get_chapter_list", this::chapters);
        r.post("v1/manage/move_chapter", this::move);
        r.post("v1/manage/delete_chapter", req -> work(req, "book").chapters.remove(chapter(req)));
        r.post("v1/manage/get_chapter_info", this::chapterInfo);
        r.post("v1/app/get_chapter_size", req -> size(req.param("content", "")));
        r.post("v1/manage/save_chapter", this::save);
        r.get("v1/manage/get_book_roles", req -> work(req, "book_id").roles);
        r.post("v1/manage/add_book_role", req -> saveRole(req, false));
        r.post("v1/manage/edit_book_role", req -> saveRole(req, true));
        r.post("v1/manage/del_book_role", req -> work(req, "book_id").roles.removeIf(x -> x.id == req.longParam("role_id", -1)));
        r.post("v1/manage/get_dialog_preview_content", this::preview);
        r.get("v1/manage/get_newest_notice", req -> notices().stream().max(Comparator.comparingLong(n -> n.get("create_at").getAsLong()))
                .orElseThrow(() -> new StubServer.ApiError(1, "暂无公告")));
        r.get("v1/manage/get_all_notices", req -> notices());
        r.get("v1/manage/get_notice_detail", req -> notices().stream().filter(n -> n.get("notice_id").getAsString().equals(req.param("notice_id")))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(1, "公告不存在")));
    }

    // ---- becoming an author

    /** Pen name, QQ and phone are required; the new form also needs the code sent to that phone. */
    private Object becomeAuthor(Request req, String code) {
        User u = store.requireUser(req);
        String penName = req.param("penname", "");
        String mobile = req.param("mobile", "");
        if (penName.isEmpty() || mobile.isEmpty() || req.param("qq", "").isEmpty()) {
            throw new StubServer.ApiError(1, "信息填写不完整");
        }
        if (code != null) {
            String sent = store.smsCodes.get(mobile);
            if (sent == null || !sent.equals(code)) {
                throw new StubServer.ApiError(1, "验证码错误");
            }
            store.smsCodes.remove(mobile);
        }
        u.penName = penName;
        u.authorQq = req.param("qq");
        u.authorMobile = mobile;
        return true;
    }

    private User author(Request req) {
        User u = store.requireUser(req);
        if (u.penName == null) {
            throw new StubServer.ApiError(1, "请先成为作者");
        }
        return u;
    }

    private Work work(Request req, String field) {
        Work w = author(req).works.get(req.param(field));
        if (w == null) {
            throw new StubServer.ApiError(1, "作品不存在");
        }
        return w;
    }

    // ---- works

    private static JsonArray types() {
        JsonArray a = new JsonArray();
        for (String[] t : TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("name", t[1]);
            a.add(o);
        }
        return a;
    }

    private static String typeName(int id) {
        for (String[] t : TYPES) {
            if (t[0].equals(String.valueOf(id))) {
                return t[1];
            }
        }
        throw new StubServer.ApiError(1, "请选择作品类型");
    }

    private Object classes() {
        JsonArray a = new JsonArray();
        store.categories.forEach(c -> a.add(c.name));
        return a;
    }

    /** WorkBean: status "5" finished, "4" public (serialising), "1" not yet public; the author's books among them. */
    private Object myWorks(Request req) {
        JsonArray a = new JsonArray();
        for (Work w : OldUserArea.works(store, author(req)).values()) {
            JsonObject o = new JsonObject();
            o.addProperty("book", w.book);
            o.addProperty("v_book", w.v_book);
            o.addProperty("img_url", w.cover_url);
            o.addProperty("book_type", w.book_type);
            o.addProperty("fullflag", w.fullflag);
            o.addProperty("status", w.fullflag == 1 ? "5" : w.is_public ? "4" : "1");
            a.add(o);
        }
        return a;
    }

    private Object create(Request req) {
        User u = author(req);
        String name = req.param("v_book", "");
        if (name.isEmpty()) {
            throw new StubServer.ApiError(1, "作品名不能为空");
        }
        Work w = new Work();
        w.book_type = req.intParam("book_type", 0);
        w.typeTag = typeName(w.book_type);
        w.book = String.valueOf(store.newId());
        w.v_book = name;
        w.cover_url = store.baseUrl + "img/cover/work" + w.book + ".png";
        w.inviter = req.param("inviter", "");
        w.zhengwen = req.intParam("zhengwen", 0);
        edit(w, req);
        u.works.put(w.book, w);
        return w.book;
    }

    private static void edit(Work w, Request req) {
        w.v_book = req.param("v_book", w.v_book);
        w.class_a = req.param("class_a", "");
        w.category = req.param("category", "");
        w.mainCharacter = req.param("vip_roles", "");
        w.plot = req.param("plot", "");
        w.role = req.param("role", "");
        w.intro = req.param("intro", "");
        w.tags = req.param("tags", "");
    }

    private Object update(Request req) {
        Work w = work(req, "book");
        if (w.is_public && !w.v_book.equals(req.param("v_book", w.v_book))) {
            throw new StubServer.ApiError(1, "公开作品不能改名");
        }
        edit(w, req);
        return true;
    }

    private static JsonObject detail(Work w) {
        JsonObject o = StubServer.GSON.toJsonTree(w).getAsJsonObject();
        o.remove("chapters");
        o.remove("roles");
        o.addProperty("is_finish", w.fullflag == 1);
        o.addProperty("is_sign", false);
        o.addProperty("is_public_approving", false);
        return o;
    }

    private static Object setFinished(Work w, int fullflag) {
        w.fullflag = fullflag;
        return true;
    }

    /** A work goes public once it has a released chapter. */
    private static Object publish(Work w) {
        if (w.chapters.stream().noneMatch(c -> c.release > 0 && c.release <= ReviewArea.now())) {
            throw new StubServer.ApiError(1, "请先发布章节");
        }
        w.is_public = true;
        return true;
    }

    /** 1 = may apply (public), 2 = applied; 0 while the work isn't public. */
    private static int signStatus(Work w) {
        return w.sign_status != 0 ? w.sign_status : w.is_public ? 1 : 0;
    }

    private static Object applySign(Work w, String inviter) {
        if (signStatus(w) != 1) {
            throw new StubServer.ApiError(1, w.is_public ? "已申请签约" : "作品公开后才能申请签约");
        }
        w.sign_status = 2;
        if (inviter != null) {
            w.inviter = inviter;
        }
        return true;
    }

    private String saveImage(Multipart m) {
        return m.saveUpload(store, ".png");
    }

    private Object uploadCover(Request req) {
        Multipart m = new Multipart(req);
        Work w = author(req).works.get(m.field("book"));
        String url = w == null ? null : saveImage(m);
        if (url == null) {
            throw new StubServer.ApiError(1, "上传失败");
        }
        w.cover_url = url;
        return true;
    }

    private Object applyCover(Request req) {
        Multipart m = new Multipart(req);
        Work w = author(req).works.get(m.field("book_id"));
        if (w == null || w.apply_cover_status != 1) {
            throw new StubServer.ApiError(1, "不能申请封面");
        }
        w.apply_cover_status = 2;
        w.apply_order_id = (int) store.newId();
        return true;
    }

    private Object cancelCover(Request req) {
        int id = req.intParam("approval_id", -1);
        Work w = author(req).works.values().stream().filter(x -> x.apply_order_id == id && x.apply_cover_status == 2)
                .findFirst().orElseThrow(() -> new StubServer.ApiError(1, "申请不存在"));
        w.apply_cover_status = 1;
        return true;
    }

    // ---- chapters

    private static String status(Work.Chapter c) {
        return c.release == 0 ? "未发布" : c.release > ReviewArea.now() ? "定时发布" : "已通过";
    }

    private static JsonObject chapterBean(Work.Chapter c, boolean withText) {
        JsonObject o = new JsonObject();
        o.addProperty("chapter", c.chapter);
        o.addProperty("v_chapter", c.v_chapter);
        o.addProperty("status", status(c));
        o.addProperty("is_vip", false);
        o.addProperty("chapter_time", WalletArea.time(c.time));
        if (withText) {
            o.addProperty("content", c.content);
            o.addProperty("ps", c.ps);
            o.addProperty("link", c.link);
        }
        return o;
    }

    private Work.Chapter chapter(Request req) {
        String id = req.param("chapter", "");
        return work(req, "book").chapters.stream().filter(c -> String.valueOf(c.chapter).equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(1, "章节不存在"));
    }

    /** A page of the chapters, "asc" in their order or "desc" reversed; public_size counts the released ones' words. */
    private Object chapters(Request req) {
        List<Work.Chapter> all = new java.util.ArrayList<>(work(req, "book").chapters);
        if ("desc".equals(req.param("sort"))) {
            java.util.Collections.reverse(all);
        }
        int size = Math.max(1, req.intParam("page_size", 100));
        int from = Math.max(0, req.intParam("page", 1) - 1) * size;
        JsonArray catalog = new JsonArray();
        all.stream().skip(from).limit(size).forEach(c -> catalog.add(chapterBean(c, false)));
        JsonObject o = new JsonObject();
        o.addProperty("public_size", String.valueOf(all.stream().filter(c -> "已通过".equals(status(c))).mapToInt(c -> words(c.content)).sum()));
        o.add("catalog", catalog);
        return o;
    }

    /** Puts the chapter right after after_chapter. */
    private Object move(Request req) {
        Work w = work(req, "book");
        Work.Chapter c = chapter(req);
        int after = req.intParam("after_chapter", -1);
        Work.Chapter target = w.chapters.stream().filter(x -> x.chapter == after).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(1, "章节不存在"));
        w.chapters.remove(c);
        w.chapters.add(w.chapters.indexOf(target) + 1, c);
        return true;
    }

    private Object chapterInfo(Request req) {
        Work.Chapter c = chapter(req);
        JsonObject o = new JsonObject();
        o.add("chapter_content", chapterBean(c, true));
        String[] timing = c.timing.split(" ");
        o.addProperty("start_date", timing[0]);
        o.addProperty("hour", timing.length > 1 ? timing[1] : "");
        o.addProperty("is_timing", !c.timing.isEmpty());
        return o;
    }

    /** A chapter's words: its characters less the white space (the editor indents each paragraph with full-width spaces). */
    private static int words(String content) {
        return content.replaceAll("[\\s\\u3000]", "").length();
    }

    /** The word count rides in the header's status, as ChapterManageModel reads it. */
    private static StubServer.Raw size(String content) {
        JsonObject env = StubServer.envelope(0, "", null);
        env.getAsJsonObject("header").addProperty("status", words(content));
        return new StubServer.Raw("application/json; charset=utf-8",
                StubServer.GSON.toJson(env).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** op_type 0 keeps a draft, 1 releases (at timing "y-M-d H" when given); chapter 0 is a new one. */
    private Object save(Request req) {
        Work w = work(req, "book");
        String title = req.param("v_chapter", "");
        String content = req.param("content", "");
        if (title.isEmpty() || content.trim().isEmpty()) {
            throw new StubServer.ApiError(1, "章节标题和内容不能为空");
        }
        Work.Chapter c;
        if ("0".equals(req.param("chapter", "0"))) {
            c = new Work.Chapter();
            c.chapter = (int) store.newId();
            w.chapters.add(c);
        } else {
            c = chapter(req);
        }
        c.v_chapter = title;
        c.content = content;
        c.ps = req.param("ps", "");
        c.link = req.param("link", "");
        c.timing = req.param("timing", "");
        c.time = ReviewArea.now();
        if ("1".equals(req.param("op_type"))) {
            c.release = c.timing.isEmpty() ? c.time
                    : LocalDateTime.parse(c.timing, TIMING).atZone(ZoneId.systemDefault()).toEpochSecond();
        } else if (c.release > c.time) {
            c.release = 0;
        }
        return true;
    }

    // ---- a chat story's roles and lines

    private Object saveRole(Request req, boolean edit) {
        Multipart m = new Multipart(req);
        Work w = author(req).works.get(m.field("book_id"));
        String name = m.field("role_name");
        if (w == null || name == null || name.isEmpty()) {
            throw new StubServer.ApiError(1, "角色名不能为空");
        }
        Work.Role role;
        if (edit) {
            role = w.roles.stream().filter(x -> String.valueOf(x.id).equals(m.field("role_id"))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(1, "角色不存在"));
        } else {
            role = new Work.Role();
            role.id = store.newId();
            w.roles.add(role);
        }
        role.name = name;
        String avatar = saveImage(m);
        if (avatar != null) {
            role.avatar = avatar;
        } else if (role.avatar == null) {
            role.avatar = store.baseUrl + "img/avatar/role" + role.id + ".png";
        }
        return role;
    }

    /** Reads the lines as StoryChapterEditActivity writes them: "#role text" left, "##role text" right, else centred. */
    private Object preview(Request req) {
        Work w = work(req, "book_id");
        JsonArray lines = new JsonArray();
        for (String line : req.param("content", "").split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            String align = line.startsWith("##") ? "right" : line.startsWith("#") ? "left" : "center";
            String text = line;
            if (!"center".equals(align)) {
                String rest = line.substring("right".equals(align) ? 2 : 1);
                int space = rest.indexOf(' ');
                String roleName = space < 0 ? rest : rest.substring(0, space);
                text = space < 0 ? "" : rest.substring(space + 1);
                w.roles.stream().filter(x -> x.name.equals(roleName)).findFirst().ifPresent(x -> o.addProperty("role", x.id));
            }
            o.addProperty("align", align);
            o.addProperty("content", text);
            lines.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("roles", StubServer.GSON.toJsonTree(w.roles));
        o.add("lines", lines);
        return o;
    }

    // ---- notices to authors (data "author_notices")

    private List<JsonObject> notices() {
        List<JsonObject> list = new java.util.ArrayList<>();
        if (store.data.has("author_notices")) {
            store.data.getAsJsonArray("author_notices").forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }
}
