/*
 * Shows the guilds from a user's profile in a three-column grid. newInstance copies the given list
 * into the arguments Bundle. initContentView reads the list back under the same "guilds" key and
 * builds the adapter from it, and does nothing when the list is absent. Because the list is read
 * each time the content view is set up, a rebuilt view shows it again.
 */
package com.zentadex.quatetix.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.ui.adapter.ProfileGuildAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 个人资料中的公会信息列表Frag
 */
public class ProfileGuildFragment extends BaseFragment {
    /**
     * Log tag used by onDestroy.
     */
    public static final String TAG = "ProfileGuildFragment";

    /**
     * Filled from the arguments in initContentView and handed straight to the adapter.
     */
    List<ProfileInfoBean.MyGuildsBean> guilds;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The no-argument form is what the system uses to recreate the fragment; the guilds come back
     * from the arguments.
     */
    public ProfileGuildFragment() {
    }

    /**
     * The list is kept in the arguments Bundle, so a recreated fragment shows it again.
     */
    public static ProfileGuildFragment newInstance(List<ProfileInfoBean.MyGuildsBean> guilds) {
        ProfileGuildFragment fragment = new ProfileGuildFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList takes only an ArrayList, so the list is copied; the Bundle holds
        // the copy, not the caller's list.
        args.putParcelableArrayList("guilds", new ArrayList<>(guilds));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContentView(View view) {
        guilds = getArguments().getParcelableArrayList("guilds");
        if (guilds == null)
            return;
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        ProfileGuildAdapter adapter = new ProfileGuildAdapter(getActivity(), guilds);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not alter its own size, so it can
        // skip relayout on those changes.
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
