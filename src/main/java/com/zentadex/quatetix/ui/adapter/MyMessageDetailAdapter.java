/*
 * Renders one entry of the user's message list for a single message category and routes taps on
 * the entry to the matching screen. The category string given to the constructor chooses which
 * bean fields fill the source line, the body and the reply button in convert. It also chooses
 * which activity a tap on the source line opens. Taps on the reply button are not handled here;
 * they are passed with the row's bean to an optional OnMessageReplyClickListener that the host
 * sets.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyMessageDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookCommentMoreActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilAnswerDetailActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyMessageDetailAdapter extends CommonAdapter<MyMessageDetailBean>{

    /**
     * Optional; while it is null, taps on the reply button do nothing.
     */
    private OnMessageReplyClickListener mOnMessageReplyClickListener;
    /**
     * Set once in the constructor, so every row runs the same branch in convert and in the
     * source-line click handler; an unknown value leaves the source and body text untouched.
     */
    private String mMessageType;
    public MyMessageDetailAdapter(Context context, String messageType, List<MyMessageDetailBean> data) {
        super(context, R.layout.item_message_detail, data);
        mMessageType = messageType;
    }

    public void setOnMessageReplyClickListener(OnMessageReplyClickListener onMessageReplyClickListener) {
        mOnMessageReplyClickListener = onMessageReplyClickListener;
    }

    /**
     * Runs each time a row is bound, including when a recycled holder is reused for another bean,
     * so shared state is reset first and every listener is replaced by one that captures the
     * current bean.
     */
    @Override
    protected void convert(ViewHolder holder, final MyMessageDetailBean messageDetailBean, int index) {
        ImageLoader2.loadAvatar((SimpleDraweeView) holder.getView(R.id.iv_head),messageDetailBean.getUser_img_url());
        holder.setText(R.id.tv_name,messageDetailBean.getV_sender());
        holder.setText(R.id.tv_time,messageDetailBean.getCreate_on());
        TextView tvFrom = holder.getView(R.id.tv_from);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvReply = holder.getView(R.id.tv_reply);
        // The reward and group_ask branches can disable the reply button; enabling it here stops a
        // recycled row from carrying that locked state over to a bean that still needs the button.
        tvReply.setClickable(true);
        tvReply.setEnabled(true);
        // The answer block is hidden by default and shown only for group_answer, so its click
        // handler below can only be reached for that type.
        holder.setVisible(R.id.rl_answer,false);
        if ("reply".equals(mMessageType)){
            // Bodies are parsed as HTML, and for reply, review, community and group_comment they
            // also pass through StringUtils.replaceEmojiSpanned with the target view.
            tvFrom.setText("在作品《"+messageDetailBean.getV_book() +"》中回复我的萌:"+Html.fromHtml(messageDetailBean.getBy_reply_content()));
            tvContent.setText(StringUtils.replaceEmojiSpanned(mContext,tvContent,Html.fromHtml(messageDetailBean.getReply_content())));
        }else if ("review".equals(mMessageType)){
            tvFrom.setText("卖萌作品：《"+messageDetailBean.getV_book() +"》");
            TextView tvMsg = holder.getView(R.id.tv_content);
            tvContent.setText(StringUtils.replaceEmojiSpanned(mContext,tvMsg,Html.fromHtml(messageDetailBean.getReview_content())));
        }else if ("reward".equals(mMessageType)){
            // Type 4 labels the source as a tip and type 9 as guarding; any other type leaves the
            // source line with whatever text it already had.
            if ("4".equals(messageDetailBean .getType())) {
                holder.setText(R.id.tv_from, "打赏作品：《" + messageDetailBean .getV_book() + "》");
            }else if ("9".equals(messageDetailBean .getType())) {
                holder.setText(R.id.tv_from, "守护作品：《" + messageDetailBean .getV_book() + "》");
            }
            tvContent.setText(Html.fromHtml(messageDetailBean.getReward_content()));
            // Once the sender has been thanked, the button is disabled, reads 已感谢 and takes
            // color_text_primary; otherwise it reads 答谢他 in red_dot.
            if (messageDetailBean.isIs_reply_reward()){
                tvReply.setClickable(false);
                tvReply.setEnabled(false);
                holder.setText(R.id.tv_reply,"已感谢");
                holder.setTextColor(R.id.tv_reply,ContextCompat.getColor(holder.getContext(),R.color.color_text_primary));
            }else{
                holder.setText(R.id.tv_reply,"答谢他");
                holder.setTextColor(R.id.tv_reply,ContextCompat.getColor(holder.getContext(),R.color.red_dot));
            }
        } else if ("letter".equals(mMessageType)) {
            // Private letters hide the source line, show the content without HTML parsing, and
            // relabel the reply button 去对话.
            holder.setVisible(R.id.tv_from,false);
            holder.setText(R.id.tv_content,messageDetailBean.getContent());
            holder.setText(R.id.tv_reply,"去对话");
        } else if ("sys".equals(mMessageType)) {
            // System notices hide the sender's avatar, the name, the source line and the reply
            // button, leaving only the time and the HTML body.
            holder.setVisible(R.id.tv_from,false);
            holder.setVisible(R.id.tv_reply,false);
            holder.setVisible(R.id.tv_name,false);
            holder.setVisible(R.id.iv_head,false);
            tvContent.setText(Html.fromHtml(messageDetailBean.getSys_content()));
        } else if ("community".equals(mMessageType)) {
            holder.setText(R.id.tv_from,"在帖子：《"+messageDetailBean.getTitle()+"》中回复你");
            tvContent.setText(StringUtils.replaceEmojiSpanned(mContext,tvContent,Html.fromHtml(messageDetailBean.getReply_content())));
        } else if ("guild".equals(mMessageType)) {
            // A null guild name is printed as an empty string rather than the text null.
            tvFrom.setText("在公会"+ (messageDetailBean.getV_guild() != null?messageDetailBean.getV_guild():"") + "中回复你");
            tvContent.setText(Html.fromHtml(messageDetailBean.getReply_content()));
        } else if ("group_ask".equals(mMessageType)) {
            tvFrom.setText("提问粉丝圈："+messageDetailBean.getGroup_name());
            tvContent.setText(messageDetailBean.getQuestion());
            // Same locking as for rewards: an answered question disables the button and labels it
            // 已回答, otherwise it reads 去回答 in red_dot.
            if (messageDetailBean.isIs_answer()){
                tvReply.setClickable(false);
                tvReply.setEnabled(false);
                holder.setText(R.id.tv_reply,"已回答");
                holder.setTextColor(R.id.tv_reply,ContextCompat.getColor(holder.getContext(),R.color.color_text_primary));
            }else{
                holder.setText(R.id.tv_reply,"去回答");
                holder.setTextColor(R.id.tv_reply,ContextCompat.getColor(holder.getContext(),R.color.red_dot));
            }
        } else if ("group_answer".equals(mMessageType)) {
            // Answers hide the plain body and show the answer block in its place, and the button
            // is relabelled 评论.
            holder.setVisible(R.id.tv_content,false);
            holder.setVisible(R.id.rl_answer,true);
            tvReply.setText("评论");
            tvFrom.setText("在粉丝圈\""+messageDetailBean.getGroup_name()+"\"中回答了我的问题："+messageDetailBean.getQuestion());
        } else if ("group_comment".equals(mMessageType)) {
            tvFrom.setText("在粉丝圈\""+messageDetailBean.getGroup_name()+"\"中回复我："+Html.fromHtml(messageDetailBean.getBy_reply_content()));
            tvContent.setText(StringUtils.replaceEmojiSpanned(mContext,tvContent,Html.fromHtml(messageDetailBean.getContent())));
        }
        // The lambda captures this bind's bean, so the listener always reports the bean currently
        // shown in the row.
        holder.setOnClickListener(R.id.tv_reply, view -> {
            if (mOnMessageReplyClickListener != null){
                mOnMessageReplyClickListener.onReplyClick(messageDetailBean);
            }
        });
        // Logs on every tap, but only reply, review, community and the three group types navigate;
        // reward, letter, sys, guild and unknown types stop after the log line.
        tvFrom.setOnClickListener(view -> {
            LogUtils.debug("MessageType","MessageType is "+mMessageType);
            if ("reply".equals(mMessageType)){
                Intent intent = new Intent(mContext, BookCommentMoreActivity.class);
                intent.putExtra("book",messageDetailBean.getBook());
                intent.putExtra("review",messageDetailBean.getReview());
                ActivityNavigator.startActivity(mContext, intent);
            }else if ("review".equals(mMessageType)){
                Intent intent = new Intent(mContext, BookCommentMoreActivity.class);
                intent.putExtra("book",messageDetailBean.getBook());
                intent.putExtra("review",messageDetailBean.getReview());
                ActivityNavigator.startActivity(mContext, intent);
            } else if ("community".equals(mMessageType)) {
                Intent intent = new Intent(mContext, CommunityDetailActivity.class);
                intent.putExtra("review", messageDetailBean.getReview());
                ActivityNavigator.startActivity(mContext, intent);
            } else if ("group_ask".equals(mMessageType)){
                // An unanswered question has no answer page yet, so the tap is ignored and the
                // reply button remains the way to answer.
                if (!messageDetailBean.isIs_answer()){
                    return;
                }
                Intent intent = new Intent(mContext, FanCoilAnswerDetailActivity.class);
                intent.putExtra("book",messageDetailBean.getBook());
                intent.putExtra("question_id",messageDetailBean.getQuestion_id());
                intent.putExtra("position",-1);
                ActivityNavigator.startActivity(mContext, intent);
            } else if ("group_answer".equals(mMessageType) || "group_comment".equals(mMessageType)){
                Intent intent = new Intent(mContext,FanCoilAnswerDetailActivity.class);
                intent.putExtra("book",messageDetailBean.getBook());
                intent.putExtra("question_id",messageDetailBean.getQuestion_id());
                intent.putExtra("position",-1);
                ActivityNavigator.startActivity(mContext,intent);
            }
        });
        // Opens the same activity as the group source-line tap with the same extras, plus is_play
        // set to true.
        holder.setOnClickListener(R.id.rl_answer, view -> {
            Intent intent = new Intent(mContext,FanCoilAnswerDetailActivity.class);
            intent.putExtra("book",messageDetailBean.getBook());
            intent.putExtra("question_id",messageDetailBean.getQuestion_id());
            intent.putExtra("position",-1);
            intent.putExtra("is_play",true);
            ActivityNavigator.startActivity(mContext,intent);
        });
    }

    /**
     * Implemented by the host to act on the reply button; it receives the bean of the row that was
     * tapped.
     */
    public interface OnMessageReplyClickListener{
        void onReplyClick(MyMessageDetailBean messageDetailBean);
    }
}
