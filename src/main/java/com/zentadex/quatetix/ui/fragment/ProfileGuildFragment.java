package com.zentadex.quatetix.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.ui.adapter.ProfileGuildAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.List;

/*
 * 个人资料中的公会信息列表Frag
 */
public class ProfileGuildFragment extends BaseFragment {
    public static final String TAG = "ProfileGuildFragment";

    List<ProfileInfoBean.MyGuildsBean> guilds;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The no-argument form is what the system uses to recreate the fragment. guilds is then null
     * and initView shows nothing.
     */
    public ProfileGuildFragment() {
    }

    /**
     * The list is held only in this field, not in the arguments Bundle.
     */
    public ProfileGuildFragment(List<ProfileInfoBean.MyGuildsBean> guilds) {
        this.guilds = guilds;
    }

    @Override
    public void initContentView(View view) {
        if (guilds == null)
            return;
        // Shows the guilds in a three-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        ProfileGuildAdapter adapter = new ProfileGuildAdapter(getActivity(), guilds);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected String getPageName() {
        return "个人信息公会";
    }
}
