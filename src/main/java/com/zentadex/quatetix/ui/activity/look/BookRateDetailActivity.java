/*
 * Shows the rating breakdown for one book whose id comes from the "book" intent extra. initData
 * stores that id and asks BookRateDetailPresenter to load the details, and the presenter hands the
 * result back through bindData. bindData drops null results and passes the rest to fillWithData,
 * which fills in the user's own rating, the overall score and voter count, five percentage bars
 * and a tag cloud. The edit button closes this screen and opens BookRateActivity for the same book
 * id.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRateDetailInfoBean;
import com.zentadex.quatetix.model.bean.BookRateTagBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookRateDetailPresenter;
import com.zentadex.quatetix.ui.adapter.BookRateTagAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * Acts as its own DataView, so the presenter built in createPresenter reports results straight
 * back to bindData.
 */
public class BookRateDetailActivity extends BaseMvpLceActivity<BookRateDetailInfoBean, DataView<BookRateDetailInfoBean>, BookRateDetailPresenter>
        implements DataView<BookRateDetailInfoBean> {
    @BindView(R.id.tv_score)
    TextView mScoreTv;
    @BindView(R.id.tv_rate_people)
    TextView mRatePeopleTv;
    /**
     * The five bar views have no fixed width of their own here; fillWithData sets each one's
     * layout width from a rate percentage.
     */
    @BindView(R.id.progress_rate1)
    View mRateProgressView1;
    @BindView(R.id.progress_rate2)
    View mRateProgressView2;
    @BindView(R.id.progress_rate3)
    View mRateProgressView3;
    @BindView(R.id.progress_rate4)
    View mRateProgressView4;
    @BindView(R.id.progress_rate5)
    View mRateProgressView5;
    @BindView(R.id.tv_rate_detail1)
    TextView mRateDetailTv1;
    @BindView(R.id.tv_rate_detail2)
    TextView mRateDetailTv2;
    @BindView(R.id.tv_rate_detail3)
    TextView mRateDetailTv3;
    @BindView(R.id.tv_rate_detail4)
    TextView mRateDetailTv4;
    @BindView(R.id.tv_rate_detail5)
    TextView mRateDetailTv5;

    @BindView(R.id.layout_tag)
    TagCloudLayout mTagCloudLayout;

    @BindView(R.id.iv_rate)
    ImageView mRateIv;
    @BindView(R.id.tv_rate_detail)
    TextView mRateDetailTv;

    /**
     * Created in initContentView and filled only in fillWithData, so initContentView must run
     * before any data is bound.
     */
    private BookRateTagAdapter mAdapter;

    /**
     * Kept after loading so the edit button can pass the same id on to BookRateActivity.
     */
    private String mBookId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_rate_detail;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.book_rate_detail_title);
    }

    @Override
    public void initContentView() {

        // The tag cloud starts with an empty list; fillWithData later swaps in the real tags
        // through setData.
        mAdapter = new BookRateTagAdapter(this, new ArrayList<>());
        mTagCloudLayout.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The id is read as given and passed to the presenter unchanged, even if the extra is
        // absent.
        mBookId = getIntent().getStringExtra("book");
        getPresenter().loadBookRateDetail(mBookId);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) this.findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitleRes(R.string.book_rate_detail_title)
                .build();
    }

    /**
     * Left empty, so this screen starts its only load from initData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public BookRateDetailPresenter createPresenter() {
        return new BookRateDetailPresenter(this);
    }

    private void fillWithData(BookRateDetailInfoBean bean) {

        if (bean.getMy_rate_info() != null) {
            mRateDetailTv.setText(bean.getMy_rate_info().getName());
            int resId = 0;
            // Scores run in even steps from 2 to 10 and map onto five images, so a score of 6
            // shows btn_rate3. Any other value keeps resId at 0 and passes that to
            // setImageResource.
            switch (bean.getMy_rate_info().getScore()) {
                case 2:
                    resId = R.mipmap.btn_rate1;
                    break;
                case 4:
                    resId = R.mipmap.btn_rate2;
                    break;
                case 6:
                    resId = R.mipmap.btn_rate3;
                    break;
                case 8:
                    resId = R.mipmap.btn_rate4;
                    break;
                case 10:
                    resId = R.mipmap.btn_rate5;
                    break;
            }
            mRateIv.setImageResource(resId);
        }


        mScoreTv.setText("" + bean.getScore());

        // The count is turned into a string before formatWanNumber gets it, and the formatted text
        // fills the people placeholder in the string resource.
        mRatePeopleTv.setText(getString(R.string.book_rate_detail_people, StringUtils.formatWanNumber(bean.getRate_count() + "")));


        if (bean.getScore_info() instanceof List) {
            for (int i = 0; i < bean.getScore_info().size(); i++) {
                BookRateDetailInfoBean.ScoreInfoBean item = bean.getScore_info().get(i);
                View progressView = null;
                TextView textView = null;
                // The list order is the reverse of the view numbers: entry 0 fills bar 5 and entry
                // 4 fills bar 1.
                switch (i) {
                    case 0:
                        progressView = mRateProgressView5;
                        textView = mRateDetailTv5;
                        break;
                    case 1:
                        progressView = mRateProgressView4;
                        textView = mRateDetailTv4;
                        break;
                    case 2:
                        progressView = mRateProgressView3;
                        textView = mRateDetailTv3;
                        break;
                    case 3:
                        progressView = mRateProgressView2;
                        textView = mRateDetailTv2;
                        break;
                    case 4:
                        progressView = mRateProgressView1;
                        textView = mRateDetailTv1;
                        break;
                }
                // The bar width is 200dp in pixels times the fraction, so a rate_percent of 0.35
                // gives 70dp worth of pixels.
                progressView.getLayoutParams().width = (int) (ScreenUtils.dpToPx(200) * item.getRate_percent());
                // The percentage is given to the format as the fraction times 100, so 0.35 appears
                // as 35, followed by that row's vote count.
                textView.setText(getString(R.string.book_rate_detail, item.getRate_percent() * 100, item.getRate_count()));
            }
        }

        // Returning here keeps whatever tags the adapter already holds, while the score sections
        // above have already been updated.
        if (bean.getTags_info() == null) {
            return;
        }
        List<BookRateTagBean> mHistoryKeys = new ArrayList<>();
        for (BookRateDetailInfoBean.TagInfoBean item : bean.getTags_info()) {
            // Each chip's text is the tag name, two spaces and its count, for example "plot  12",
            // and both of its flags are false.
            mHistoryKeys.add(new BookRateTagBean(item.getTag_name() + "  " + item.getTag_count(), false, false));
        }
        mAdapter.setData(mHistoryKeys);
    }

    @Override
    public void bindData(BookRateDetailInfoBean bookRateDetailInfoBean) {
        if (bookRateDetailInfoBean == null) return;
        fillWithData(bookRateDetailInfoBean);
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        // The current screen is finished before BookRateActivity starts, so this page does not
        // stay behind it in the back stack.
        ActivityNavigator.finishCurrentActivity();
        Intent intent = new Intent(this, BookRateActivity.class);
        intent.putExtra("book", mBookId);
        ActivityNavigator.startActivity(this, intent);
    }
}
