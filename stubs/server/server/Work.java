package server;

import java.util.ArrayList;
import java.util.List;

/**
 * A work an author writes in the author centre (AuthorArea), field names as the app's WorkBean and
 * WorkDetailBean read them: its settings, its chapters in their order, and a chat story's roles.
 */
public final class Work {
    public String book;
    public String v_book;
    /** The type's id and name as v1/manage/get_book_types lists them. */
    public int book_type;
    public String typeTag;
    public String class_a;
    public String category;
    public String role;
    public String plot;
    public String mainCharacter;
    public String intro;
    public String tags;
    public String inviter;
    public int zhengwen;
    public String cover_url;
    /** 1 = finished. */
    public int fullflag;
    public boolean is_public;
    /** 0 = not applied (1 is answered while the work is public), 2 = applied, as WorkSettingActivity reads it. */
    public int sign_status;
    /** 1 = may apply, 2 = applied (waiting); the application's id. */
    public int apply_cover_status = 1;
    public int apply_order_id;
    public final List<Chapter> chapters = new ArrayList<>();
    public final List<Role> roles = new ArrayList<>();

    /** A chapter as the app's WorkChapterBean reads it; released at timing (seconds), 0 = a draft. */
    public static final class Chapter {
        public int chapter;
        public String v_chapter;
        public String content;
        public String ps;
        public String link;
        public String timing = "";
        public long release;
        public long time;
    }

    /** A chat story's role (StoryRoleBean). */
    public static final class Role {
        public Long id;
        public String name;
        public String avatar;
    }
}
