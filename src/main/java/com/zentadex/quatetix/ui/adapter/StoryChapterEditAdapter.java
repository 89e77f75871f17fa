/*
 * Binds the lines of a story chapter being edited into three row layouts, one for each
 * StoryMessageBean type registered in the constructor. Left and right rows show a role's name,
 * avatar and text, while center rows show only the text. Each line's selected flag drives its
 * content view's selected state, and taps on the edit icon reach an OnEditClickListener with the
 * tapped line and its position.
 */
package com.zentadex.quatetix.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryMessageBean;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @描述: 故事编辑页面adapter
 */

public class StoryChapterEditAdapter extends BaseMultiItemQuickAdapter<StoryMessageBean, BaseViewHolder> {

    private OnEditClickListener mOnEditClickListener;

    /**
     * The three addItemType calls map LEFT, RIGHT and CENTER to their layouts; every type the data
     * can carry needs a layout registered here.
     */
    public StoryChapterEditAdapter(List<StoryMessageBean> data) {
        super(data);
        addItemType(StoryMessageBean.LEFT, R.layout.item_read_story_edit_left);
        addItemType(StoryMessageBean.RIGHT, R.layout.item_read_story_edit_right);
        addItemType(StoryMessageBean.CENTER, R.layout.item_read_story_edit_center);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.mOnEditClickListener = onEditClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryMessageBean item) {
        // Types 0 and 2 read the role's name and avatar. Type 1 shows only the content and never
        // touches the role. A line loaded with no role (none of the book's roles matched it) shows
        // no name or avatar.
        StoryRoleBean role = item.getStoryRoleBean() != null ? item.getStoryRoleBean() : new StoryRoleBean();
        switch (item.getItemType()) {
            case StoryMessageBean.LEFT:
                helper.setText(R.id.tv_name, role.getName());
                helper.setText(R.id.tv_content, item.getContent());
                ImageLoader2.loadAvatar((SimpleDraweeView) helper.getView(R.id.iv_avatar),
                        role.getAvatar());
                break;
            case StoryMessageBean.CENTER:
                helper.setText(R.id.tv_content, item.getContent());
                break;
            case StoryMessageBean.RIGHT:
                ImageLoader2.loadAvatar((SimpleDraweeView) helper.getView(R.id.iv_avatar),
                        role.getAvatar());
                helper.setText(R.id.tv_name, role.getName());
                helper.setText(R.id.tv_content, item.getContent());
                break;
        }

        // Set on every bind, so recycled rows also lose a stale selection.
        helper.getView(R.id.tv_content).setSelected(item.isSelected());

        // Registers the edit icon so its taps are routed to the adapter's child click listener.
        helper.addOnClickListener(R.id.iv_edit);
        // The listener is replaced on every bind by an equivalent lambda, and the last one set
        // handles all rows. It looks the line up in mData by the clicked position at click time,
        // so it reports whatever item is at that index then.
        setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_edit) {
                // Taps that arrive before a listener is set are dropped.
                if (mOnEditClickListener == null) {
                    return;
                }
                mOnEditClickListener.onEditClick(mData.get(position), position);
            }
        });
    }

    public interface OnEditClickListener {
        void onEditClick(StoryMessageBean item, int position);
    }
}
