/*
 * Shows one guild whose id comes from the "guild" extra. initData reads the id and calls loadData,
 * which asks the presenter for the detail. The result comes back through bindData, which stores
 * the bean in guildDetail and fills the header, intro, rank, star icons and member avatars. Clicks
 * read guildDetail, so they depend on a bean having been bound first. The join view either sends a
 * join request or leads to MyGuildActivity, and the two "more" links open EasyWebActivity with
 * URLs taken from the bean. joinGuildSuccess switches the join view to its pending look.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.GuildDetailBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.GuildDetailPresenter;
import com.zentadex.quatetix.presenter.contract.IGuildDetail;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.mine.MyGuildActivity;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.ExpandableTextView;
import com.zentadex.quatetix.widget.roundedimage.RoundedImageView;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.MvpPresenter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GuildDetailActivity extends BaseMvpLceActivity<GuildDetailBean, IGuildDetail, GuildDetailPresenter> implements IGuildDetail {


    /**
     * Shows the join state. Its text, background and clickability are set from user_status in
     * bindDetail and again in joinGuildSuccess.
     */
    @BindView(R.id.tv_join)
    TextView mJoinIv;
    @BindView(R.id.iv_guild)
    ImageView mGuildIv;
    @BindView(R.id.tv_guild)
    TextView mGuildTv;
    @BindView(R.id.tv_creator)
    TextView mCreatorTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.ll_star)
    LinearLayout mStarView;
    @BindView(R.id.expand_text_view)
    ExpandableTextView mExpandableTv;
    @BindView(R.id.expandable_text)
    TextView mExpandableText;
    @BindView(R.id.expand_collapse)
    ImageButton mExpandCollapse;


    @BindView(R.id.tv_rank)
    TextView mRankTv;
    @BindView(R.id.tv_book_name)
    TextView mBookNameTv;

    @BindView(R.id.tv_member_count)
    TextView mMemberCountTv;
    @BindView(R.id.lv_member_list)
    LinearLayout mMemberListView;

    /**
     * Used both to load the detail and to send the join request.
     */
    private String guildId;
    /**
     * Null until the first bindData. After that it holds the most recently bound bean.
     */
    private GuildDetailBean guildDetail;

    @Override
    public GuildDetailPresenter createPresenter() {
        return newPresenter();
    }

    public GuildDetailPresenter newPresenter() {
        return new GuildDetailPresenter(this);
    }
    @Override
    public void initNavigation() {
        new TitleBar.TitleBarBuilder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v->ActivityNavigator.finishCurrentActivity())
                .setTitle("公会详情").build();
    }

    @Override
    public void initData() {
        super.initData();
        guildId = getIntent().getStringExtra("guild");
        loadData(false);
    }

    @Override
    public void bindData(GuildDetailBean bean) {
        bindDetail(bean);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getGuildDetail(guildId);
    }

    private void bindDetail(GuildDetailBean obj){
        guildDetail = obj;
        String status = obj.getUser_status();
        // Null, empty or "quit" offers to join, and "join" means the user is already a member. Any
        // other value is treated as a pending application, shown greyed out and not clickable,
        // like joinGuildSuccess.
        if (StringUtils.isEmpty(status) || status.equals("quit")){
            mJoinIv.setText("我要加入");
            mJoinIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_rect_solid_blue_primary));
        }else if (status.equals("join")){
            mJoinIv.setText("我的公会");
            mJoinIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_rect_solid_blue_primary));
        }else {
            mJoinIv.setText("申请中");
            mJoinIv.setBackgroundColor(Color.parseColor("#c2bdbd"));
            mJoinIv.setClickable(false);
        }
        // The Wasabeef transformation is given a radius of 5 pixels and a margin of 0, applied to
        // the image loaded from img_key.
        Glide.with(this).load(obj.getImg_key()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(5,0))).into(mGuildIv);
        mGuildTv.setText(obj.getV_guild());
        mCreatorTv.setText(obj.getV_user());
        mTimeTv.setText("创建于" + obj.getCreate_at());

        mExpandableTv.setText(obj.getIntro());

        // Wraps the rank, the book name and the counts in display text. For example, rank 3
        // becomes "第3名", and member_count 12 with count 50 becomes "(12/50)".
        mRankTv.setText("第"+obj.getRank()+"名");
        mBookNameTv.setText("《"+obj.getV_book()+"》");
        mMemberCountTv.setText("("+obj.getMember_count()+"/"+obj.getCount()+")");
        showStars(obj.getRes_guile_img());
        showMembers(obj.getMember());
    }

    private void showStars(List<String> images) {
        //填充图片
        mStarView.removeAllViews();
        // Each icon is a 13dp square followed by a 5dp gap on its right. One params object is
        // shared by every icon.
        int width = DensityUtils.dpToPx(this, 13);
        int height = DensityUtils.dpToPx(this, 13);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        params.setMargins(0, 0, DensityUtils.dpToPx(this, 5), 0);
        for (int i = 0; i < images.size(); i++) {
            final int pos = i;
            if (StringUtils.isEmpty(images.get(i)) || !(images.get(i)).contains("http"))
                continue;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            Glide.with(this).load(images.get(pos)).into(imageView);
            mStarView.addView(imageView);
        }
    }

    private void showMembers(List<String> images) {
        //填充图片
        mMemberListView.removeAllViews();
        int width = DensityUtils.dpToPx(this, 41);
        int height = DensityUtils.dpToPx(this, 41);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        params.setMargins(0, 0, DensityUtils.dpToPx(this, 5), 0);
        for (int i = 0; i < images.size(); i++) {
            final int pos = i;
            if (StringUtils.isEmpty(images.get(i)) || !(images.get(i)).contains("http"))
                continue;
            RoundedImageView imageView = new RoundedImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(DensityUtils.dpToPx(this, 5));
            imageView.setBorderWidth(0);
            imageView.setLayoutParams(params);
            Glide.with(this).load(images.get(pos)).into(imageView);
            mMemberListView.addView(imageView);
        }
    }

    @OnClick({R.id.tv_join, R.id.tv_rank_more, R.id.tv_member_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                // Only an exact "join" leads to MyGuildActivity. Null, empty, "quit" and any other
                // value send a join request.
                String status = guildDetail.getUser_status();
                if (status == null || !status.equals("join"))
                getPresenter().doJoinGuild(guildId);
                else {
                    // If MyGuildActivity is already on the stack, the activities above it are
                    // finished to return to it, so a second copy is not opened.
                    if (ActivityStack.isActivityOpen(MyGuildActivity.class)){
                        ActivityStack.finishActivitiesAbove(MyGuildActivity.class);
                    }else {
                        ActivityNavigator.startActivityByClass(MyGuildActivity.class);
                    }
                }
                break;
            case R.id.tv_rank_more:
                Intent intent = new Intent(this, EasyWebActivity.class);
                // Both links reuse EasyWebActivity and pass the page address in the "url" extra,
                // taken from rank_url or member_user.
                intent.putExtra("url",guildDetail.getRank_url());
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class,intent);
                break;
            case R.id.tv_member_more:
                Intent it = new Intent(this, EasyWebActivity.class);
                it.putExtra("url",guildDetail.getMember_user());
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class,it);
                break;
        }
    }

    @Override
    public void joinGuildSuccess() {
        // Gives the same pending look as the else branch in bindDetail. guildDetail is not
        // updated, so its status stays as it was until the next load.
        mJoinIv.setText("申请中");
        mJoinIv.setBackgroundColor(Color.parseColor("#c2bdbd"));
        mJoinIv.setClickable(false);
    }

    @Override
    protected String getPageName() {
        return "公会详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild_detail;
    }

    @Override
    public void initContentView() {

    }
}
