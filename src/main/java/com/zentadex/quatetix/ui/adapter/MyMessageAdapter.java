package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyMessageBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.MyMessageDetailActivity;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.List;

/**
 * 我的消息--适配器
 **/

public class MyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The caller's list is kept as given, not copied, so changes the caller makes to it show up on
     * the next bind.
     */
    private Context mContext;
    private List<MyMessageBean> messageBeanList;

    public MyMessageAdapter(Context context, List<MyMessageBean> messageBeanList){
        this.mContext = context;
        this.messageBeanList = messageBeanList;
    }

    @Override
    public int getItemCount() {
        // messageBeanList must not be null, whether it comes from the constructor or from
        // setMessageBeanList.
        return messageBeanList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        final MyMessageBean messageBean = messageBeanList.get(position);
        LogUtils.debug("messageBean","messageBean type is "+messageBean.getType());
        // The icon is chosen by exact type string. A type not listed here leaves the icon from the
        // layout, or from whatever row this recycled holder showed last.
        if ("reply".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_reply);
        }else if ("community".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_community);
        }else if ("review".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_review);
        }else if ("reward".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_reward);
        }else if ("letter".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_letter);
        }else if ("sys".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_sys);
        }else if ("group_ask".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_question);
        }else if ("group_answer".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_answer);
        }else if ("group_comment".equals(messageBean.getType())){
            myHolder.itemImgIcon.setImageResource(R.mipmap.ic_message_question_answer);
        }

        myHolder.itemTxtName.setText(messageBean.getName());
        myHolder.itemTxtContent.setText(messageBean.getLast_message_content());
        myHolder.itemTxtTime.setText(messageBean.getLast_message_time());
        // The count is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        myHolder.itemTxtMsgnum.setText(messageBean.getUnread_reply_count()+"");
        // The badge shows only for a positive unread count; zero or negative hides it.
        myHolder.itemTxtMsgnum.setVisibility(messageBean.getUnread_reply_count()>0?View.VISIBLE:View.GONE);
        // The lambda captures this row's bean, so each rebind replaces the listener with one for
        // the new row.
        myHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext,MyMessageDetailActivity.class);
            // The bean goes into the Intent as an extra, so MyMessageBean has to stay Serializable
            // or Parcelable for this call to compile.
            intent.putExtra("message",messageBean);
            ActivityNavigator.startActivity(mContext, intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent's layout params, while leaving
        // RecyclerView to attach the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_message,parent,false);
        return new ViewHolder(view);
    }
    
    /**
     * This does not notify the adapter. The caller must call a notify method before the new list
     * is drawn.
     */
    public void setMessageBeanList(List<MyMessageBean> messageBeanList){
        this.messageBeanList = messageBeanList;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView itemImgIcon;
        @BindView(R.id.tv_name)
        TextView itemTxtName;
        @BindView(R.id.tv_content)
        TextView itemTxtContent;
        @BindView(R.id.tv_time)
        TextView itemTxtTime;
        @BindView(R.id.tv_msgnum)
        TextView itemTxtMsgnum;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are bound here, once per holder, so onBindViewHolder can use them without
            // looking the views up again.
            ButterKnife.bind(this,itemView);
        }
    }
}
