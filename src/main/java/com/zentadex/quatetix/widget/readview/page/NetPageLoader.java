/*
 * Supplies pages for a book whose chapter list comes from a FollowBookBean or setChapterList. It
 * reports that list through onCategoryFinish and asks pageChangeListener via onLoadChapter to
 * fetch the current chapter and its neighbours. When PageLoader needs a chapter's pages,
 * loadChapterPages looks the chapter up in BookRepository and picks a text source: short_content,
 * unseal data alone, or a cached file from BookManager. chapterList, chapterPos, pageStatus,
 * followBook and isBookOpen are shared with PageLoader, and each navigation override runs the base
 * step first.
 */
package com.zentadex.quatetix.widget.readview.page;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.FollowBookBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.manager.BookManager;
import com.zentadex.quatetix.utils.JsonSerializerHelper;
import com.zentadex.quatetix.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class NetPageLoader extends PageLoader {

    public NetPageLoader(PageView pageView) {
        super(pageView);
    }

    @Override
    public void openBook(FollowBookBean followBook) {
        super.openBook(followBook);
        isBookOpen = false;
        if (followBook.getBookChapters() == null) {
            return;
        }

        chapterList = followBook.getBookChapters();
        if (pageChangeListener != null) {
            pageChangeListener.onCategoryFinish(chapterList);
        }

        loadCurrentChapter();
    }

    @Override
    public void setChapterList(List<ChapterListBean> chapterList) {
        if (chapterList == null) return;
        this.chapterList = chapterList;
        if (pageChangeListener != null) {
            pageChangeListener.onCategoryFinish(this.chapterList);
        }
    }

    @Nullable
    @Override
    protected List<TxtPage> loadChapterPages(int chapterIndex) {
        if (chapterList == null) {
            throw new IllegalArgumentException("chapter list must not null");
        }

        ChapterListBean chapterListBean = chapterList.get(chapterIndex);

        ChapterBean chapterBean = BookRepository.getInstance().getChapterInfo(chapterListBean.getChapter());
        BufferedReader reader = null;
        if (chapterBean != null) {
            // Locked VIP and subscribed chapters both read short_content; a failure building the
            // reader, such as a null short_content, is printed, and the null reader still goes to
            // splitChapterPages.
            if (chapterBean.getIs_vip() == 1 && !chapterBean.getIsSubscribe()) { // VIP章节 按VIP显示
                try {
                    reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(chapterBean.getShort_content().getBytes())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return splitChapterPages(chapterListBean, chapterBean, reader);
            } else if (chapterBean.getIsSubscribe()) { // 如果是VIP ，但是交了订阅费了 直接显示short_content
                try {
                    reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(chapterBean.getShort_content().getBytes())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return splitChapterPages(chapterListBean, chapterBean, reader);
            }
        } else {
            return null;
        }

        // 不为空，将字符串转为UnsealBeanList
        if (!StringUtils.isEmpty(chapterBean.getUnsealsInfoString())) {
            List unsealBeanList = JsonSerializerHelper.deserializeList(chapterBean.getUnsealsInfoString(), UnsealBean.class);
            // A null result fails the instanceof check and leaves the unseal list unset.
            if (unsealBeanList instanceof List) {
                chapterBean.setUnsealBeanList(unsealBeanList);
            }

            return splitChapterPages(chapterListBean, chapterBean, null);
        }

        // 直接走 本地存储内容
        File file = BookManager.getInstance().getTempBookFile(followBook.getBook(), "" + chapterList.get(chapterIndex).getChapter());
        if (!file.exists()) {
            return null;
        }

        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        reader = new BufferedReader(fileReader);

        // 如果有中转不为空的逻辑
        if (!StringUtils.isEmpty(chapterBean.getDirectTrainString())) {
            // Direct-train and unseal JSON are attached to chapterBean before splitting so
            // splitChapterPages sees them; a failed direct-train parse is printed and leaves it
            // unset.
            try {
                Object directTrainObject = JsonSerializerHelper.deserialize(chapterBean.getDirectTrainString(), ChapterLinkBean.class);
                if (directTrainObject instanceof ChapterLinkBean) { //如果为ChapterLinkBean
                    chapterBean.setDirectTrain((ChapterLinkBean) directTrainObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!StringUtils.isEmpty(chapterBean.getUnsealBeanString())) {
            Object unseal = JsonSerializerHelper.deserialize(chapterBean.getUnsealBeanString(), UnsealBean.class);
            if (unseal instanceof UnsealBean) {
                chapterBean.setUnsealBean((UnsealBean) unseal);
            }
        }

        return splitChapterPages(chapterListBean, chapterBean, reader);
    }

    /**
     * 目录章节转为TxtChapter
     */
    private List<TxtChapter> convertTxtChapter(List<ChapterListBean> chapterListBeans) {
        List<TxtChapter> txtChapters = new ArrayList<>(chapterListBeans.size());
        for (ChapterListBean bean : chapterListBeans) {
            TxtChapter chapter = new TxtChapter();
            chapter.bookId = bean.getBookId();
            chapter.title = bean.getV_chapter();
            txtChapters.add(chapter);
        }
        return txtChapters;
    }

    /**
     * 加载当前章节及下一章
     */
    private void loadCurrentChapter() {
        // With no listener nothing is clamped or loaded. chapterList must not be empty, since the
        // clamp would give -1 and get would throw. Example with 10 chapters: chapterPos 4 requests
        // 4 and 5; chapterPos 12 is clamped to 9 and requests only 9, as subList(10, 10) is empty.
        if (pageChangeListener != null) {
            int currentLoadPos = chapterPos;
            List<ChapterListBean> loadChapterBeans = new ArrayList<>(5);

            if (currentLoadPos >= chapterList.size() - 1) {
                currentLoadPos = chapterList.size() - 1;
                chapterPos = currentLoadPos;
            }

            // 首先加载当前的
            loadChapterBeans.add(chapterList.get(currentLoadPos));

            if (currentLoadPos != chapterList.size()) {
                currentLoadPos += 1;
                int end = currentLoadPos + 1;
                if (end > chapterList.size()) {
                    end = chapterList.size();
                }
                loadChapterBeans.addAll(chapterList.subList(currentLoadPos, end));
            }
            pageChangeListener.onLoadChapter(loadChapterBeans, chapterPos);
        }
    }

    /**
     * 加载当前章节之前的最多三章
     */
    private void loadPrevChapter() {
        // Example: chapterPos 5 requests chapters 2 to 4, chapterPos 1 only 0, and chapterPos 0 an
        // empty list; the subList is a view backed by chapterList.
        if (pageChangeListener != null) {
            int end = chapterPos;
            int begin = end - 3;
            if (begin < 0) {
                begin = 0;
            }

            List<ChapterListBean> prevChapterBeans = chapterList.subList(begin, end);
            pageChangeListener.onLoadChapter(prevChapterBeans, chapterPos);
        }
    }

    @Override
    public void skipToChapter(int chapterPos) {
        super.skipToChapter(chapterPos);
        if (chapterList == null) {
            return;
        }
        loadCurrentChapter();
    }

    @Override
    boolean prevChapter() {
        boolean isSuccess = super.prevChapter();
        if (!isSuccess) {
            return false;
        }

        if (pageStatus == 2) {
            loadPrevChapter();
            return true;
        } else if (pageStatus == 1) {
            // 重新加载
            loadCurrentChapter();
            return false;
        } else {
            return false;
        }
    }

    @Override
    boolean nextChapter() {
        boolean isSuccess = super.nextChapter();
        if (!isSuccess) {
            return false;
        }

        if (pageStatus == 2) {
            loadNextChapter();
            return true;
        } else if (pageStatus == 1) {
            // 重新加载
            loadCurrentChapter();
            return false;
        } else {
            return false;
        }
    }

    /**
     * 加载下一章
     */
    private void loadNextChapter() {
        // Example with 10 chapters: chapterPos 4 requests chapter 5; at chapterPos 9, begin and
        // end are both 10, giving an empty list.
        if (pageChangeListener != null) {
            int begin = chapterPos + 1;
            int end = chapterPos + 2;
            if (end > chapterList.size()) {
                end = chapterList.size();
            }

            pageChangeListener.onLoadChapter(chapterList.subList(begin, end), chapterPos);
        }
    }

    @Override
    public void saveRecord() {
        // The last-read time is written only when a book is set and isBookOpen is true, a flag
        // openBook clears.
        super.saveRecord();
        if (followBook != null && isBookOpen) { // 若为open，则改变最后阅读时间
            followBook.setLastRead(StringUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        }
    }
}
