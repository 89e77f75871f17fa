/*
 * Renders the header of a community post as a single-row section built from one
 * CommunityDetailBean. It shows the author avatar and dress, title, name, time, visit count,
 * membership badge, pay-level icon, and a body shown either as HTML in a WebView or as styled
 * text. It also shows pictures, linked books, and the menu, sort and all/only-user filter
 * controls. The holder binds its views through ButterKnife when created, and onBindViewHolder
 * fills them from the bean on each bind. Menu, sort and filter taps go to the optional
 * CommunityTopListener; without one, filter taps still switch the selection but report nothing.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.CommunityDetailBookAdapter;
import com.zentadex.quatetix.ui.adapter.CommunityDetailPicturesAdapter;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.CircleImageView;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;

public class CommunityDetailTopSection extends Section {
    private Context context;
    private CommunityDetailBean bean;
    private CommunityTopListener listener;
    /**
     * Pay-level icons indexed by level minus one, e.g. level 1 uses index 0 and level 28 uses
     * index 27, the last of the 28 entries.
     */
    private int[] levelIcons = new int[]{R.mipmap.level1,R.mipmap.level2,R.mipmap.level3,R.mipmap.level4,R.mipmap.level5,R.mipmap.level6
            ,R.mipmap.level7,R.mipmap.level8,R.mipmap.level9,R.mipmap.level10,R.mipmap.level11,R.mipmap.level12,R.mipmap.level13,R.mipmap.level14,
            R.mipmap.level15,R.mipmap.level16,R.mipmap.level17,R.mipmap.level18,R.mipmap.level19,R.mipmap.level20,R.mipmap.level21,R.mipmap.level22,
            R.mipmap.level23,R.mipmap.level24,R.mipmap.level25,R.mipmap.level26,R.mipmap.level27,R.mipmap.level28};

    /**
     * Callbacks for the header controls; onSortClick receives the sort TextView so the caller can
     * act on that view directly.
     */
    public interface CommunityTopListener{
        void onMenuClick();
        void onSortClick(TextView view);
        void onFilterChanged(boolean isOnlyMy);
    }

    /**
     * Uses header_community_detail as the item layout; the bean is read on every bind, so changes
     * to it appear after the next rebind.
     */
    public CommunityDetailTopSection(Context context, CommunityDetailBean bean) {
        super(new SectionConfig.Builder(R.layout.header_community_detail).build());
        this.context = context;
        this.bean = bean;
    }

    public void setListener(CommunityTopListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new CommunityHeadHolder(view);
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row, the post header.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunityHeadHolder headHolder = (CommunityHeadHolder) holder;
        Glide.with(context).load(bean.getUser_avatar()).into(headHolder.headIv);
        Glide.with(context).load(bean.getAvatar_dress()).into(headHolder.dressIv);
        headHolder.titleTv.setText(bean.getTitle());
        headHolder.nameTv.setText(bean.getV_user());
        headHolder.timeTv.setText(bean.getTime());
        // The visit count is formatted into the community_browse_time string resource.
        headHolder.checkNumTv.setText(context.getString(R.string.community_browse_time,bean.getVisit_num()));
        if(bean.isIs_member()){
            headHolder.vipTv.setVisibility(View.VISIBLE);
            // Member type 2 selects icon_vip_frever, any other member type selects icon_vip, and
            // non-members hide the badge entirely.
            if(bean.getMember_type()==2){
                headHolder.vipTv.setImageResource(R.mipmap.icon_vip_frever);
            }else{
                headHolder.vipTv.setImageResource(R.mipmap.icon_vip);
            }
        }else{
            headHolder.vipTv.setVisibility(View.GONE);
        }
        int level = bean.getPay_level();
        // Levels above 28 are clamped so the array index stays in range, e.g. 35 becomes 28 and
        // shows level28; 0 or negative levels hide the icon.
        if(level>28) level = 28;
        if(level>0 && level<29){
            headHolder.payLevelIv.setVisibility(View.VISIBLE);
            headHolder.payLevelIv.setBackground(context.getResources().getDrawable(levelIcons[level-1]));
        }else{
            headHolder.payLevelIv.setVisibility(View.GONE);
        }
        //Content
        if(!StringUtils.isEmpty(bean.getHtml_content())){
            headHolder.contentWebView.setVisibility(View.VISIBLE);
            // Non-empty HTML content is loaded into the WebView with no base URL; otherwise the
            // text body below is used.
            headHolder.contentWebView.loadDataWithBaseURL(null, bean.getHtml_content(), "text/html", "UTF-8", null);
        }else{
            // The plain content is parsed as HTML, then emoji are replaced with spans sized for
            // contentTv.
            SpannableString spannableString =StringUtils.replaceEmojiSpanned(context,headHolder.contentTv,Html.fromHtml(bean.getContent()));
            headHolder.contentTv.setText(spannableString);
            // LinkMovementMethod is set only when the text contains ClickableSpans, such as links
            // from the HTML, so that those spans receive taps.
            ClickableSpan[] spans = spannableString.getSpans(0, spannableString.length(), ClickableSpan.class);
            if(spans.length>0){
                headHolder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // A fresh pictures adapter is used only as a view factory. The linear layout is emptied
        // first so a rebind does not append duplicates, then one view per image URL is added in
        // order.
        if(bean.getImg_url()!=null && bean.getImg_url().length>0){
            CommunityDetailPicturesAdapter adapter = new CommunityDetailPicturesAdapter(context,bean.getImg_url());
            headHolder.picsLl.removeAllViews();
            for(int i=0;i<bean.getImg_url().length;i++){
                View v = adapter.getView(i,null,null);
                headHolder.picsLl.addView(v,i);
            }
        }
        if(bean.getBooks()!=null && bean.getBooks().size()>0){
            CommunityDetailBookAdapter bookAdapter = new CommunityDetailBookAdapter(context,bean.getBooks());
            headHolder.bookLv.setAdapter(bookAdapter);
            // Row i opens BookDetailNewActivity with the book of bean.getBooks().get(i), the same
            // list the adapter shows, so positions line up.
            headHolder.bookLv.setOnItemClickListener((view, view1, i, l) -> {
                Intent intent = new Intent(context, BookDetailNewActivity.class);
                intent.putExtra("book",bean.getBooks().get(i).getBook());
                ActivityNavigator.startActivity(context,intent);
            });
        }
        // The menu button is shown only when the bean allows managing the review.
        if(bean.isIs_can_manage_review()){
            headHolder.menuView.setVisibility(View.VISIBLE);
        }else{
            headHolder.menuView.setVisibility(View.GONE);
        }
        headHolder.menuView.setOnClickListener(view -> {
            if(listener==null) return;
            listener.onMenuClick();
        });
        // A bind keeps the "only user" filter if it is selected, otherwise "all" is selected.
        headHolder.mAllView.setSelected(!headHolder.mOnlyUserView.isSelected());
        //筛选按钮监听
        headHolder.mAllView.setOnClickListener(view -> {
            // Tapping the option that is already selected does nothing, so onFilterChanged fires
            // only on a real switch; the two filter views keep exactly one selected.
            if(view.isSelected()){
                return;
            }
            headHolder.mOnlyUserView.setSelected(false);
            view.setSelected(true);
            // The selection has already changed visually before this check, even when no listener
            // is set.
            if(listener==null) return;
            listener.onFilterChanged(false);
        });
        headHolder.mOnlyUserView.setOnClickListener(view -> {
            if(view.isSelected()){
                return;
            }
            headHolder.mAllView.setSelected(false);
            view.setSelected(true);
            if(listener==null) return;
            listener.onFilterChanged(true);
        });
        headHolder.mSortTv.setOnClickListener(view -> {
            if(listener==null) return;
            // The sort TextView itself is passed so the listener can act on the view that was
            // tapped.
            listener.onSortClick(headHolder.mSortTv);
        });
    }

    /**
     * Header views bound by ButterKnife in the constructor; each field type must match the view
     * with that id in header_community_detail.
     */
    static class CommunityHeadHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_check_num)
        TextView checkNumTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.iv_pay_level)
        ImageView payLevelIv;
        @BindView(R.id.iv_vip)
        ImageView vipTv;
        @BindView(R.id.wv_content)
        WebView contentWebView;
        @BindView(R.id.iv_head)
        CircleImageView headIv;
        @BindView(R.id.iv_dress)
        ImageView dressIv;
        @BindView(R.id.iv_menu)
        View menuView;
        @BindView(R.id.ll_pics)
        LinearLayout picsLl;
        @BindView(R.id.lv_book)
        AutoHeightListView bookLv;
        @BindView(R.id.rl_all)
        View mAllView;
        @BindView(R.id.rl_onlyuser)
        View mOnlyUserView;
        @BindView(R.id.tv_sort)
        TextView mSortTv;
        public CommunityHeadHolder(View itemView) {
            super(itemView);
            // Binding happens here, so every field is filled before onBindViewHolder first uses
            // the holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
