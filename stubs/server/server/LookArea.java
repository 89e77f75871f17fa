/*
 * Registers two GET routes: the channel tabs come from the data file, with tab_index pointing at
 * the "female" tab for a user whose featureChannel is "2", else at the "male" one (0 when absent);
 * the home list is built from the store's books and categories, and any page past the first is
 * empty.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The Look tab's endpoints (LookRootService): its channel tabs, from the data file; and the earlier
 * version's Look page (LookService, LookFragment), made from the store's categories and books.
 */
final class LookArea implements StubServer.Area {

    @Override
    public void register(Routes r, Store store) {
        r.get("v1/home/get_home_channel", req -> {
            JsonArray tabs = store.data.getAsJsonArray("home_channels");
            User u = store.user(req);
            String wanted = u != null && "2".equals(u.featureChannel) ? "female" : "male";
            int index = 0;
            for (int i = 0; i < tabs.size(); i++) {
                if (wanted.equals(tabs.get(i).getAsJsonObject().get("code").getAsString())) {
                    index = i;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("tab_index", index);
            body.add("tab_item", tabs);
            return body;
        });
        r.get("v1/home/get_home_list", req -> homeList(store, req));
    }

    /** A subsite's ("m"/"f") page: banners, update notices, the categories as tags, a grid and a list of its books; one page. */
    private static JsonObject homeList(Store store, Request req) {
        JsonObject body = new JsonObject();
        JsonArray sections = new JsonArray();
        body.add("list", sections);
        if (req.intParam("page", 1) > 1) {
            return body;
        }
        int channel = DiscoverArea.channelOf(req.param("subsite"));
        List<Book> mine = store.books.values().stream()
                .filter(b -> channel == 0 || DiscoverArea.channel(store, b) == channel).collect(Collectors.toList());
        JsonArray banners = new JsonArray();
        JsonArray chain = new JsonArray();
        JsonArray books = new JsonArray();
        for (Book b : mine) {
            JsonObject banner = new JsonObject();
            banner.addProperty("book", Integer.parseInt(b.book));
            banner.addProperty("img_url", b.cover_img_url);
            banners.add(banner);
            if (!b.chapters.isEmpty()) {
                JsonObject notice = new JsonObject();
                notice.addProperty("title", b.v_book + " 更新至 " + b.chapters.get(b.chapters.size() - 1).v_chapter);
                notice.addProperty("uri", "quatetix://book/" + b.book);
                chain.add(notice);
            }
            books.add(DiscoverArea.bookBean(store, b));
        }
        JsonArray tags = new JsonArray();
        for (Book.Category c : store.categories) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_name", c.name);
            tag.addProperty("code", String.valueOf(c.id));
            tags.add(tag);
        }
        String[][] kinds = {{"重磅推荐", "grid"}, {"主编力荐", "list"}};
        for (String[] kind : kinds) {
            JsonObject section = new JsonObject();
            section.addProperty("title", kind[0]);
            section.addProperty("view_type", kind[1]);
            section.add("list", books);
            sections.add(section);
        }
        body.add("banners", banners);
        body.add("chain", chain);
        body.add("tags", tags);
        return body;
    }
}
