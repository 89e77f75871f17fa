/*
 * An abstract FrameLayout that inflates a pager area plus a left catalog drawer, leaving the
 * pager, catalog adapter, menu view and dialogs to subclasses. setReaderClient must come before
 * initReader. initReader builds the drawer, subscribes to page and chapter events on the client's
 * event bus and applies the theme. It then measures the display cutout before binding the pager
 * and posting the saved position, which the chapter listener turns into a setCurrentPage call. As
 * the pager's gesture listener it turns taps into page turns or menus, suppressed while the
 * current page is blocked. While attached, a broadcast receiver reloads the page on text-size or
 * line-spacing changes and reapplies the theme on theme changes.
 */
package com.quatetix.reader.readerlib.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.util.DisplayUtils;
import app.ui.util.Logger2;
import app.ui.util.ViewUtils;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.model.ChapterChangedArgs;
import com.quatetix.reader.readerlib.model.IndexData;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageHolder;
import com.quatetix.reader.readerlib.model.PageProgress;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.quatetix.reader.readerlib.pager.TouchListener;
import com.quatetix.reader.readerlib.pager.TouchState;
import com.quatetix.reader.readerlib.receiver.DataListener;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;
import com.quatetix.reader.readerlib.utils.CommonBroadcastReceiver;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Collections;

/**
 * 默认的阅读器容器 包含书页 和 左侧的目录
 */
public abstract class AbsReaderContainer extends FrameLayout implements TouchListener {
    protected DrawerLayout drawerLayout;
    protected LinearLayout drawerContent;
    protected ListView catalogList;
    protected View.OnClickListener menuClickListener;
    /**
     * Top safe inset of the display cutout in pixels; 0 before Android P, without insets or
     * without a cutout.
     */
    protected int concaveHeight;
    protected IndexDataAdapter catalogAdapter;
    @NonNull
    protected final ReaderPager pager;
    protected ReaderClient readerClient;
    /**
     * Created on the first attach and reused after detach and reattach.
     */
    CommonBroadcastReceiver receiver;

    public AbsReaderContainer(@NonNull Context context) {
        this(context, null);
    }

    public AbsReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root makes the layout's views children of this container, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.reader_lib_default_convenient_reader, this);
        FrameLayout pagerContainer = (FrameLayout) findViewById(R.id.frame_pager_container);
        //创建pager
        pager = createPager(pagerContainer);
        // A pager that createPager already attached is left where it is; otherwise it takes the
        // container's own layout params.
        if (null == pager.getParent())
            pagerContainer.addView(pager, pagerContainer.getLayoutParams());
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerContent = (LinearLayout) findViewById(R.id.drawer_content);
        catalogList = (ListView) findViewById(R.id.catalog_list_view);
    }


    /**
     * 读取根窗口挖孔区域的顶部安全高度，没有时返回 0
     */
    private void readConcaveHeight(SingleEmitter emitter) {
        // getRootWindowInsets returns null when the view is not attached to a window; that case
        // reports an inset of 0.
        WindowInsets windowInsets = getRootWindowInsets();
        if (null == windowInsets) {
            emitter.onSuccess(0);
            return;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (null == displayCutout) {
            emitter.onSuccess(0);
            return;
        }
        int height = displayCutout.getSafeInsetTop();
        Logger2.d("挖孔高度为: %d", height);
        emitter.onSuccess(height);
    }

    /**
     * 获取挖孔高度，低于 Android P 时为 0
     */
    private void requestConcaveHeight(SingleEmitter emitter) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // post defers the read to the UI thread, and a view not yet attached keeps the
            // runnable until it is, so the Single completes only once the insets can be read.
            post(() -> readConcaveHeight(emitter));
        } else {
            emitter.onSuccess(0);
        }
    }

    /**
     * The inset is given to the settings before bindPager, so the pager is configured with it. The
     * position is then saved with source 1, and the chapter listener applies it to the controller.
     */
    private void onConcaveHeightReady(Integer concaveHeight) throws Exception {
        this.concaveHeight = concaveHeight;
        readerClient.getFrameProvider().setTopInset(this.concaveHeight);
        bindPager(readerClient);//绑定pager
        recordCurrentPosition();
    }


    private void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawerLayout.closeDrawer(Gravity.START);
        IndexData item = catalogAdapter.getItem(position);
        Logger2.log("catalog item clicked - item = %s  ", item.getName());
        // Position 0 jumps to the start of the chosen chapter; source 2 marks a catalog jump,
        // while recordCurrentPosition uses source 1.
        saveReadingRecord(item.getId(), 0, 2);//保存阅读记录
        onCatalogItemSelected(view, position);
    }

    /**
     * 切换竖向滚动 横向翻页 式设置
     */
    private void onNightModeClick(ReaderClient readerClient, View view) {
        // Flips the ascending flag in the settings, reloads the catalog in the new order and sends
        // the list back to its first row.
        boolean v = !readerClient.getFrameProvider().isAscend();
        readerClient.getFrameProvider().setAscend(v);
        catalogAdapter.setItems(readerClient.getIndexProvider().getIndexList(), v);
        catalogList.setSelection(0);
        refreshViews();
    }

    private void scrollToCurrentChapter(ListView catalogLV, IndexDataAdapter catalogAdapter) {
        PageProgress position = readerClient.getIndexProvider().getLayoutInfo();
        // A negative index means the current chapter is not in the adapter, and the list is left
        // where it is.
        int idx = catalogAdapter.indexOfId(position.getChapterId());
        if (idx >= 0) {
            if (idx >= 0 && idx < catalogAdapter.getCount()) {
                catalogAdapter.notifyDataSetChanged();
                // Offsets the row so it sits mid-list: with a 1000 px list and 50 dp equal to 100
                // px, the row's top lands 1000/2 - 100/2 = 450 px down.
                catalogLV.setSelectionFromTop(idx, catalogLV.getHeight() / 2 - DisplayUtils.dp2px(getActivity(), 50) / 2);
            }
        }
    }


    private void showAudioReadMenu() {
        Dialog dialog = getAudioReadMenuDialog();
        if (null != dialog) {
            Logger2.d("显示听书模式菜单栏.");
            dialog.show();
        }
    }

    private void showAutoReadMenu() {
        Dialog dialog = getAutoReadMenuDialog();
        if (null != dialog) {
            Logger2.d("显示自动阅读菜单栏.");
            dialog.show();
        }
    }

    @Nullable
    protected abstract Dialog getAudioReadMenuDialog();

    @Nullable
    protected abstract Dialog getAutoReadMenuDialog();


    protected abstract void onCatalogItemSelected(View view, int position);

    private Single<Integer> getConcaveHeight() {
        // Cold Single: nothing is measured until initReader subscribes.
        return Single.create((emitter) -> requestConcaveHeight(emitter));
    }

    private void registerThemeReceiver() {
        if (null == receiver)
            receiver = createReceiver(getContext());
        receiver.registerReceiver(new String[]{"reader_lib_theme_changed",
                "reader_lib_eye_protection_change",
                "reader_lib_action_text_size_changed",
                "reader_lib_action_line_spacing_mode_changed"}
        );
    }

    private void unregisterReceivers() {
        if (null != receiver)
            receiver.unregisterReceiver();
    }

    /**
     * The receiver reads the current pager and readerClient when each broadcast arrives, so it
     * needs readerClient set before any broadcast.
     */
    private CommonBroadcastReceiver createReceiver(Context context) {
        return new CommonBroadcastReceiver(context) {

            @Override
            public void onActionReceived(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {
                if ("reader_lib_action_text_size_changed".equals(action) ||
                        "reader_lib_action_line_spacing_mode_changed".equals(action)) {
                    pager.getController().releaseCache();//字体变化，当前书页面被摧毁
                    pager.getController().loadCurrentPage(ReaderConst.FrameChangeType.TYPE_TEXT_SIZE_CHANGE, 0);
                } else if ("reader_lib_theme_changed".equals(action)) {
                    applyTheme();
                }
            }
        };
    }

    /**
     * Registers this container as the pager's gesture listener, so taps reach onTouchMove,
     * onTouchUp and onTouchCancel here.
     */
    private void bindPager(ReaderClient readerClient) {
        pager.setPageTurnMode(readerClient.getFrameProvider().getPageTurnMode());
        pager.setController(readerClient.getPageController());
        pager.setPagerGestureListener(AbsReaderContainer.this);
    }

    private void registerDataListeners(ReaderClient readerClient) {
        // Every PageHolder posted on the bus updates the saved progress to that page's chapter and
        // index, so getLayoutInfo reflects the last page shown.
        readerClient.getRenderCache().registerReceiver(new DataListener<PageHolder>() {
            @Override
            public void accept(@NonNull PageHolder pageHolder) {
                PageData page = pageHolder.getPage();
                //拦截页不记录
                if (null != page && !(page instanceof InterceptPageData)) {
                    readerClient.getIndexProvider().setLayoutInfo(new PageProgress(page.getChapterId(), page.getIndex()));
                }
            }
        });
        // Handles the ChapterChangedArgs that saveReadingRecord posts. A non-empty chapter id
        // updates the saved progress and sends the controller a placeholder page with no lines.
        // The placeholder carries only the chapter id, page index and source tag.
        readerClient.getRenderCache().registerReceiver(new DataListener<ChapterChangedArgs>() {
            @Override
            public void accept(@NonNull ChapterChangedArgs args) {
                String chapterId = args.getChapterId();
                int index = args.getPageIndex();
                if (!TextUtils.isEmpty(chapterId)) {
                    readerClient.getIndexProvider().setLayoutInfo(new PageProgress(chapterId, index));
                    PageData dummny = new PageData(index, Collections.emptyList());
                    dummny.setChapterId(chapterId);
                    dummny.setTag("reader_lib_source", args.getSource());
                    readerClient.getPageController().setCurrentPage(dummny, ReaderConst.FrameChangeType.TYPE_CHAPTER_CHANGE, 0);
                }
            }
        });
    }

    private void applyTheme() {
        int color = readerClient.getFrameProvider().getBackgroundColor();
        pager.setBackgroundColor(color);
        drawerContent.setBackgroundColor(color);
        drawerContent.setBackgroundColor(color);
        refreshViews();
        // Every theme value except 5 asks for a light status bar.
        ViewUtils.setLightStatusBar(getActivity().getWindow(), readerClient.getFrameProvider().getTheme() != 5);
    }


    public void setReaderClient(ReaderClient readerClient) {
        this.readerClient = readerClient;
    }


    public boolean isAutoPlaying() {
        // A blocked current page counts as auto playing; while it is, taps neither turn pages nor
        // open the main menu.
        return readerClient.getPageController().isCurrentPageBlocked();
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    public void initReader() {
        setupDrawer(readerClient);
        registerDataListeners(readerClient);
        applyTheme();
        // The pager gets its controller only when this Single emits, so it stays unbound until the
        // cutout has been measured.
        getConcaveHeight().subscribe((Integer concaveHeight) -> onConcaveHeightReady(concaveHeight));
    }


    /**
     * 保存阅读记录
     *
     * @param source 广播源
     */
    public void saveReadingRecord(String chapterId, int position, int source) {
        // Requires the book data provider to return data; the args are only posted, and the
        // chapter listener registered in initReader acts on them.
        ChapterChangedArgs changedArgs = new ChapterChangedArgs(readerClient.getBookDataProvider().getData().getBookId(), chapterId, position);
        changedArgs.setSource(source);
        readerClient.getRenderCache().post(changedArgs);
    }

    /**
     * 打开目录
     */
    public void openCatalog() {
        drawerLayout.openDrawer(Gravity.START);
        scrollToCurrentChapter(catalogList, catalogAdapter);
    }

    /**
     * 显示阅读栏
     */
    public void showMenu(TouchState touchState) {
        // With no touch, a synthetic state is placed at the pager's pivot, which is the view's
        // centre unless a pivot was set.
        if (null == touchState) {
            touchState = new TouchState(getPager());
            touchState.setPoint(new PointF(getPager().getPivotX(), getPager().getPivotY()));
        }
        Dialog dialog = createMenuDialog(touchState);
        if (null != dialog) {
            Logger2.d("显示菜单栏.");
            dialog.show();
        }
    }

    /**
     * 保存当前位置
     */
    public void recordCurrentPosition() {
        PageProgress str = readerClient.getIndexProvider().getLayoutInfo();
        //记录阅读位置
        saveReadingRecord(str.getChapterId(), str.getPosition(), 1);
    }

    /**
     * 上一页被点击
     */
    @Override
    public void onTouchMove(@NonNull TouchState touchState) {
        Logger2.d("onPreviousClick");
        if (!isAutoPlaying()) {
            // The client's gesture listener hears the touch before the pager scrolls back one
            // page.
            readerClient.getPagerGestureListener().onTouchMove(touchState);
            touchState.getPager().scrollToPrev();
        }
    }

    /**
     * 下一页被点击
     */
    @Override
    public void onTouchUp(@NonNull TouchState touchState) {
        Logger2.d("onNextClick");
        if (!isAutoPlaying()) {
            // The client's gesture listener hears the touch before the pager scrolls forward one
            // page.
            readerClient.getPagerGestureListener().onTouchUp(touchState);
            touchState.getPager().scrollToNext();
        }
    }

    /**
     * 中部被点击
     */
    @Override
    public void onTouchCancel(@NonNull TouchState touchState) {
        Logger2.d("onMiddleClick");
        // The catalog closes even when auto playing blocks everything else below.
        hideCatalog();//收起目录
        if (isAutoPlaying()) return;
        // Audio mode shows the audio menu. Otherwise a non-transient turn mode shows the main
        // menu. In transient mode, a tap only pauses auto scrolling and shows the auto-read menu;
        // if the pager is not scrolling, nothing happens.
        if (readerClient.getFrameProvider().isAudioReadMode()) {//如果正在声音朗读
            readerClient.getPagerGestureListener().onTouchCancel(touchState);
            showAudioReadMenu();
        } else {
            if (!readerClient.getFrameProvider().isTransientPageTurnMode()) {
                readerClient.getPagerGestureListener().onTouchCancel(touchState);
                showMenu(touchState);
            } else {
                if (pager.isAutoScrolling()) {
                    getPager().pauseAutoTurn();
                    showAutoReadMenu();
                }
            }
        }
    }

    /**
     * 获取所在的 Activity
     */
    public Activity getActivity() {
        return ViewUtils.getActivity(getContext());
    }


    /**
     * 绘制阅读页面.
     */
    @NonNull
    protected abstract ReaderPager createPager(FrameLayout stub);

    /**
     * 创建目录适配器
     */
    protected abstract IndexDataAdapter createCatalogAdapter(ReaderClient readerClient);


    /**
     * 创建菜单
     */
    @NonNull
    protected abstract View createMenuView(LinearLayout drawerContent);

    /**
     * 创建阅读栏菜单
     */
    @Nullable
    protected abstract Dialog createMenuDialog(@NonNull TouchState touchState);

    protected abstract void refreshViews();

    public @NonNull
    ReaderPager getPager() {
        return pager;
    }

    public void hideCatalog() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here pairs with unregistration on detach, so broadcasts are handled only
        // while the view is in a window.
        registerThemeReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceivers();
    }


    protected void setupDrawer(ReaderClient readerClient) {
        // Locked closed so a swipe cannot open the drawer; only openCatalog does. While open it is
        // unlocked so it can be swiped shut, and it relocks on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });
        catalogAdapter = createCatalogAdapter(readerClient);
        catalogAdapter.setItems(readerClient.getIndexProvider().getIndexList(), readerClient.getFrameProvider().isAscend());
        catalogList.setAdapter(catalogAdapter);
        catalogList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // One-shot check on the first scroll with visible rows. With 200 chapters and 20
                // visible rows, 200 / 20 = 10 screens, so the fast-scroll bar is not forced
                // visible. With 50 chapters and 20 rows, 50 / 20 = 2 screens, which is under 4, so
                // it is.
                int visibleCount = catalogList.getChildCount();
                if (visibleCount > 0) {
                    int totalCount = catalogList.getCount();
                    int screenNum = totalCount / visibleCount;
                    catalogList.setFastScrollAlwaysVisible(!(screenNum >= 4));
                    catalogList.getViewTreeObserver().removeOnScrollChangedListener(this);
                }
            }
        });
        catalogList.setOnItemClickListener((parent, view, position, id) -> {
            onCatalogItemClick(parent, view, position, id);
        });
        // Kept for the subclass's menu view; each click toggles the catalog order.
        menuClickListener = (View view) -> {
            onNightModeClick(readerClient, view);
        };
        View menuView = createMenuView(drawerContent);
        // The menu goes first in the drawer content unless createMenuView already gave it a
        // parent.
        if (null == menuView.getParent())
            drawerContent.addView(menuView, 0);
    }
}
