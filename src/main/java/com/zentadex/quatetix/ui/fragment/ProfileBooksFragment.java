/*
 * Shows a user's books in a three-column grid, taken from a ProfileInfoBean passed through the
 * fragment arguments. newInstance packs the bean and a flag into a Bundle, and initData reads both
 * back and calls fillWithData. fillWithData takes the author list when the flag is set and the
 * followed list otherwise. Tapping a cell opens BookDetailNewActivity with that book and a source
 * string naming the list and the profile's user.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.ProfileBookAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.List;

/**
 * 个人信息中用户的作品或追过的书本
 */
public class ProfileBooksFragment extends BaseFragment {

    public static final String TAG = "ProfileBooksFragment";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ProfileInfoBean mInfoBean;
    private List<BookBean> bookBeanList;
    private boolean isAuthor;

    /**
     * The keys info_bean and is_author must match the ones initData reads back, and the bean must
     * be Parcelable to go into the Bundle.
     */
    public static ProfileBooksFragment newInstance(ProfileInfoBean bean, boolean isAuthor) {
        ProfileBooksFragment fragment = new ProfileBooksFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("info_bean", bean);
        bundle.putBoolean("is_author", isAuthor);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected String getPageName() {
        return "个人信息追书";
    }

    @Override
    public void initContentView(View contentView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void initData() {
        super.initData();
        mInfoBean = getArguments().getParcelable("info_bean");
        // A missing flag falls back to false, so the followed-books list is shown.
        isAuthor = getArguments().getBoolean("is_author", false);
        fillWithData();
    }

    /**
     * Returns without setting an adapter when the bean or the chosen list is null, which leaves
     * the grid empty.
     */
    private void fillWithData() {
        if (mInfoBean == null) {
            return;
        }

        if (isAuthor) {
            bookBeanList = mInfoBean.getAuthor_book();
        } else {
            bookBeanList = mInfoBean.getZhui_book();
        }

        if (bookBeanList == null) {
            return;
        }

        ProfileBookAdapter adapter = new ProfileBookAdapter(getActivity(), bookBeanList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the field when the click happens, so position indexes the same list that
                // was handed to the adapter.
                BookBean bookBean = bookBeanList.get(position);
                if (bookBean == null) {
                    return;
                }

                Intent intent = new Intent(getActivity(), BookDetailNewActivity.class);
                intent.putExtra("book", bookBean.getBook());

                // For example, when getUser returns u, the author list yields
                // from=user-work&from_user=u and the other list yields
                // from=user-collection&from_user=u.
                String extraParam = isAuthor ? "from=user-work&from_user=" + mInfoBean.getUser() :
                        "from=user-collection&from_user=" + mInfoBean.getUser();

                intent.putExtra("extra_params", extraParam);

                ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug(TAG, "onDestroy");
    }
}
