/*
 * Shows a three-column grid of dress items passed in through the fragment arguments, keeps at most
 * one of them marked as selected, and forwards select and delete taps to one optional listener.
 * newInstance packs the list and a flag into the arguments. initContentView builds the adapter
 * with an empty list, and initData then reads the arguments and fills it; initData uses mAdapter
 * without a null check, so it relies on initContentView having run first. deleteAvatarDress and
 * refreshData let the host change the grid later, and both do nothing while the adapter doesn't
 * exist yet.
 */
package com.zentadex.quatetix.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AvatarDressBean;
import com.zentadex.quatetix.ui.adapter.AvatarDressAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像装饰
 */
public class AvatarDressFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AvatarDressAdapter mAdapter;

    private List<AvatarDressBean.DressesBean> mDressesBeanList;
    private boolean isMine;

    public static AvatarDressFragment newInstance(final ArrayList<AvatarDressBean.DressesBean> dressesBeanList, boolean isMine) {
        final AvatarDressFragment fragment = new AvatarDressFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dressesBeans", dressesBeanList);
        bundle.putBoolean("is_mine", isMine);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The item is found through the bean's equals; if nothing matches, the list stays as it was
     * but the whole grid is still redrawn.
     */
    public void deleteAvatarDress(AvatarDressBean.DressesBean dressesBean) {
        if (mAdapter != null) {
            mAdapter.getDatas().remove(dressesBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_avatar_dress;
    }

    @Override
    protected String getPageName() {
        return "头像装饰";
    }

    @Override
    public void initContentView(View contentView) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        int dp1 = ScreenUtils.dpToPx(1);
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(dp1));
        mAdapter = new AvatarDressAdapter(getActivity(), new ArrayList<AvatarDressBean.DressesBean>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected, so an earlier pick loses its mark on the next tap.
                for (AvatarDressBean.DressesBean dressesBean : mAdapter.getDatas()) {
                    dressesBean.setSelected(false);
                }
                // The adapter position is used directly as the index into the adapter's data list.
                mAdapter.getDatas().get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
                if (mOnAvatarClickListener == null) {
                    return;
                }
                mOnAvatarClickListener.onSelect(mAdapter.getDatas().get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // A delete tap only reaches the listener; the grid keeps the item until the host calls
        // deleteAvatarDress.
        mAdapter.setOnDeleteClickListener(dressesBean -> {
            if (mOnAvatarClickListener == null) {
                return;
            }
            mOnAvatarClickListener.onDelete(dressesBean);
        });
    }

    @Override
    public void initData() {
        super.initData();
        mDressesBeanList = getArguments().getParcelableArrayList("dressesBeans");
        isMine = getArguments().getBoolean("is_mine");
        // instanceof is false for null, so a missing list argument leaves the grid empty instead
        // of crashing.
        if (mDressesBeanList instanceof List) {
            // The flag is handed to the adapter before the items, so the loaded items are drawn
            // with it already set.
            mAdapter.setMine(isMine);
            mAdapter.refreshItems(mDressesBeanList);
        }
    }

    public void refreshData(ArrayList<AvatarDressBean.DressesBean> beanList) {
        if (mAdapter != null) {
            mAdapter.refreshItems(beanList);
        }
    }

    public interface OnAvatarClickListener {
        void onSelect(AvatarDressBean.DressesBean dressesBean);

        void onDelete(AvatarDressBean.DressesBean dressesBean);
    }

    /**
     * Optional; each callback above checks it for null and simply skips notifying when no listener
     * is set.
     */
    private OnAvatarClickListener mOnAvatarClickListener;

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        mOnAvatarClickListener = listener;
    }
}
