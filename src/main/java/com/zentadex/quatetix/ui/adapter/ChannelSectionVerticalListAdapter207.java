/*
 * Binds vertical list rows, each showing the same fixed cover, title, intro and tag text whatever
 * string is bound. The rows use a layout of their own, with separate title, intro and tag fields.
 */
package com.zentadex.quatetix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ScreenUtils;

public class ChannelSectionVerticalListAdapter207 extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChannelSectionVerticalListAdapter207() {
        super(R.layout.channel_item_section_adapter_207);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_cover);
        TextView tv_intro = helper.getView(R.id.tv_intro);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_tag = helper.getView(R.id.tv_tag);

        // The 8dp radius is converted to pixels because RoundedCorners takes pixels.
        Glide.with(iv.getContext()).load("https://img.example/i/pubwmrs/6o/8w/nzz2j.jpg").transform(new RoundedCorners(ScreenUtils.dpToPx(8))).into(iv);

        tv_title.setText("龙王医婿");
        tv_intro.setText("眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁");
        tv_tag.setText("无名氏 | 164.5万字");
    }
}
