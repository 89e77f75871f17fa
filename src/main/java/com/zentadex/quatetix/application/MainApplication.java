package com.zentadex.quatetix.application;

import com.zentadex.quatetix.api.ChapterDownloader;
import com.zentadex.quatetix.entity.DownLoadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier version's application-wide state (the Application itself is QuateTixApplication):
 * the image paths picked for a post, the book downloads running and their chapter downloaders,
 * and whether the follow list owes a refresh (a book was followed or unfollowed on its page).
 */
public class MainApplication {
    private static final MainApplication instance = new MainApplication();

    public boolean inited;
    private final List<String> paths = new ArrayList<>();
    private final List<DownLoadResponse> downloads = new ArrayList<>();
    private final List<ChapterDownloader> listeners = new ArrayList<>();

    public static MainApplication getInstance() {
        return instance;
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<DownLoadResponse> getDownloads() {
        return downloads;
    }

    public List<DownLoadResponse> getDownloadResponses() {
        return downloads;
    }

    public List<ChapterDownloader> getListeners() {
        return listeners;
    }
}
