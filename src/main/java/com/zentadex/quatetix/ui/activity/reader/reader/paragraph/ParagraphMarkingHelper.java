/*
 * Reacts to text selection in the reader pager. It decides which pages a selection may extend
 * onto, shows a popup near the touch point once lines are selected, and routes the popup's copy,
 * comment, share and report actions. A selection may cover at most two original pages of one
 * chapter, with an ad page allowed between them, and never a cover page. When the marking is
 * reset, the popup is hidden and auto page turning resumes if the pager allows it.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.paragraph;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.ListUtils;
import app.ui.util.Logger2;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.ReaderAdPageData;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.BookCoverPageData;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ui.ParagraphPopupWindow;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ChapterDataProvider;
import com.zentadex.quatetix.ui.dialog.ReaderShareDialogFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.SystemUiUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.marking.MarkingHelper;
import com.quatetix.reader.readerlib.marking.MarkingInfo;
import com.quatetix.reader.readerlib.marking.MarkingPointer;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.ParagraphData;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashSet;
import java.util.List;

/**
 * 文字划线功能 帮助类
 */
public class ParagraphMarkingHelper implements MarkingHelper.MarkingListener {
    private final FragmentActivity activity;
    private final ReaderClient reader;
    private final String bookId;
    private final ReaderPager pager;

    /**
     * Public, and null until the first non-empty selection, so the other callbacks check it before
     * dismissing.
     */
    public ParagraphPopupWindow popupWindow;

    /**
     * 缓存及临时变量
     */
    private HashSet<Integer> selectedPageIndexes = new HashSet<>();

    public ParagraphMarkingHelper(Activity activity, ReaderClient readerClient, String bookId, ReaderPager pager) {
        // The cast means callers must pass a FragmentActivity, or a ClassCastException is thrown
        // here; the share dialog needs its fragment manager.
        this.activity = (FragmentActivity) activity;
        this.reader = readerClient;
        this.bookId = bookId;
        this.pager = pager;
    }


    /**
     * 复制进剪贴板
     */
    private void copyLink(String selectedText) {
        // The chapter comes from the page now shown, not from the selected lines.
        String chapterId = reader.getPageController().getCurrentPage().getChapterId();
        String url = "https://m.novelsite.example/book/" + bookId + "/" + chapterId;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the selected text directly followed by the chapter link, with an empty
        // label.
        ClipData clip = ClipData.newPlainText("", selectedText + url);
        clipboard.setPrimaryClip(clip);
        pager.cancelMarking();
        ToastUtils.show("复制成功！");

    }

    /**
     * 是否允许选中范围
     */
    private boolean isSelectionValid(MarkingInfo info, PageData nextPage) {
        // 该章划线的总页数
        selectedPageIndexes.clear();
        // The set is a reused field cleared on each call, so it holds only the original page
        // indexes of this selection; an empty selection allows any page.
        if (!info.selectedLines.isEmpty()) {
            for (LineText selectText : info.selectedLines) {
                selectedPageIndexes.add(selectText.getOriginalPageIndex());
            }
            if (selectedPageIndexes.size() > 2) {
                return false;
            } else if (selectedPageIndexes.size() == 2) {
                if (nextPage instanceof ReaderAdPageData) {
                    InterceptPageData adPage = (ReaderAdPageData) nextPage;
                    PageData previous = adPage.getPrevious();
                    PageData next = adPage.getNext();
                    // 广告前后页面都为选中页面，才允许滑动到广告页面。如果广告为前后页面，则不允许
                    if (previous != null && next != null &&
                            selectedPageIndexes.contains(previous.getOriginalIndex()) &&
                            selectedPageIndexes.contains(next.getOriginalIndex())) {
                        Logger2.debug("广告页在选中页面中间，允许翻页");
                        return true;
                    }
                    return false;
                } else {
                    // 第二页不是广告，则判断第二页是否在选中范围内
                    return selectedPageIndexes.contains(nextPage.getOriginalIndex());
                }
            }
        }
        // Reached with no selected lines or with lines from one page, so any next page in the same
        // chapter passes.
        return true;
    }

    private void onReportDismiss(DialogInterface v) {
        pager.cancelMarking();
        // Clears the selection and re-applies sticky immersive mode with the navigation bar
        // hidden.
        SystemUiUtils.setImmersiveStickyHideNav(activity);
    }

    private void onReportItemClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        pager.cancelMarking();
        dialog.dismiss();
        SystemUiUtils.setImmersiveStickyHideNav(activity);
    }

    /**
     * 举报框
     */
    private void showReportDialog(String selectedText) {
        // Builds and shows a list sheet of four report reasons from string resources; an item
        // click and a dismiss both return to immersive mode.
        new QMUIBottomSheet.BottomListSheetBuilder(activity)
                .addItem(activity.getString(R.string.string_wrong_character))
                .addItem(activity.getString(R.string.string_chapter_disorder))
                .addItem(activity.getString(R.string.string_content_missing))
                .addItem(activity.getString(R.string.string_typesetting_mess))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> onReportItemClick(dialog, itemView, position, tag))
                .setOnBottomDialogDismissListener(v -> onReportDismiss(v))
                .build()
                .show();
    }

    /**
     * 段评
     */
    private void onIdeaClicked(MarkingInfo info) {
        List<LineText> selectedLines = info.selectedLines;
        // Guards against null or empty selections; the first line's paragraph index names the
        // paragraph even when the selection spans several.
        if (selectedLines != null && selectedLines.size() > 0) {
            LineText firstLine = selectedLines.get(0);
            int paragraphIndex = firstLine.getParagraphIndex(); //段落index
            String chapterId = reader.getPageController().getCurrentPage().getChapterId(); //章节ID
            // Casts the reader's data provider to ChapterDataProvider, whose getPageView supplies
            // the shared ParagraphIdeaManager; any other provider type throws ClassCastException.
            ChapterDataProvider dataProvider = (ChapterDataProvider) reader.getDataProvider();
            ParagraphIdeaManager ideaManager = dataProvider.getPageView();

            Long ideaCount = ideaManager.getIdeaCount(chapterId, paragraphIndex);
            //没有段评数量时按0处理
            if (ideaCount == null) {
                ideaCount = 0L;
            }

            // Posted to the render cache with the paragraph index, selected text and count; e.g.
            // paragraph 7 with no cached count goes out with 0.
            ParagraphData data = new ParagraphData(paragraphIndex, 0, info.selectedText, ideaCount, true);
            reader.getRenderCache().post(data);
            popupWindow.dismiss();
            pager.cancelMarking();
        }
    }

    /**
     * 分享段评图片
     */
    private void shareParagraph(String selectedText) {
        popupWindow.dismiss();
        pager.cancelMarking();

        String chapterId = reader.getPageController().getCurrentPage().getChapterId();
        int index = reader.getIndexProvider().indexOfTitle(chapterId);
        String chapterName = reader.getIndexProvider().getChapterNameAt(index);
        String bookName = reader.getBookDataProvider().getData().getBookName();
        ReaderShareDialogFragment dialogFragment = ReaderShareDialogFragment.newInstance(selectedText, bookId, bookName,
                chapterId, chapterName);
        if (!dialogFragment.isAdded()) {
            dialogFragment.showDialog(this.activity.getSupportFragmentManager(), "paragraph_share");
            dialogFragment.setOnShareResultListener(new ShareDialogFragment.ShareResultListener() {
                @Override
                public void onSuccess(String shareType) {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 划线开始
     */
    @Override
    public void onEndpointDragStart(MarkingPointer markingPointer) {
        // Null before any selection has shown the popup; dragging a selection handle hides it
        // until onModeChanged shows it again.
        if (popupWindow == null) {
            return;
        }

        popupWindow.dismiss();
    }

    @Override
    public boolean isLineAllowed(PageData currentLine) {
        // Any page may hold marked lines; page limits are applied in allowPageTurn instead.
        return true;
    }

    /**
     * 是否页面允许滑动
     *
     * @param info
     * @param prevPage     前一页
     * @param nextPage     目标页
     * @return true  允许， false 不允许
     */
    @Override
    public boolean allowPageTurn(MarkingInfo info, PageData prevPage, PageData nextPage) {
        // Checks run in order: another chapter, then a cover page, then the page-span rules; e.g.
        // turning from the last page of one chapter into the next is refused.
        if (!TextUtils.equals(prevPage.getChapterId(), nextPage.getChapterId())) {
            LogUtils.debug("不允许跨章划线");
            return false;
        } else if (nextPage instanceof BookCoverPageData) {
            LogUtils.debug("不允许对特殊页面划线");
            return false;
        } else {
            return isSelectionValid(info, nextPage);
        }
    }

    @Override
    public void onModeChanged(final MarkingInfo info, int mode) {
        if (ListUtils.isNullOrEmpty(info.selectedLines)) {
            LogUtils.debug("未选中行数");
            return;
        }
        // Auto page turning is paused while text is selected and resumed in onMarkingReset if the
        // pager allows.
        if (pager.isAutoScrolling()) {
            LogUtils.debug("选中文字，暂停自动翻页");
            pager.pauseAutoTurn();
        }
        if (popupWindow == null) {
            // Built on first use and then reused, so its callbacks read the MarkingInfo captured
            // at that first call; later calls only move it.
            popupWindow = new ParagraphPopupWindow(activity) {

                @Override
                public void onCopy() {
                    super.onCopy();
                    copyLink(info.selectedText);
                }

                @Override
                public void onComment() {
                    super.onComment();
                    onIdeaClicked(info);
                }

                @Override
                public void onShare() {
                    super.onShare();
                    shareParagraph(info.selectedText);
                }

                @Override
                public void onError() {
                    super.onError();
                    showReportDialog(info.selectedText);
                }
            };
        }

        float touchX = info.touchX;
        // Written as !(x > 0) so that NaN is set to 0 along with zero and negative values.
        if (!(touchX > 0)) {
            touchX = 0;
        }

        int dp6 = ScreenUtils.dpToPx(6);
        // Vertical space is measured within the pager's height, with the status bar taken off the
        // room above.
        int recyclerViewHeight = pager.getHeight();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(QuateTixApplication.getInstance());
        int navHeight = ScreenUtils.getNavigationBarHeight();
        float touchY = info.touchY;
        if (touchY > recyclerViewHeight) {
            touchY = recyclerViewHeight;
        }
        float downSpace = recyclerViewHeight - touchY;
        float upSpace = touchY - statusBarHeight;

        LineText firstSelectedLine = info.selectedLines.get(0);
        // Copied so the line's own RectF stays unchanged; its horizontal edges are kept and its
        // vertical edges are moved to the touch point.
        RectF rectF = new RectF(firstSelectedLine.getRectF());
        // Above is preferred and needs room for the popup plus 6dp plus the navigation bar; e.g. a
        // 120px popup, 18px for 6dp and a 126px bar need upSpace over 264px.
        if (upSpace > popupWindow.getPopupHeight() + dp6 + navHeight) {
            //气泡显示在手指触点上方
            rectF.top = touchY;
            rectF.bottom = touchY + firstSelectedLine.getRectF().height();
            popupWindow.showNearView(pager, rectF, true);

        } else if (downSpace > popupWindow.getPopupHeight() + dp6 + statusBarHeight) {
            //气泡显示在手指触点下方
            rectF.top=touchY - firstSelectedLine.getRectF().height();
            rectF.bottom=touchY;
            popupWindow.showNearView(pager, rectF, false);
        } else {
            // With room on neither side, the anchor is placed as for below but shown with the
            // above flag.
            rectF.top=touchY - firstSelectedLine.getRectF().height();
            rectF.bottom=touchY;
            popupWindow.showNearView(pager, rectF, true);
        }

    }

    @Override
    public void onMarkingReset() {
        LogUtils.debug("取消选中文字");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (pager.canResumeAutoTurn()) {
            LogUtils.debug("取消选中文字，恢复自动翻页");
            pager.resumeAutoTurn();
        }

    }
}
