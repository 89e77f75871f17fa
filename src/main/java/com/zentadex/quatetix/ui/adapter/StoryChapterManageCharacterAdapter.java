/*
 * Shows a story's roles in a RecyclerView and always draws the last entry as a "new role" cell
 * instead of a role. Role cells show avatar, name, selected state and a delete button, and delete
 * taps report the row position to an OnDeleteClickListener. The data list must therefore end with
 * a placeholder entry, whose contents are ignored.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @描述: 故事角色管理adapter
 */

public class StoryChapterManageCharacterAdapter extends CommonAdapter<StoryRoleBean> {

    private OnDeleteClickListener mOnDeleteClickListenr;

    public StoryChapterManageCharacterAdapter(Context context, List<StoryRoleBean> datas) {
        super(context, R.layout.item_story_manage_character, datas);
    }

    public void setOnDeleteClickListenr(OnDeleteClickListener onDeleteClickListenr) {
        this.mOnDeleteClickListenr = onDeleteClickListenr;
    }

    @Override
    protected void convert(ViewHolder viewHolder, StoryRoleBean item, final int position) {
        ImageView ivAvatar = (ImageView) viewHolder.getView(R.id.iv_avatar);
        // Example: with four entries, positions 0 to 2 are roles and position 3 is the add cell.
        if (position == mDatas.size() - 1) {
            viewHolder.setVisible(R.id.btn_delete, false);
            // The add icon is centered without scaling while avatars fill the view; both branches
            // set the scale type because holders are reused between the two kinds of cell.
            ivAvatar.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.setImageResource(R.id.iv_avatar, R.mipmap.icon_story_avatar_add);
            viewHolder.setText(R.id.tv_name, "新建角色");
            // Returning here skips attaching the delete handler, and the button is hidden in any
            // case.
            return;
        } else {
            ivAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.setVisible(R.id.btn_delete, true);
            viewHolder.setText(R.id.tv_name, item.getName());
            viewHolder.getView(R.id.tv_name).setSelected(item.isSelected());
            ImageLoader2.loadAvatar((SimpleDraweeView) viewHolder.getView(R.id.iv_avatar),
                    item.getAvatar());
        }
        // The position is captured when the row is bound; if roles are removed without a rebind,
        // the reported index is the one from that bind.
        viewHolder.setOnClickListener(R.id.btn_delete, v -> {
            if (mOnDeleteClickListenr == null) {
                return;
            }
            mOnDeleteClickListenr.onDeleteClick(position);
        });
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }
}
