/*
 * Fetches per-paragraph comment counts for each chapter, caches them by chapter id and then by
 * paragraph index as a string, and asks the reader to redraw when counts arrive for the chapter on
 * screen. requestIdeas skips chapters it has already requested, addIdea writes single counts into
 * the same cache, and getIdeaCount and getIdeaCounts read from it; disposeAll cancels the stored
 * subscriptions.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.paragraph;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.ui.util.Logger2;
import app.ui.util.ViewUtils;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.RequestUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.quatetix.reader.readerlib.ReaderClient;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于获取段评数据并进行缓存
 */
public class ParagraphIdeaManager {
    /**
     * 已经请求过的章节id
     */
    private Set<String> requestedChapterIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Maps chapter id to a map from paragraph index, as a decimal string, to count; e.g. paragraph
     * 3 is stored under "3".
     */
    private ConcurrentHashMap<String, Map<String, Long>> ideaCounts = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, Disposable> disposables = new ConcurrentHashMap<>();

    public void addIdea(String chapterId, int paraIndex, Long ideaCount) {
        // The first count for a chapter creates its inner map; a count for an existing paragraph
        // key overwrites the old one instead of adding to it.
        Map<String, Long> paraToCount = ideaCounts.get(chapterId);
        if (paraToCount == null) {
            paraToCount = new HashMap<>();
            paraToCount.put(paraIndex + "", ideaCount);
            ideaCounts.put(chapterId, paraToCount);
        } else {
            paraToCount.put(paraIndex + "", ideaCount);
        }
        Logger2.info("同步添加段评成功，chapterId = %s，paraIndex = %s, ideaCount = %d", chapterId, paraIndex, ideaCount);
    }

    public void disposeAll() {
        // Entries stay in the map afterwards, and requested chapters stay marked, so requestIdeas
        // still skips them.
        for (Disposable value : disposables.values()) {
            value.dispose();
        }
    }

    /**
     * 按照chapterId尝试获取缓存中指定段落的段评数量
     *
     * @param chapterId 指定章节id
     * @param paraIndex 指定段落下标
     * @return 找到了就返回count，否则返回null
     */
    @Nullable
    public Long getIdeaCount(String chapterId, int paraIndex) {
        Long count;
        Map<String, Long> ideaCount = ideaCounts.get(chapterId);
        // A missing or empty chapter map and a missing paragraph key both give null, which the
        // marking helper treats as 0.
        if (ideaCount == null || ideaCount.isEmpty()) {
            Logger2.info("该段落没有段评，chapterId = %s, paraIndex = %d", chapterId, paraIndex);
            return null;
        } else {
            count = ideaCount.get(paraIndex + "");
            if (count == null) {
                Logger2.info("该段落没有段评，chapterId = %s, paraIndex = %d", chapterId, paraIndex);
                return null;
            }
        }
        Logger2.info("获取段评成功，chapterId=%s, paraIndex=%d, count=%d", chapterId, paraIndex, count);
        return count;
    }

    /**
     * 请求段评数据，并进行缓存
     */
    public void requestIdeas(final ReaderClient reader, ReadModel readModel, String bookId, final String chapterId) {
        // Offline calls return before the chapter is marked, so a later call can still fetch it.
        if (!NetworkUtils.isAvailable()) {
            Logger2.info("请求段评失败，网络不可用, bookId=%s, chapterId=%s", bookId, chapterId);
            return;
        }
        if (requestedChapterIds.contains(chapterId)) {
            Logger2.info("本章段评请求重复了，bookId=%s, chapterId=%s", bookId, chapterId);
            return;
        } else {
            // The chapter is marked before the request starts, so any repeat call stops at the
            // check above, whatever the first result was.
            requestedChapterIds.add(chapterId);
        }
        // 已经在进行中了
        if (RequestUtils.isRunning(disposables.get(chapterId))) {
            Logger2.info("本章段评请求进行中，bookId=%s, chapterId=%s", bookId, chapterId);
            return;
        }
        // Any request error becomes an empty list, and list position i becomes key "i"; e.g. [0,
        // 5] gives {"0": 0, "1": 5}. Long.valueOf needs a numeric chapter id and throws otherwise.
        disposables.put(chapterId, readModel.getParagraphComments(bookId, Long.valueOf(chapterId))
                // 请求错误返回一个空的List
                .onErrorReturn(throwable -> new ArrayList<Long>())
                // list转index下标-ideaCount映射表
                .map(list -> {
                    Map<String, Long> paraToCount = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        paraToCount.put(i + "", list.get(i));
                    }
                    return paraToCount;
                })
                .compose(RxUtils::singleIoToMain)
                .subscribe(map -> {
                    // 只有段评存在时才刷新
                    if (!map.isEmpty()) {
                        refreshReaderIfCurrent(reader, chapterId);
                        // The chapter's cache is replaced as a whole, dropping any counts that
                        // addIdea wrote earlier.
                        ideaCounts.put(chapterId, map);
                    }
                }, throwable -> {
                }));
    }

    /**
     * 如果请求段评的章节就是当前章节则刷新阅读器。
     */
    private void refreshReaderIfCurrent(ReaderClient reader, String requestChapterId) {
        // Compares against the chapter in the reader's current layout; counts for any other
        // chapter are only cached.
        String currentChapterId = reader.getIndexProvider().getLayoutInfo().getChapterId();
        if (!requestChapterId.equals(currentChapterId)) {
            Logger2.info("请求的章节与当前章节不一致，不刷新段评, request chapterId=%s, current chapterId=%s",
                    requestChapterId, currentChapterId
            );
            return;
        }
        Logger2.info("请求到段评数据，刷新阅读器，chapterId:%s", currentChapterId);
        // 通过本地广播通知阅读器刷新
        ViewUtils.sendLocalBroadcast(reader.getContext(), new Intent("action_refresh_reader"));
    }

    public Map<String, Long> getIdeaCounts(String chapterId) {
        // Returns the stored inner map itself, or null when the chapter has no cached counts.
        return ideaCounts.get(chapterId);
    }
}
