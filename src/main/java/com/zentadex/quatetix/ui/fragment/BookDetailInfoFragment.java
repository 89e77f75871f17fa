/*
 * Shows the information tab of a book's detail page from a BookDetailBean that newInstance puts in
 * the arguments Bundle. onCreate reads the bean back and creates the model, and initData fills the
 * bound views through showBookInfo only when the bean is present. Taps on the bound views go
 * through one onClick switch, which toggles the intro, opens the catalog, contribution, guild or
 * similar-book screens, reloads similar books, or passes rating taps to a listener set by the
 * host. The similar-books adapter is shared by showBookInfo and loadSameBooks: whichever runs
 * first creates it, and a later load only replaces its data.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.look.BookCategoryActivity;
import com.zentadex.quatetix.ui.activity.look.BookContriActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailActivity;
import com.zentadex.quatetix.ui.activity.look.GuildIndexActivity;
import com.zentadex.quatetix.ui.adapter.SameBookAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;

public class BookDetailInfoFragment extends BaseFragment {
    @BindView(R.id.tv_guildnum)
    TextView mGuildnumTv;
    @BindView(R.id.tv_intro)
    TextView mIntroTv;
    @BindView(R.id.tv_intro_long)
    TextView mIntroLongTv;
    @BindView(R.id.tv_expand)
    TextView mExpandTv;
    @BindView(R.id.tv_new)
    TextView mNewCatlogTv;

    @BindView(R.id.tv_total_contri)
    TextView mTotalContriTv;
    @BindView(R.id.tv_total_rate)
    TextView mTotalRateTv;
    @BindView(R.id.tv_rate_people)
    TextView mTotalPeopleTv;

    @BindView(R.id.gv_samework)
    AutoHeightGridView mSameworkGv;

    /**
     * Callback set by the host for taps on the rating row; while it is null those taps do nothing.
     */
    private RateClickListener rateListener;
    /**
     * Read from the arguments in onCreate; the catalog, contribution, similar-books and guild
     * branches of onClick all read its bookinfo.
     */
    private BookDetailBean bookDetail;
    private BookDetailModel bookModel;
    /**
     * Stays null until showBookInfo finds similar books or the first loadSameBooks result arrives;
     * the grid's item listener reads it at tap time.
     */
    private SameBookAdapter sameBookAdapter;

    public void setRateListener(RateClickListener listener) {
        rateListener = listener;
    }

    /**
     * Implemented by the hosting screen to react when the rating row is tapped.
     */
    public interface RateClickListener {
        void onRateClick();
    }

    /**
     * The bean is stored under the "book_detail" key, which onCreate reads back, so the two keys
     * must match.
     */
    public static final BookDetailInfoFragment newInstance(BookDetailBean bookDetail) {
        BookDetailInfoFragment fragment = new BookDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("book_detail", bookDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments, getArguments()
        // returns null.
        bookDetail = getArguments().getParcelable("book_detail");
        bookModel = new BookDetailModel();
    }

    @Override
    public void initData() {
        super.initData();
        // With no bean, the views keep their layout defaults and no grid listener or adapter is
        // set up.
        if (null == bookDetail) {
            return;
        }
        showBookInfo();
    }

    @Override
    public void initContentView(View view) {
    }

    /**
     * All six clickable views share this handler, and the binding class wraps each one in a
     * debouncing listener.
     */
    @OnClick({R.id.tv_expand, R.id.rl_catalog, R.id.ll_contri, R.id.iv_changesame, R.id.ll_guild, R.id.ll_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_expand:
                // The two intro views work as a pair: the toggle swaps which one is visible and
                // marks the expand text selected while the long version shows.
                if (mIntroTv.getVisibility() == View.VISIBLE) {
                    mIntroLongTv.setVisibility(View.VISIBLE);
                    mIntroTv.setVisibility(View.GONE);
                    mExpandTv.setSelected(true);
                } else {
                    mIntroLongTv.setVisibility(View.GONE);
                    mIntroTv.setVisibility(View.VISIBLE);
                    mExpandTv.setSelected(false);
                }
                break;
            case R.id.rl_catalog:
                // Each navigation branch returns early when bookinfo is missing, because every
                // extra it sends comes from that object.
                if (null == bookDetail.getBookinfo()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), BookCategoryActivity.class);
                intent.putExtra("book", bookDetail.getBookinfo().getBook());
                intent.putExtra("book_name", bookDetail.getBookinfo().getV_book());
                intent.putExtra("book_type", bookDetail.getBookinfo().getBook_type());
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
            case R.id.ll_contri:
                // Contribution needs a signed-in user; otherwise the login screen opens and
                // nothing else happens.
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    break;
                }
                if (null == bookDetail.getBookinfo()) {
                    return;
                }
                intent = new Intent(getActivity(), BookContriActivity.class);
                intent.putExtra("book", bookDetail.getBookinfo().getBook());
                ActivityNavigator.startActivityWithIntent(BookContriActivity.class, intent);
                break;
            case R.id.iv_changesame:
                if (null == bookDetail.getBookinfo()) {
                    return;
                }
                // Fetches a fresh list of similar books for the same book id and refreshes the
                // grid in place.
                this.loadSameBooks(bookDetail.getBookinfo().getBook());
                break;
            case R.id.ll_guild:
                if (null == bookDetail.getBookinfo()) {
                    return;
                }
                intent = new Intent(getActivity(), GuildIndexActivity.class);
                intent.putExtra("book", bookDetail.getBookinfo().getBook());
                ActivityNavigator.startActivityWithIntent(GuildIndexActivity.class, intent);
                break;
            case R.id.ll_rate:
                if (null == rateListener) {
                    return;
                }
                rateListener.onRateClick();
                break;
        }
    }

    private void showBookInfo() {
        // Concatenating with an empty string makes sure setText receives a String, whatever type
        // the count has.
        mGuildnumTv.setText("" + bookDetail.getBookinfo().getGuild_count());
        mIntroTv.setText(Html.fromHtml(bookDetail.getBookinfo().getIntro()));
        mIntroLongTv.setText(Html.fromHtml(bookDetail.getBookinfo().getIntro()));
        // The line count is only known after layout, so the check is posted to run once the long
        // intro has been measured. The null test covers views cleared by unbind before the post
        // runs.
        mIntroLongTv.post(() -> {
            if (null == mIntroLongTv) {
                return;
            }
            int lineCount = mIntroLongTv.getLineCount();
            // At 3 lines or fewer, only the long text shows and there is no toggle. Any longer count
            // shows the short intro with the toggle and hides the long text until it is expanded.
            if (lineCount <= 3) {
                mExpandTv.setVisibility(View.GONE);
                mIntroTv.setVisibility(View.GONE);
            } else {
                mExpandTv.setVisibility(View.VISIBLE);
                mIntroLongTv.setVisibility(View.GONE);
            }
        });

        // u_time is in seconds; appending "000" gives milliseconds
        String updateTime = DateUtils.format(new Long(bookDetail.getBookinfo().getU_time() + "000").longValue(), "yyyy-MM-dd'T'HH:mm:ss");
        // The timestamp string is built and passed to formatRelativeTime with the same pattern, so
        // both must change together. The latest chapter name is appended after it.
        mNewCatlogTv.setText(Html.fromHtml(StringUtils.formatRelativeTime(updateTime, "yyyy-MM-dd'T'HH:mm:ss") + " 更新至 " + bookDetail.getBookinfo().getV_u_chapter()));
        mTotalContriTv.setText(bookDetail.getFansinfo().getTotal_num());

        float score = bookDetail.getBook_rate().getScore();
        long rateCount = bookDetail.getBook_rate().getRate_count();
        // Scores appear only when more than 20 people have rated; at 20 or fewer, both labels show
        // their no-rating strings. For example, 21 ratings with score 8.5 fill book_rate_socre
        // with 8.5, and book_rate_label with 21.
        mTotalRateTv.setText(rateCount > 20 ? getString(R.string.book_rate_socre, score) : getString(R.string.no_rate));
        mTotalPeopleTv.setText(rateCount > 20 ? getString(R.string.book_rate_label, bookDetail.getBook_rate().getRate_count()) : getString(R.string.no_rate_people));

        // The listener is attached before the null check below, so it is in place even when there
        // are no similar books. It reads the adapter at tap time, which loadSameBooks may have
        // created or refilled since.
        mSameworkGv.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long id) -> {
            BookBean book = sameBookAdapter.getItem(position);
            if (null != book) {
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                intent.putExtra("book", book.getBook());
                ActivityNavigator.startActivity(getActivity(), intent);
            }
        });

        if (null == bookDetail.getSamebook()) {
            return;
        }

        sameBookAdapter = new SameBookAdapter(getActivity(), bookDetail.getSamebook());
        mSameworkGv.setAdapter(sameBookAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_info;
    }

    @Override
    protected String getPageName() {
        return "作品详情";
    }

    public void loadSameBooks(String bookId) {
        // The subscription is registered through addDisposable. Errors are swallowed, so a failed
        // load leaves the grid as it was.
        addDisposable(bookModel.getSameBooks(bookId)
                .subscribe(beans -> {
                    // The adapter is created here when showBookInfo had no similar books to show;
                    // after that, only its data is replaced.
                    if (null == sameBookAdapter) {
                        sameBookAdapter = new SameBookAdapter(getActivity(), beans);
                        mSameworkGv.setAdapter(sameBookAdapter);
                    } else {
                        sameBookAdapter.setData(beans);
                    }
                }, e -> {
                }));
    }
}
