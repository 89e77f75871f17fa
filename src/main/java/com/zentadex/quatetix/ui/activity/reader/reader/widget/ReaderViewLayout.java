/*
 * Fills the reader library's container with this app's parts. The base class gets the pager,
 * catalog adapter, drawer title, menu dialog and read-aloud and auto-read dialogs from the create
 * and get methods here, and restyles them through refreshViews. Menu actions run locally, through
 * the activity's ReaderPresenter2, or as RxEvents posted on RxBus for subscribers elsewhere.
 * Read-aloud state lives in the TtsManager singleton. This layout binds its readerClient and
 * timerListener to it and mirrors listening on and off into the frame provider's and pager's audio
 * read mode.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.quatetix.mvp.MvpActivity;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.layout.AbsMenuDialog;
import com.quatetix.reader.readerlib.layout.AbsReaderContainer;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.IndexData;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.quatetix.reader.readerlib.pager.TouchState;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;
import com.quatetix.reader.readerlib.support.ReaderPageManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.databinding.DialogReaderMenuBinding;
import com.zentadex.quatetix.databinding.ReaderDrawerTitleBinding;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.presenter.ReaderPresenter2;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.BookDetailProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.TtsManager;

import app.session.UserSession;

/**
 * The reader screen's container (activity_read): the library's pager and catalog drawer with the
 * app's drawer title, menu bar (catalog, night mode, settings, read-aloud, reload, error report,
 * no-ads video, back to the cover), the settings sheet and the read-aloud menu.
 */
public class ReaderViewLayout extends AbsReaderContainer {

    /**
     * Called from the menu bar's toolbar back arrow after the menu has been dismissed; with no
     * listener set, the arrow only closes the menu.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * Handed to TtsManager when this reader starts read-aloud: leaves read-aloud when it stops, and offers more
     * listening time when the free time is used up.
     */
    public final TtsManager.TtsTimerListener timerListener = new TtsManager.TtsTimerListener() {
        @Override
        public void onFreeTimeChanged(int seconds) {
            // Members never get the offer; for others it shows once the free seconds reach zero or
            // less.
            if (seconds <= 0 && !UserSession.getInstance().isMember()) {
                showExtendListenTime();
            }
        }

        @Override
        public void onCountdownChanged(int seconds) {
        }

        @Override
        public void onPlayStateChanged(boolean playing) {
            // startAudioReading switched both the frame provider and the pager into audio mode, so
            // both switch back; nothing happens while readerClient is null.
            if (!playing && readerClient != null) {
                readerClient.getFrameProvider().setAudioReadMode(false);
                pager.setAudioReadMode(false);
            }
        }
    };

    private OnBackClickListener onBackClickListener;
    private ReaderDrawerTitleBinding drawerTitle;
    private ReaderAudioSettingDialog2 audioSettingDialog;
    private Long chapterCommentCount;

    public ReaderViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReaderViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }

    public boolean isTtsReady() {
        return TtsManager.getInstance().isReady();
    }

    /** Downloads the speech engine's files; ReadActivity starts reading once they are there. */
    public void downloadTts() {
        ((ReaderPresenter2) ((MvpActivity<?, ?>) getActivity()).getPresenter()).downloadTts();
    }

    /**
     * The client and the listener are bound before listening is turned on, so from the start the
     * manager reads from this reader and reports here. Audio mode is switched on only if
     * isListening confirms that listening actually started.
     */
    public void startAudioReading() {
        TtsManager.getInstance().bindReaderClient(readerClient);
        TtsManager.getInstance().setTimerListener(timerListener);
        TtsManager.getInstance().setListening(true);
        if (TtsManager.getInstance().isListening()) {
            readerClient.getFrameProvider().setAudioReadMode(true);
            pager.setAudioReadMode(true);
        }
    }

    /**
     * Turning off only calls setListening(false); the audio modes are reset by
     * timerListener.onPlayStateChanged(false), not by this method.
     */
    public void toggleAudioReading() {
        if (TtsManager.getInstance().isListening()) {
            TtsManager.getInstance().setListening(false);
        } else {
            startAudioReading();
        }
    }

    public void pauseTts() {
        TtsManager.getInstance().setListening(false);
    }

    /** Lays the current chapter out again (the text or its space changed). */
    public void refreshPager() {
        // releaseCache drops pages laid out under the old settings before the current page is
        // built again, so none of them is reused; with no controller yet, nothing happens.
        PageController controller = pager.getController();
        if (controller != null) {
            controller.releaseCache();
            controller.loadCurrentPage(ReaderConst.FrameChangeType.TYPE_TEXT_SIZE_CHANGE, 0);
        }
    }

    public void refreshChapterPage() {
        refreshPager();
    }

    /**
     * This only records the position through the inherited saveReadingRecord; toBookCover calls it
     * with position 0 and source 2.
     */
    public void jumpToChapter(String chapterId, int position, int source) {
        saveReadingRecord(chapterId, position, source);
    }

    public void setChapterCommentCount(Long count) {
        chapterCommentCount = count;
    }

    /** Fetches the chapter again (e.g. once bought) and shows it where the reader stands. */
    public void reloadChapter(String chapterId) {
        // The page controller must be a ReaderPageManager, or the cast throws. If the fetch fails,
        // the trace is printed and the reader stays on the page it already shows.
        PageController controller = readerClient.getPageController();
        ((ReaderPageManager) controller).reloadChapterAsync(chapterId).subscribe(
                page -> controller.setCurrentPage(page, ReaderConst.FrameChangeType.TYPE_PAGE_CHANGE, 0),
                Throwable::printStackTrace);
    }

    public void onReaderPause() {
        // Read-aloud and automatic page turning stop together, so neither carries on after the
        // reader pauses.
        TtsManager.getInstance().setListening(false);
        pager.stopAutoTurn();
        // Runs as the reader is destroyed: its read-aloud sheet no longer follows the timer.
        if (audioSettingDialog != null) {
            TtsManager.getInstance().removeTimerListener(audioSettingDialog.timerListener);
        }
    }

    public void resetPager() {
        pager.cancelMarking();
    }

    public void turnPageIfEnabled() {
        // This only pauses, and only while auto-scrolling; otherwise the call does nothing.
        if (pager.isAutoScrolling()) {
            pager.pauseAutoTurn();
        }
    }

    private void showExtendListenTime() {
        // The host activity must be a FragmentActivity to supply the fragment manager.
        ExtendListenTimeDialog.newInstance("ReadSetting")
                .showDialog(((FragmentActivity) getActivity()).getSupportFragmentManager(), "extend_listen_time");
    }

    private void showSettings() {
        // The anonymous subclass applies a newly picked page-turn mode to the pager at once.
        new ReaderSettingMenuDialog(getActivity(), readerClient) {
            @Override
            public void onPageTurnModeChanged(int pageTurnMode) {
                pager.setPageTurnMode(pageTurnMode);
            }
        }.show();
    }

    /**
     * The error report: the user picks what is wrong, and it goes to the server with the chapter
     * and the first paragraph of the page the user stands on (its index and words).
     */
    private void showReport() {
        PageData page = readerClient.getPageController().getCurrentPage();
        int paragraph = 0;
        // This takes the first text line on the page with a paragraph index of 0 or more. For
        // lines [non-text line, text with -1, text with 12, text with 13] the result is 12. If
        // there is no such line, paragraph stays 0.
        for (AbsLine line : page.getLineList()) {
            if (line instanceof LineText && ((LineText) line).getParagraphIndex() >= 0) {
                paragraph = ((LineText) line).getParagraphIndex();
                break;
            }
        }
        String text = ((ReaderPageManager) readerClient.getPageController()).getParagraphText(page.getChapterId(), paragraph);
        // This is a copy the lambda can capture, since paragraph is reassigned in the loop.
        int finalParagraph = paragraph;
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem(getContext().getString(R.string.string_wrong_character))
                .addItem(getContext().getString(R.string.string_chapter_disorder))
                .addItem(getContext().getString(R.string.string_content_missing))
                .addItem(getContext().getString(R.string.string_typesetting_mess))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // The tag of the picked item is sent as the reason. Long.valueOf needs the
                    // page's chapter id to be a numeric string, or it throws.
                    dialog.dismiss();
                    ((ReaderPresenter2) ((MvpActivity<?, ?>) getActivity()).getPresenter()).reportReadRecord(
                            readerClient.getBookDataProvider().getData().getBookId(), Long.valueOf(page.getChapterId()),
                            finalParagraph, text, tag);
                })
                .build()
                .show();
    }

    private void toggleNightMode() {
        ReaderSettings settings = ReaderSettings.getInstance();
        // From a night theme this returns to the saved day theme; from any other theme it sets
        // theme 5.
        settings.setTheme(settings.isNightTheme() ? settings.getDayTheme() : 5);
    }

    private void toBookCover() {
        // With an empty catalog there is no first entry, and the button does nothing.
        IndexData first = readerClient.getIndexProvider().getIndexAt(0);
        if (first != null) {
            jumpToChapter(first.getId(), 0, 2);
        }
    }

    @Nullable
    @Override
    protected Dialog getAudioReadMenuDialog() {
        // The dialog is built once and reused, so its listener is attached only when it is first
        // created; onReaderPause uses the same instance to unhook its timer listener.
        if (audioSettingDialog == null) {
            audioSettingDialog = new ReaderAudioSettingDialog2(getContext(), readerClient);
            audioSettingDialog.setListener(new ReaderAudioSettingDialog2.ReaderAudioListener() {
                @Override
                public void onExitListen() {
                    // This runs the same handler a reported stop would, so both audio modes are
                    // switched off.
                    timerListener.onPlayStateChanged(false);
                }

                @Override
                public void onVoiceTypeChanged(int type) {
                    // The voice type is stored as a string, and the speed as the int received.
                    ReaderSettings.getInstance().setSpeaker(String.valueOf(type));
                }

                @Override
                public void onSpeedChanged(int speed) {
                    ReaderSettings.getInstance().setSpeed(speed);
                }

                @Override
                public void onExtendTime() {
                    showExtendListenTime();
                }
            });
        }
        return audioSettingDialog;
    }

    @Nullable
    @Override
    protected Dialog getAutoReadMenuDialog() {
        // A new dialog is made for each call, unlike the cached read-aloud one.
        return new ReaderAutoReadSettingDialog(getContext());
    }

    @Override
    protected void onCatalogItemSelected(View view, int position) {
    }

    @NonNull
    @Override
    protected ReaderPager createPager(FrameLayout stub) {
        return new ReaderPager(getContext());
    }

    @Override
    protected IndexDataAdapter createCatalogAdapter(ReaderClient readerClient) {
        return new CatalogAdapter(readerClient.getIndexProvider(), readerClient.getFrameProvider());
    }

    @NonNull
    @Override
    protected View createMenuView(LinearLayout drawerContent) {
        // The title is inflated with drawerContent as its parent but not attached, and its root is
        // returned. refreshViews reads drawerTitle, so this must run before any refresh.
        drawerTitle = ReaderDrawerTitleBinding.inflate(LayoutInflater.from(getContext()), drawerContent, false);
        drawerTitle.tvChapterSort.setOnClickListener(menuClickListener);
        return drawerTitle.getRoot();
    }

    @Nullable
    @Override
    protected Dialog createMenuDialog(@NonNull TouchState touchState) {
        return new MenuDialog(getContext());
    }

    @Override
    protected void refreshViews() {
        int tipColor = readerClient.getFrameProvider().getTipColor();
        int fontColor = readerClient.getFrameProvider().getFontColor();
        // The book name takes the frame provider's font color, and every other title text takes
        // its tip color.
        drawerTitle.tvBookName.setTextColor(fontColor);
        drawerTitle.tvAuthor.setTextColor(tipColor);
        drawerTitle.tvTotalChapters.setTextColor(tipColor);
        drawerTitle.tvChapterSort.setTextColor(tipColor);
        drawerTitle.tvChapterSort.setText(readerClient.getFrameProvider().isAscend() ? R.string.ascending : R.string.descending);
        BookDetailBean detail = ((BookDetailProvider) readerClient.getBookDataProvider()).getBookDetail();
        // Until the book detail and its info are loaded, the name, author, cover and chapter count
        // keep what they showed before.
        if (detail != null && detail.getBookinfo() != null) {
            BookDetailBean.BookDetailInfoBean info = detail.getBookinfo();
            drawerTitle.tvBookName.setText(info.getV_book());
            drawerTitle.tvAuthor.setText(info.getPenname());
            drawerTitle.ivCover.setImageURI(info.getCover_img_url());
            // fullflag 1 picks the finished-book text and any other value picks the ongoing one;
            // both show the catalog size, such as 320 entries.
            drawerTitle.tvTotalChapters.setText(getResources().getString(info.getFullflag() == 1
                    ? R.string.total_chapter_info_finished : R.string.total_chapter_info_ing,
                    readerClient.getIndexProvider().getIndexCount()));
        }
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onScrollFinished() {
    }

    /** The menu bar over the page: a tap on a button does its work, a tap elsewhere closes it. */
    private class MenuDialog extends AbsMenuDialog {
        private DialogReaderMenuBinding binding;

        MenuDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_reader_menu;
        }

        @Override
        protected void initViews() {
            // bindListeners uses this binding, so it relies on initViews having run first.
            binding = DialogReaderMenuBinding.bind(findViewById(R.id.menu_dialog_content));
        }

        @Override
        protected void bindListeners() {
            binding.menuDialogContent.setOnClickListener(v -> dismiss());
            binding.toolbar.setNavigationOnClickListener(v -> {
                // Every button dismisses the menu before acting, so the menu is gone before the
                // screen or dialog it opens.
                dismiss();
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
            });
            binding.tvMenuCatalog.setOnClickListener(v -> {
                dismiss();
                openCatalog();
            });
            binding.tvMenuDaylight.setOnClickListener(v -> {
                dismiss();
                toggleNightMode();
            });
            binding.tvMenuSetting.setOnClickListener(v -> {
                dismiss();
                showSettings();
            });
            binding.ivMenuListen.setOnClickListener(v -> {
                dismiss();
                // The listen button does not call startAudioReading here; it posts code 807 with
                // "ReadSetting" for an RxBus subscriber to handle.
                RxBus.getDefault().post(807, "ReadSetting");
            });
            binding.ivMenuReport.setOnClickListener(v -> {
                dismiss();
                showReport();
            });
            binding.ivMenuRefresh.setOnClickListener(v -> {
                dismiss();
                // This event carries no payload, so toObservable(code, type) filters skip it; a
                // subscriber must listen by code alone.
                RxBus.getDefault().post(new RxEvent(3));
            });
            binding.icReadBookNoAd.setOnClickListener(v -> {
                dismiss();
                RxBus.getDefault().post(801, "");
            });
            binding.ivMenuToBookcover.setOnClickListener(v -> {
                dismiss();
                toBookCover();
            });
        }
    }
}
