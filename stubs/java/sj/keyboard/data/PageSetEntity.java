package sj.keyboard.data;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by the registry): one set of emoticon pages (its pages are views), named on its toolbar button by its title. */
public class PageSetEntity {
    private final String uuid = UUID.randomUUID().toString();
    private final String title;
    private final List<View> pages;

    public PageSetEntity(String title, List<View> pages) {
        this.title = title;
        this.pages = new ArrayList<>(pages);
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public List<View> getPages() {
        return pages;
    }
}
