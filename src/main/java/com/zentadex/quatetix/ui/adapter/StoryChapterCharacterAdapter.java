/*
 * Lists story roles by name and sets each name view's selected state from the role's own selected
 * flag.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.StoryRoleBean;

import java.util.List;

/**
 * 角色列表
 */
public class StoryChapterCharacterAdapter extends CommonAdapter<StoryRoleBean> {

    public StoryChapterCharacterAdapter(Context context, List<StoryRoleBean> data) {
        super(context, R.layout.item_story_character, data);
    }

    @Override
    protected void convert(ViewHolder holder, StoryRoleBean model, int position) {

        holder.setText(ViewIds.tv_name, model.getName());
        // The selected state is set on every bind, true or false, so a recycled row never keeps
        // another role's state.
        holder.getView(ViewIds.tv_name).setSelected(model.isSelected());
    }
}
