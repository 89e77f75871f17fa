/*
 * Shows one ranking tab of a book, chosen by the position argument: 0 for activity, 1 for
 * contribution, and any other value for sign-in days. onCreate reads the book id and position, and
 * bindAdapter, loadData and fillWithData all branch on that position. initData calls loadData,
 * which starts one presenter request per tab. The presenter answers through bindData with JSON,
 * which is parsed; its "my" part is kept for getMyData and its list goes to fillWithData.
 * fillWithData puts the first three entries into fixed header slots, strips them off, gives the
 * rest to the list adapter and then notifies the optional init listener.
 */
package com.zentadex.quatetix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookActivenessBean;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.presenter.BookDetailPresenter;
import com.zentadex.quatetix.ui.adapter.BookActivitiesAdapter;
import com.zentadex.quatetix.ui.adapter.BookContributionsAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.LevelResources;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

public class BookActivenessFragment extends BaseRefreshLceFragment<JsonElement, DataView<JsonElement>,
        BookDetailPresenter> implements DataView<JsonElement>, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.ll_user_first)
    LinearLayout mUserFirstView;
    @BindView(R.id.iv_avatar_first)
    SimpleDraweeView mAvatarFirstIv;
    @BindView(R.id.tv_level_first)
    TextView mLevelFirstTv;
    @BindView(R.id.tv_name_first)
    TextView mNameFirstTv;
    @BindView(R.id.tv_up_first)
    TextView mUpFirstTv;
    @BindView(R.id.ll_user_second)
    LinearLayout mUserSecondView;
    @BindView(R.id.iv_avatar_second)
    SimpleDraweeView mAvatarSecondIv;
    @BindView(R.id.tv_level_second)
    TextView mLevelSecondTv;
    @BindView(R.id.tv_name_second)
    TextView mNameSecondTv;
    @BindView(R.id.tv_up_second)
    TextView mUpSecondTv;
    @BindView(R.id.ll_user_third)
    LinearLayout mUserThirdView;
    @BindView(R.id.iv_avatar_third)
    SimpleDraweeView mAvatarThirdIv;
    @BindView(R.id.tv_level_third)
    TextView mLevelThirdTv;
    @BindView(R.id.tv_name_third)
    TextView mNameThirdTv;
    @BindView(R.id.tv_up_third)
    TextView mUpThirdTv;
    @BindView(R.id.tv_description)
    TextView mDescriptionTv;
    @BindView(R.id.scrollable_layout)
    HeaderViewPager mScrollableLayout;

    private String mBookId;
    private BaseQuickAdapter mAdapter;
    private int mPosition;
    /**
     * The "my" part of the last parsed response, returned as is by getMyData; null until bindData
     * has run.
     */
    private Object mMyData;

    /**
     * Mutates the list it is given. A null list leaves the header and the list untouched and does
     * not notify the listener.
     */
    private void fillWithData(List<UserRankBean> userRankBeanList) {
        if (userRankBeanList == null) {
            return;
        }
        // Slots are filled in rank order only as far as the list reaches; for example, a two-entry
        // list fills the first and second slots and leaves the third alone.
        if (userRankBeanList.size() > 0) {
            mUserFirstView.setVisibility(View.VISIBLE);
            UserRankBean userRankBean = userRankBeanList.get(0);
            mAvatarFirstIv.setImageURI(userRankBean.getUser_avatar());
            mNameFirstTv.setText(userRankBean.getV_user());
            // Tab 0 shows the activity value and the numeric level as text; tab 1 shows the score
            // with a contribution icon and leaves the level text unchanged; other tabs show
            // sign-in days. Integer.parseInt throws if the field is null or not a decimal integer.
            if (mPosition == 0) {
                mUpFirstTv.setText(userRankBean.getActivity());
                int levelIcon = LevelResources.getActivityLevelIcon(Integer.parseInt(userRankBean.getActivity_level()));
                mLevelFirstTv.setBackgroundResource(levelIcon);
                mLevelFirstTv.setText(userRankBean.getActivity_level());
            } else if (mPosition == 1) {
                int levelIcon = LevelResources.getContributionIcon(userRankBean.getLevel());
                mLevelFirstTv.setBackgroundResource(levelIcon);
                mUpFirstTv.setText(userRankBean.getUser_score());
            } else {
                mUpFirstTv.setText(userRankBean.getContinue_sign_days());
                int levelIcon = LevelResources.getSignIcon(Integer.parseInt(userRankBean.getContinue_sign_days()));
                mLevelFirstTv.setBackgroundResource(levelIcon);
            }
        }
        if (userRankBeanList.size() > 1) {
            mUserSecondView.setVisibility(View.VISIBLE);
            UserRankBean userRankBean = userRankBeanList.get(1);
            mAvatarSecondIv.setImageURI(userRankBean.getUser_avatar());
            mNameSecondTv.setText(userRankBean.getV_user());
            if (mPosition == 0) {
                mUpSecondTv.setText(userRankBean.getActivity());
                int levelIcon = LevelResources.getActivityLevelIcon(Integer.parseInt(userRankBean.getActivity_level()));
                mLevelSecondTv.setBackgroundResource(levelIcon);
                mLevelSecondTv.setText(userRankBean.getActivity_level());
            } else if (mPosition == 1) {
                int levelIcon = LevelResources.getContributionIcon(userRankBean.getLevel());
                mLevelSecondTv.setBackgroundResource(levelIcon);
                mUpSecondTv.setText(userRankBean.getUser_score());
            } else {
                mUpSecondTv.setText(userRankBean.getContinue_sign_days());
                int levelIcon = LevelResources.getSignIcon(Integer.parseInt(userRankBean.getContinue_sign_days()));
                mLevelSecondTv.setBackgroundResource(levelIcon);
            }
        }
        if (userRankBeanList.size() > 2) {
            mUserThirdView.setVisibility(View.VISIBLE);
            UserRankBean userRankBean = userRankBeanList.get(2);
            mAvatarThirdIv.setImageURI(userRankBean.getUser_avatar());
            mNameThirdTv.setText(userRankBean.getV_user());
            if (mPosition == 0) {
                mUpThirdTv.setText(userRankBean.getActivity());
                int levelIcon = LevelResources.getActivityLevelIcon(Integer.parseInt(userRankBean.getActivity_level()));
                mLevelThirdTv.setBackgroundResource(levelIcon);
                mLevelThirdTv.setText(userRankBean.getActivity_level());
            } else if (mPosition == 1) {
                int levelIcon = LevelResources.getContributionIcon(userRankBean.getLevel());
                mLevelThirdTv.setBackgroundResource(levelIcon);
                mUpThirdTv.setText(userRankBean.getUser_score());
            } else {
                mUpThirdTv.setText(userRankBean.getContinue_sign_days());
                int levelIcon = LevelResources.getSignIcon(Integer.parseInt(userRankBean.getContinue_sign_days()));
                mLevelThirdTv.setBackgroundResource(levelIcon);
            }
        }
        // Drops up to three leading entries, the ones already shown in the header: five entries
        // leave two for the list, and two entries leave an empty list.
        for (int i = 0; i < 3; i++) {
            if (userRankBeanList.size() > 0) {
                userRankBeanList.remove(0);
            }
        }
        // mAdapter is assigned in initContentView, so this expects the view to be built before
        // data arrives.
        mAdapter.replaceData(userRankBeanList);
        if (mOnInitListener == null) {
            return;
        }
        // Fires after every fill, including one where the list below the header ends up empty.
        mOnInitListener.refresh();
    }

    public static BookActivenessFragment newInstance(String bookId, int position) {
        final BookActivenessFragment fragment = new BookActivenessFragment();
        final Bundle args = new Bundle();
        args.putString("book", bookId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Reads mPosition, which onCreate sets from the arguments, so the adapter type matches the
        // tab that loads data.
        if (mPosition == 0) {
            return new BookActivitiesAdapter(new ArrayList<>());
        } else if (mPosition == 1) {
            return new BookContributionsAdapter(new ArrayList<>());
        }
        // Inline adapter for the sign-in tab, reusing the contribution row layout.
        return new BaseQuickAdapter(R.layout.item_book_contributions) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Rows start at rank 4 because ranks 1 to 3 are in the header; index 0 shows "4".
                // indexOf returns the first equal item, so two equal entries would show the same
                // number.
                helper.setText(R.id.tv_index, "" + (getData().indexOf(item) + 4));
                UserRankBean userRankBean = (UserRankBean) item;
                ImageLoader2.displayImage((SimpleDraweeView) helper.getView(R.id.iv_avatar), userRankBean.getUser_avatar());
                TextView levelTv = helper.getView(R.id.tv_level);
                int levelIcon = LevelResources.getSignIcon(Integer.parseInt(userRankBean.getContinue_sign_days()));
                // A zero icon id hides the badge rather than setting an empty background.
                if (levelIcon == 0) {
                    levelTv.setVisibility(View.GONE);
                } else {
                    levelTv.setVisibility(View.VISIBLE);
                    levelTv.setBackgroundResource(levelIcon);
                }
                helper.setText(R.id.tv_name, userRankBean.getV_user());
                helper.setText(R.id.tv_growth_value, userRankBean.getContinue_sign_days());
            }

            // Binds each row through convert, using the position directly as the data index with
            // no header offset.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                convert((BaseViewHolder) holder, getItem(position));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_activeness;
    }

    public Object getMyData() {
        return mMyData;
    }

    @Override
    protected String getPageName() {
        return "活跃";
    }

    /**
     * Gives the header pager the base class's list, registered in initContentView, so scrolling
     * can be handed between the header and the list.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void initContentView(View contentView) {
        super.initContentView(contentView);
        // Pull-to-refresh and load-more are off; data is requested once, from initData.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        mScrollableLayout.setCurrentScrollableContainer(this);
        // The cast expects every adapter that bindAdapter returns to be a BaseQuickAdapter.
        mAdapter = (BaseQuickAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    /**
     * This tab sets up no navigation bar.
     */
    @Override
    public void initNavigation(View navigation) {

    }

    /**
     * Starts one presenter request per tab and sets the column caption to match: activity value,
     * contribution value or sign-in days.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        if (mPosition == 0) {
            getPresenter().loadBookDetail(mBookId);
            mDescriptionTv.setText("活跃值");
        } else if (mPosition == 1) {
            getPresenter().loadBookCatalog(mBookId);
            mDescriptionTv.setText("贡献值");
        } else {
            getPresenter().loadBookComments(mBookId);
            mDescriptionTv.setText("签到天数");
        }
    }

    /**
     * Arguments are read here; a missing position gives 0 and so the activity tab, and a missing
     * book gives a null id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBookId = getArguments().getString("book");
        mPosition = getArguments().getInt("position");
    }

    /**
     * Called after each fillWithData so the host can react once a ranking is on screen.
     */
    public interface OnInitListener {
        void refresh();
    }

    private OnInitListener mOnInitListener;

    public void setOnInitListener(OnInitListener listener) {
        mOnInitListener = listener;
    }

    /**
     * The element is serialized back to text and parsed into the bean. mMyData is updated even
     * when the list is null and fillWithData returns early.
     */
    @Override
    public void bindData(JsonElement jsonObject) {
        BookActivenessBean activenessBean = JsonUtils.fromJson(jsonObject.toString(), BookActivenessBean.class);
        mMyData = activenessBean.getMy();
        List<UserRankBean> userRankBeanList = activenessBean.getList();
        fillWithData(userRankBeanList);
    }

    @NonNull
    @Override
    public BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(getActivity());
    }
}
