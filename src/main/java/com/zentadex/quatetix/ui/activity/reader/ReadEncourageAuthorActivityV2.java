/*
 * Shows an end-of-reading page with a swipeable banner of recommended books and a preview of the
 * selected book's first chapter, and lets the user buy a guard option for the current book.
 * initData wires the listeners, loads the user's kubi balance and then fetches the
 * recommendations. The result fills mRecommendBooks, which the banner adapter, showContent, the
 * scroll listener, the continue-read button and the report methods all read through selectIndex. A
 * tap on the guard button compares the balance with a price from the global config. Too small a
 * balance opens a pay-channel dialog that creates and pays an order; otherwise a confirmation
 * dialog buys the guard directly. Reaching the bottom of the preview reports book and chapter read
 * events once per book title.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import pay.PayManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.RecommendBookItem;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.ui.adapter.EndPageBannerAdapter;
import com.zentadex.quatetix.ui.adapter.FollowRecommendAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.dialog.ConsumCenterDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;
import com.quatetix.reader.readerlib.utils.CommonBroadcastReceiver;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.event.LoginSuccessEvent;
import app.result.PayCallback;
import app.session.AppConfigManager;
import app.session.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ReadEncourageAuthorActivityV2 extends BaseActivity {
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.scroll_root_layout)
    CoordinatorLayout scroll_root_layout;
    @BindView(R.id.recommend_banner)
    Banner recommend_banner;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chapter_content)
    TextView tv_chapter_content;
    @BindView(R.id.tv_continue_read)
    ImageView tv_continue_read;


    private MineModel mMineModel;
    private ReadModel mReadBookModel;
    private String mBookId;
    private CommonBroadcastReceiver mBroadcastReceiver;
    private ConsumeProductModel mGuardProductModel;
    private String mChannel;
    private ConfigInfoBean mConfigInfoBean;

    /**
     * The same list object is handed to the banner adapter at construction, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<RecommendBookItem> mRecommendBooks;
    private FollowRecommendAdapter mRecommendAdapter;
    private EndPageBannerAdapter mEndPageBannerAdapter;
    /**
     * The balance as text from getMyKubi; it stays null while logged out or until the request
     * succeeds, and while it is null a guard tap does nothing.
     */
    private String mMyKubiString;
    /**
     * Index into mRecommendBooks of the book being previewed; only showContent sets it, and the
     * scroll listener, the continue-read button and both report methods read it.
     */
    int selectIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_encourage_v2;
    }

    @Override
    protected String getPageName() {
        return "鼓励作者";
    }

    @Override
    public void initContentView() {
        // Pads the root by the status bar height so the content begins below the status bar.
        root.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);

    }

    @Override
    public void initData() {
        super.initData();
        mReadBookModel = new ReadModel();
        mMineModel = new MineModel();
        mGuardProductModel = new ConsumeProductModel();
        // The book id comes from the "book" extra; it drives the recommendation request and both
        // guard requests.
        mBookId = getIntent().getStringExtra("book");
        mConfigInfoBean = AppConfigManager.getInstance().getGlobalConfig();
        initBroadcastReceiver();
        // The reader's manual brightness is applied only when automatic brightness is off.
        if (!ReaderSettings.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setBrightness(this, ReaderSettings.getInstance().getScreenBrightness());
        }
        // The balance is fetched up front so it is ready when the guard button is tapped; the
        // LoginSuccessEvent subscription below fetches it again after a login.
        getMyKubi();
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar is fully collapsed when the absolute offset equals the total scroll
                // range, e.g. range 300 and offset -300. Only then are the scroll-top button,
                // continue-read button and book name shown. Continue-read goes INVISIBLE rather
                // than GONE, so it keeps its space, and its click handler also checks visibility.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    iv_scroll_top.setVisibility(View.VISIBLE);
                    tv_continue_read.setVisibility(View.VISIBLE);
                    tv_book_name.setVisibility(View.VISIBLE);
                } else {
                    iv_scroll_top.setVisibility(View.GONE);
                    tv_continue_read.setVisibility(View.INVISIBLE);
                    tv_book_name.setVisibility(View.GONE);

                }
            }
        });

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scrollY parameter is overwritten with the view's current scroll position
                // before the bottom test.
                scrollY = scrollView.getScrollY();
                // 滑到底部时上报一次当前书籍的阅读事件
                if (scrollView.getChildAt(0).getHeight() <= scrollY + scrollView.getHeight()) {
                    // Until the recommendations arrive the list is empty, so selectIndex 0 fails
                    // this check and nothing is reported.
                    if (selectIndex >= mRecommendBooks.size()) return;
                    RecommendBookItem recommendBookItem = mRecommendBooks.get(selectIndex);
                    // Reports are deduplicated by the book's title string, so each title is
                    // reported at most once per activity instance.
                    if (!readEventReportList.contains(recommendBookItem.getVBook())) {
                        readEventReportList.add(recommendBookItem.getVBook());
                        reportBookReadEvent();
                        reportReadChapterEvent();
                    }
                }
            }
        });
        mRecommendBooks = new ArrayList<>();
        mEndPageBannerAdapter = new EndPageBannerAdapter(mRecommendBooks);


        recommend_banner.isAutoLoop(false);
        recommend_banner.setBannerGalleryEffect(ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), 1f);
        // Passing false turns off infinite looping, so banner positions map directly to list
        // indices, which the click and page-change listeners rely on.
        recommend_banner.setAdapter(mEndPageBannerAdapter, false);
        recommend_banner.setOnBannerListener((data, position) -> {
            Intent intent = new Intent(this, BookDetailNewActivity.class);
            // The book id is concatenated onto an empty string to pass it as a String extra.
            intent.putExtra("book", "" + mRecommendBooks.get(position).getBookId());
            intent.putExtra("extra_params", "from=read-end");
            ActivityNavigator.startActivity(this, intent);
        });
        recommend_banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recommend_banner.getLayoutParams();
                // Only the first page is shifted by 10dp; any other page resets the shift. The
                // same shift is applied after the list loads, when page 0 is shown.
                if (position == 0) {
                    recommend_banner.scrollTo(ScreenUtils.dpToPx(10), 0);
                } else {
                    recommend_banner.scrollTo(0, 0);

                }
                // Updates selectIndex and the preview so the rest of the page follows the
                // swiped-to book.
                showContent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        iv_scroll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int navigationBarHeight = appbar_layout.getHeight();
                // Scrolling to the top and expanding the app bar triggers onOffsetChanged, which
                // hides the collapsed-only controls again.
                scrollView.smoothScrollTo(0, 0);
                appbar_layout.setExpanded(true);
            }
        });
        tv_continue_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectIndex >= mRecommendBooks.size()) return;
                // Ignores taps unless the button is visible, which happens only while the app bar
                // is fully collapsed.
                if (v.getVisibility() != View.VISIBLE) {
                    return;
                }
                RecommendBookItem recommendBooks = mRecommendBooks.get(selectIndex);
                Intent intent = new Intent();
                // Builds the book record ReadActivity expects from the recommendation, marked as
                // not collected.
                CollectBookBean collBook = new CollectBookBean();
                collBook.setBook("" + recommendBooks.getBookId());
                collBook.setV_book(recommendBooks.getVBook());
                collBook.setPenname(recommendBooks.getPenName());
                collBook.setImg_url(recommendBooks.getCover());
                intent.putExtra("extra_coll_book", collBook);
                intent.putExtra("extra_is_collected", false);
                intent.setClass(ReadEncourageAuthorActivityV2.this, ReadActivity.class);
                int scrollY = scrollView.getScrollY();
                // At the bottom of the first-chapter preview the reader opens at the next chapter;
                // otherwise it opens at the first chapter.
                if (scrollView.getChildAt(0).getHeight() <= scrollY + scrollView.getHeight()) {
                    intent.putExtra("extra_chapter", "" + recommendBooks.getNextChapter());
                } else {
                    intent.putExtra("extra_chapter", recommendBooks.getFirstChapter());
                }
                ActivityNavigator.startActivity(ReadEncourageAuthorActivityV2.this, intent);
            }
        });
        // Refreshes the balance on the main thread whenever a login succeeds.
        Disposable disposable = RxBus.getDefault().toObservable(LoginSuccessEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(loginSuccessEvent -> getMyKubi());
        addDisposable(disposable);
        // Runs last, after the adapter and every listener that reads the list already exist.
        getReadRecomendBooks();

    }

    /**
     * The returned receiver's onActionReceived has an empty body.
     */
    private CommonBroadcastReceiver getBroadcastReceiver(Context context) {
        return new CommonBroadcastReceiver(context) {
            @Override
            public void onActionReceived(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {
            }
        };
    }


    private void initBroadcastReceiver() {
        // The receiver is created only once, then registered for four reader actions; onDestroy
        // unregisters it.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = getBroadcastReceiver(this);
        }
        mBroadcastReceiver.registerReceiver(new String[]{
                "reader_lib_theme_changed",
                "reader_lib_eye_protection_change",
                "reader_lib_idea_visible_changed",
                "action_refresh_reader"
        });
    }

    /**
     * Titles of books whose read events have already been sent; entries are only ever added.
     */
    List<String> readEventReportList = new ArrayList<>();

    private void getReadRecomendBooks() {
        // On success the list is refilled, the adapter is notified, the first book is previewed
        // and the page-0 shift is applied. Errors are swallowed, which leaves the list empty, and
        // the empty-list checks then make every dependent action a no-op.
        Disposable disposable = mReadBookModel.getReadRecommendBooksV2(mBookId)
                .subscribe(basesBean -> {
                    mRecommendBooks.clear();
                    mRecommendBooks.addAll(basesBean);
                    mEndPageBannerAdapter.notifyDataSetChanged();

                    showContent(0);
                    recommend_banner.scrollTo(ScreenUtils.dpToPx(10), 0);
                }, throwable -> {

                });
        addDisposable(disposable);
    }

    private void showContent(int i) {
        // On an empty list selectIndex is left unchanged.
        if (mRecommendBooks.isEmpty()) return;
        selectIndex = i;
        RecommendBookItem recommendBookItem = mRecommendBooks.get(i);

        tv_book_name.setText(recommendBookItem.getVBook());
        tv_title.setText(recommendBookItem.getFirstVChapter());
        String contentData = parseContentData(recommendBookItem.getFirstContent());
        contentData = contentData.replace("\n", "<br>");
        Spanned htmlspan = Html.fromHtml(contentData, Html.FROM_HTML_MODE_LEGACY);
        tv_chapter_content.setText(htmlspan);

    }

    @Override
    public void initNavigation() {
        StatusBarUtils.enableCutoutMode(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and releases the shared PayManager when the page closes.
        if (mBroadcastReceiver != null) {
            mBroadcastReceiver.unregisterReceiver();
        }
        PayManager.getInstance().release();
    }

    /**
     * The binding class routes taps on the back and guard views to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_guard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.id.tv_guard:


                // A logged-out user is sent to one-click login instead. The LoginSuccessEvent
                // subscription then loads the balance, so a later tap can proceed.
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }

                MobclickAgent.onEvent(this, "guard_button_click_lastread");
                // Nothing happens until the balance has loaded and the global config exists.
                if (!StringUtils.isEmpty(mMyKubiString) && mConfigInfoBean != null) {
                    ConfigInfoBean.PayReminderBean.OptionsBean guardBean = null;
                    List<ConfigInfoBean.PayReminderBean.OptionsBean> options = mConfigInfoBean.getPay_reminder().getOptions();
                    // Takes the first option whose type is "guard"; if there is none, the tap does
                    // nothing.
                    for (ConfigInfoBean.PayReminderBean.OptionsBean optionsBean : options) {
                        if ("guard".equals(optionsBean.getType())) {
                            guardBean = optionsBean;
                            break;
                        }
                    }

                    if (guardBean == null) return;

                    // A balance string that is not an integer makes parseInt throw a
                    // NumberFormatException.
                    int currentKubi = Integer.parseInt(mMyKubiString);
                    // The option total is scaled by 100, e.g. total 5 gives a price of 500. The
                    // dialog amount built from total plus "00" is the same figure for positive
                    // totals.
                    int price = guardBean.getTotal() * 100;
                    if (currentKubi < price) {
                        //酷币不足，弹窗充值
                        mConsumCenterDialogFragment = ConsumCenterDialogFragment.newInstance(guardBean.getTotal() + "00", ConsumCenterDialogFragment.ConsumType.ConsumTypeGuard);
                        mConsumCenterDialogFragment.showDialog(getSupportFragmentManager(), "member");
                        // guardBean is reassigned in the loop, so it is not effectively final and
                        // the anonymous listener needs this final copy.
                        ConfigInfoBean.PayReminderBean.OptionsBean finalGuardBean = guardBean;
                        mConsumCenterDialogFragment.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
                            @Override
                            public void onPayChannelSelected(ConanPayChannel channel) {
                                // The channel is stored because payOrder reads mChannel after the
                                // order comes back. The dialog is dismissed before the order
                                // request, which uses model "2".
                                mChannel = channel.getChannel();
                                mConsumCenterDialogFragment.dismiss();
                                getGuardOrder(mBookId, finalGuardBean.getCode(), finalGuardBean.getCount(), mChannel, "2");
                            }

                            @Override
                            public void onCloseRequested() {

                            }
                        });

                    } else {
                        //酷币足够，弹窗守护
                        showMessageDialog(guardBean);
                    }
                }


                break;
        }
    }

    /**
     * Reads the text line by line and strips all whitespace, including spaces inside the text,
     * along with <p> and </p> tags. Lines left empty are skipped, and each kept line gets two
     * full-width spaces in front and a blank line after it. Encoding and decoding both use the
     * platform default charset. A null argument throws, and a read error is printed while the text
     * built so far is returned.
     */
    public String parseContentData(String mContent) {
        StringBuilder content = new StringBuilder();
        InputStream stream = new ByteArrayInputStream(mContent.getBytes());
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        try {
            String paragraph;
            while ((paragraph = reader.readLine()) != null) {
                paragraph = paragraph.replaceAll("\\s", "");
                paragraph = paragraph.replaceAll("<p>", "");
                paragraph = paragraph.replaceAll("</p>", "");
                if ("".equals(paragraph)) continue; //段落没有内容
                content
                        .append("　　")
                        .append(paragraph)
                        //章节内容段落之间空两行
                        .append("\n\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * Kept in a field so that its own pay listener can dismiss it.
     */
    private ConsumCenterDialogFragment mConsumCenterDialogFragment;

    private void getMyKubi() {
        // While logged out the balance is left as it was. The auth code serves as the user id, and
        // request errors are ignored.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String userId = UserSession.getInstance().getAuthCode();
        Disposable disposable = mMineModel.getMyKubi(userId).subscribe(s -> {
            mMyKubiString = s;

        }, throwable -> {
        });
        addDisposable(disposable);
    }


    /**
     * 守护
     */
    private void getGuardOrder(String bookId, String code, int count, String channelType, String model) {
        // A created order goes straight to payment; if creation fails, the error message is shown
        // as a toast.
        Disposable disposable = mGuardProductModel.getGuardOrder(bookId, code, "" + count, channelType, model).subscribe(s -> {
            payOrder(s);

        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        });
        addDisposable(disposable);
    }

    private void payOrder(JsonObject order) {
        // Pays through the channel chosen in the pay dialog, which is stored before the order is
        // requested.
        PayManager.getInstance().pay(this, mChannel, order, new PayCallback() {
            @Override
            public void onFailure(String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showToast("支付成功");
            }
        });
    }

    private void purchaseGuard(ConfigInfoBean.PayReminderBean.OptionsBean option) {
        // This is the path for when the balance covers the price; it uses model "3". On success it
        // logs an analytics event and shows a toast, and on failure it shows the error message.
        Disposable disposable = mGuardProductModel.buyGuard(mBookId, option.getCode(), "" + option.getCount(), "3")
                .subscribe(o -> {
                    MobclickAgent.onEvent(ReadEncourageAuthorActivityV2.this, "guard_success_lastread");
                    ToastUtils.showToast("购买成功！");
                }, throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                });
        addDisposable(disposable);
    }


    private void showMessageDialog(ConfigInfoBean.PayReminderBean.OptionsBean option) {
        // The dialog text is HTML with a fixed guard type; the price is the option total with "00"
        // appended, matching the price check.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("", "守护类型：<font color=\'#f75b47\'>青铜守护1个月</font><br>价格：<font color=\'#f75b47\'>" + option.getTotal() + "00酷币</font>", false, true);
        messageDialogFragment.showDialog(getSupportFragmentManager(), "message");
        messageDialogFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                // Confirming dismisses the dialog, logs the event and then buys the guard. Closing
                // does nothing.
                messageDialogFragment.dismiss();
                MobclickAgent.onEvent(ReadEncourageAuthorActivityV2.this, "guard_confirm_lastread");

                purchaseGuard(option);
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * 上报书籍阅读行为
     */
    public void reportBookReadEvent() {
        // Reports the previewed book using selectIndex, which showContent keeps within the list.
        if (mRecommendBooks.isEmpty()) return;
        RecommendBookItem recommendBookItem = mRecommendBooks.get(selectIndex);
        PropertyBuilder builder = PropertyBuilder.newInstance()
                .append("book_name", recommendBookItem.getVBook())
                .append("book_id", recommendBookItem.getBookId())
                .append("author_id", recommendBookItem.getAuthor())
                .append("author_name", recommendBookItem.getVAuthor());

        SensorsUtils.trackEvent("BookRead", builder);

    }

    /**
     * 上报章节阅读行为
     */
    public void reportReadChapterEvent() {
        if (mRecommendBooks.isEmpty()) return;
        RecommendBookItem recommendBookItem = mRecommendBooks.get(selectIndex);

        // The first chapter is used because that is the chapter the preview shows.
        String currentChapter = recommendBookItem.getFirstChapter();
        PropertyBuilder builder = PropertyBuilder.newInstance()
                .append("book_name", recommendBookItem.getVBook())
                .append("book_id", recommendBookItem.getBookId())
                .append("chapter_name", recommendBookItem.getFirstVChapter())
                .append("chapter_id", currentChapter);

        SensorsUtils.trackEvent("ReadChapter", builder);

    }

}
