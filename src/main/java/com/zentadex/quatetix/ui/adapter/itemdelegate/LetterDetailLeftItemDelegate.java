/*
 * Message-bubble delegate for a letter thread. It is chosen when someone is logged in and the
 * current user's getUser() value equals the message sender. LetterDetailRightItemDelegate covers
 * exactly the opposite case, so each message matches one of the two. Rows show the HTML reply text
 * with emoji spans, the creation time and the sender avatar.
 */
package com.zentadex.quatetix.ui.adapter.itemdelegate;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.adapter.recyclerview.base.ItemViewDelegate;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.LetterMessageBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.utils.StringUtils;

/**
 * 站内信左边的列表项，发信人为当前登录用户时使用
 */

public class LetterDetailLeftItemDelegate implements ItemViewDelegate<LetterMessageBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_letter_left;
    }

    @Override
    public boolean isForViewType(LetterMessageBean item, int position) {
        // Login state is read on every call, so logging in or out changes the side a message uses
        // the next time its view type is asked.
        UserBean user = LoginManager.sharedInstance().getCurrentUser();
        return null != user && user.getUser().equals(item.getSender());
    }

    @Override
    public void convert(ViewHolder holder, LetterMessageBean item, int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        // The reply is parsed as HTML first, and the spanned result then goes through
        // StringUtils.replaceEmojiSpanned with this TextView.
        tv_content.setText(StringUtils.replaceEmojiSpanned(holder.getContext(), tv_content, Html.fromHtml(item.getReply_content())));
        holder.setText(R.id.tv_time, item.getCreate_on());
        Glide.with(holder.getContext()).load(item.getSender_img_url()).into((ImageView) holder.getView(R.id.iv_head));
    }
}
