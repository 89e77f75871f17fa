/*
 * Binds comments with avatar, name, HTML content with emoji, relative time, a level badge and an
 * optional nested reply list. Replies are shown by a FanCoilReplyAdapter inside an
 * AutoHeightListView that is rebuilt on every bind. Reply clicks go to the single
 * ReplyClickListener set through setOnItemReplyClickListener, together with the parent comment.
 * Both click paths return early while that listener is null.
 */
package com.zentadex.quatetix.ui.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilCommentBean;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FanCoilAnswerCommentAdapter extends BaseQuickAdapter<FanCoilCommentBean, BaseViewHolder> {
    /**
     * Badge images for user levels 1 to 8; level n uses index n - 1.
     */
    private int[] mLevelImages = {R.mipmap.ic_fan_coil_level1,
            R.mipmap.ic_fan_coil_level2,
            R.mipmap.ic_fan_coil_level3,
            R.mipmap.ic_fan_coil_level4,
            R.mipmap.ic_fan_coil_level5,
            R.mipmap.ic_fan_coil_level6,
            R.mipmap.ic_fan_coil_level7,
            R.mipmap.ic_fan_coil_level8};

    private ReplyClickListener mOnItemReplyClickListener;

    public FanCoilAnswerCommentAdapter() {
        super(R.layout.item_fan_coil_comment);
    }

    public void setOnItemReplyClickListener(ReplyClickListener onItemReplyClickListener) {
        this.mOnItemReplyClickListener = onItemReplyClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FanCoilCommentBean item) {
        SimpleDraweeView avatarView = helper.getView(R.id.iv_avatar);
        avatarView.setImageURI(item.getUserAvatar());

        helper.setText(R.id.tv_name, item.getUserName());
        TextView contentView = helper.getView(R.id.tv_content);
        // Content is converted to half width before HTML parsing, then emoji spans are replaced
        // using the target TextView.
        Spanned spanned = Html.fromHtml(StringUtils.toHalfWidth(item.getContent()));
        contentView.setText(StringUtils.replaceEmojiSpanned(mContext, contentView, spanned));

        // The comment time is parsed with the given pattern and shown as relative time.
        helper.setText(R.id.tv_time, StringUtils.formatRelativeTime(item.getCommentTime(), "yyyy-MM-dd HH:mm:ss"));

        ImageView levelView = helper.getView(R.id.iv_level);
        // Only levels 1 to 8 show a badge; for example, level 3 maps to index 2. Level 0 or 9
        // hides it with INVISIBLE, which keeps its space in the layout.
        if (item.getUserLevel() > 0 && item.getUserLevel() <= mLevelImages.length) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setImageResource(mLevelImages[item.getUserLevel() - 1]);
        } else {
            levelView.setVisibility(View.INVISIBLE);
        }

        AutoHeightListView replyLV = helper.getView(R.id.lv_reply);
        if (item.getReplyCount() > 0) {
            // The reply total is passed separately from the reply list, so the adapter can know
            // about more replies than it was given.
            FanCoilReplyAdapter replyAdapter = new FanCoilReplyAdapter(mContext, item.getReplys());
            replyAdapter.setReplyTotal(item.getReplyCount());
            replyLV.setAdapter(replyAdapter);
            // The bottom padding of 5 dp is added only when replies exist. The else branch resets
            // it to 0 because rows are recycled.
            replyLV.setPadding(0, 0, 0, ScreenUtils.dpToPx(5));
            // The reply adapter's own click ignores the position and reports the whole comment
            // through onReplyClick.
            replyAdapter.setReplyClickListener((root, v, position) -> {

                if (mOnItemReplyClickListener == null) {
                    return;
                }
                mOnItemReplyClickListener.onReplyClick(item);
            });
        } else {
            replyLV.setPadding(0, 0, 0, 0);
            replyLV.setAdapter(null);
        }
        // The row click is set whether or not there are replies, and its position indexes straight
        // into the comment's reply list.
        replyLV.setOnItemClickListener((adapterView, view, position, l) -> {
            if (mOnItemReplyClickListener == null) {
                return;
            }
            mOnItemReplyClickListener.onReplyItemClick(item, item.getReplys().get(position));
        });
    }

    public interface ReplyClickListener {

        /**
         * 回复列表点击
         *
         * @param bean 回复bean
         */
        void onReplyItemClick(FanCoilCommentBean parent, FanCoilCommentBean.ReplyBean bean);

        /**
         * 回复更多数据被点击
         *
         * @param bean 评论bean
         */
        void onReplyClick(FanCoilCommentBean bean);
    }

}
