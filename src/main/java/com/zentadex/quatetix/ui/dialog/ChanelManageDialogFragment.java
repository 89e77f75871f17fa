/*
 * Shows a full-screen sheet of channel tiles in a two-column grid and lets the user move two
 * optional channels, 气泡 and 漫画, between the selected group and the "add more" group. The three
 * fixed tiles can't be toggled. newInstance stores the current channel names in the arguments,
 * onCreate reads them into mChannels, and initContentView uses them to build the tile list and
 * wire the tap handler. Selection lives on the ChannelBean objects, which the tap handler changes
 * and onDismiss reads. On close, onDismiss saves the selected optional names through
 * AppConfigManager and reports whether any tile was toggled.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChannelBean;
import com.zentadex.quatetix.model.bean.ChannelSectionBean;
import com.zentadex.quatetix.ui.adapter.ChannelManageAdapter;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;

import app.session.AppConfigManager;
import blur.BlurDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理弹窗
 */

public class ChanelManageDialogFragment extends BaseDialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_root)
    View mRootView;

    private List<ChannelSectionBean> mSectionBeanList;
    /**
     * One shared instance, so the contains, indexOf and remove calls in the tap handler find it by
     * identity as it is added and dropped.
     */
    private ChannelSectionBean mMoreSectionBean = new ChannelSectionBean(true, "添加更多频道");
    private ChannelManageAdapter mAdapter;
    /**
     * Set on any toggle of an optional tile, even one toggled back, so it does not mean the final
     * selection differs.
     */
    private boolean isChanged = false;
    private OnDismissListener mOnDismissListener;
    /**
     * Kept only in this field and not in the Bundle, so a fragment recreated from its arguments
     * has it null and keeps the layout's own background.
     */
    private BlurDrawable mBgDrawable;
    private List<String> mChannels;

    public static ChanelManageDialogFragment newInstance(BlurDrawable background, List<String> channels) {
        ChanelManageDialogFragment fragment = new ChanelManageDialogFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putStringArrayList accepts only ArrayList.
        args.putStringArrayList("channels", new ArrayList<>(channels));
        fragment.setArguments(args);
        fragment.mBgDrawable = background;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_channel_manage;
    }

    @Override
    protected void initContentView(View view) {
        // The cast needs the root's parent to give MarginLayoutParams; the bottom margin keeps the
        // sheet above the navigation bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRootView.getLayoutParams();
        params.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mRootView.setLayoutParams(params);
        // Handles only ACTION_DOWN of the back key and returns true so the dialog does not cancel
        // itself, sending back presses through onDismiss so the choice is saved.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                onDismiss();
                return true;
            }
            return false;
        });
        // List order is the selected header, the three fixed tiles, the selected optionals, then
        // the more header if any optional is unselected, then the unselected ones; for mChannels =
        // ["漫画"] that gives header, 男生, 女生, iciyuan, 漫画, more header, 气泡.
        mSectionBeanList = new ArrayList<>();
        mSectionBeanList.add(new ChannelSectionBean(true, "已选频道"));
        mSectionBeanList.add(new ChannelSectionBean(new ChannelBean("男生", R.mipmap.ic_channel_mail,
                true)));
        mSectionBeanList.add(new ChannelSectionBean(new ChannelBean("女生", R.mipmap.ic_channel_femail,
                true)));
        mSectionBeanList.add(new ChannelSectionBean(new ChannelBean(getString(R.string.iciyuan), R.mipmap.ic_channel_iciyuan, true)));

        // Membership in mChannels alone decides whether an optional tile starts selected.
        if (mChannels.contains("气泡"))
            mSectionBeanList.add(new ChannelSectionBean(new ChannelBean("气泡", R.mipmap.ic_channel_story,
                    true)));
        if (mChannels.contains("漫画"))
            mSectionBeanList.add(new ChannelSectionBean(new ChannelBean("漫画", R.mipmap.ic_channel_comic,
                    true)));

        if (!mChannels.contains("气泡") || !mChannels.contains("漫画"))
            mSectionBeanList.add(mMoreSectionBean);
        if (!mChannels.contains("气泡"))
            mSectionBeanList.add(new ChannelSectionBean(new ChannelBean("气泡", R.mipmap.ic_channel_story, false)));
        if (!mChannels.contains("漫画"))
            mSectionBeanList.add(new ChannelSectionBean(new ChannelBean("漫画", R.mipmap.ic_channel_comic, false)));

        if (mBgDrawable != null) mRootView.setBackground(mBgDrawable);

        int decorationSize = ScreenUtils.dpToPx(1);
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(decorationSize));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new ChannelManageAdapter(mSectionBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ChannelSectionBean sectionBean = (ChannelSectionBean) adapter.getItem(position);
            // Header taps do nothing, and the fixed tiles below are never toggled.
            if (sectionBean.isHeader) return;
            ChannelBean channelBean = sectionBean.t;
            if ("男生".equals(channelBean.getName()) || "女生".equals(channelBean.getName()) || getString(R.string.iciyuan).equals(channelBean.getName()))
                return;
            isChanged = true;
            // Deselecting appends the more header if it is missing, then moves the tile to the
            // very end, under that header.
            if (channelBean.isSelected()) {
                channelBean.setSelected(false);
                if (!adapter.getData().contains(mMoreSectionBean))
                    adapter.getData().add(mMoreSectionBean);
                mAdapter.getData().remove(sectionBean);
                mAdapter.getData().add(sectionBean);
            } else {
                channelBean.setSelected(true);
                mAdapter.getData().remove(sectionBean);

                // 气泡 goes to index 4, straight after the header and three fixed tiles; others go
                // just before the more header. From [H, 男, 女, i, More, 气泡, 漫画], selecting 漫画
                // inserts it at More's index 4, giving [H, 男, 女, i, 漫画, More, 气泡].
                if ("气泡".equals(channelBean.getName())) {
                    mAdapter.getData().add(4, sectionBean);
                } else if (mAdapter.getData().contains(mMoreSectionBean)) {
                    int index = mAdapter.getData().indexOf(mMoreSectionBean);
                    mAdapter.getData().add(index, sectionBean);
                } else {
                    mAdapter.getData().add(sectionBean);
                }

                // Drops the more header once it is the last item, meaning no unselected tile
                // follows it; index > 0 also skips the -1 from an absent header.
                int index = mAdapter.getData().indexOf(mMoreSectionBean);
                if (index > 0 && index == mAdapter.getItemCount() - 1)
                    mAdapter.getData().remove(mMoreSectionBean);
            }
            // A full refresh, since a tap can move several positions at once.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.SlideBottomInOutDialog);
        // Assumes arguments set by newInstance; without them getArguments() is null and this
        // throws.
        mChannels = getArguments().getStringArrayList("channels");
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        onDismiss();
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        mOnDismissListener = dismissListener;
    }

    /**
     * Collects selected optional names in mSectionBeanList order, skipping headers and fixed
     * tiles, so the saved list never holds 男生, 女生 or iciyuan.
     */
    private void onDismiss() {
        List<String> channels = new ArrayList<>();
        for (ChannelSectionBean sectionBean : mSectionBeanList) {
            if (sectionBean.isHeader) continue;
            ChannelBean channelBean = sectionBean.t;
            if ("男生".equals(channelBean.getName()) || "女生".equals(channelBean.getName()) || getString(R.string.iciyuan).equals(channelBean.getName()))
                continue;

            if (channelBean.isSelected()) {
                channels.add(channelBean.getName());
            }
        }
        // Saves on every close, whether or not anything changed.
        AppConfigManager.getInstance().setChannels(channels);

        dismiss();
        if (mOnDismissListener == null) return;
        // The listener runs after dismiss() and gets isChanged.
        mOnDismissListener.onDismissed(isChanged);
    }

    /**
     * Full-size window anchored at the bottom, with decor padding cleared so the layout reaches
     * the screen edges.
     */
    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * hasChanged is true when any optional tile was tapped during this dialog.
     */
    public interface OnDismissListener {
        void onDismissed(boolean hasChanged);
    }
}
