/*
 * Shows one guild, picked by the "guild" extra, and lets the user join it or open more pages.
 * loadGuild marks the screen busy, shows the spinner and requests the detail. showGuild fills the
 * text fields, sets the join button from the user's status, and rebuilds the member and star image
 * rows. The joined flag set in showGuild decides what the join button does in onClick. The
 * package-private guild field, read for the rank and member links, is not assigned in this class.
 * Pull-to-refresh reloads the detail.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.entity.GuildDetailInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.widget.ExpandableTextView;
import com.zentadex.quatetix.widget.roundedimage.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GuildDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * showGuild does not set this; while it is null, the rank and member "more" taps do nothing.
     */
    Guild guild;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set in loadGuild but never read in this class; onRefresh reloads without checking it.
     */
    boolean loading;

    ExpandableTextView introText;
    TextView joinButton;

    private ImageView guildImage;
    private TextView guildName;
    private TextView creatorName;
    private TextView timeText;
    private TextView bookName;
    private TextView rankText;
    private TextView memberCount;
    private LinearLayout memberContainer;
    private LinearLayout starContainer;

    private String guildId;
    private String extra;
    /**
     * Chosen by showGuild: false sends a join request on tap, and true opens MyGuildActivity. It
     * starts false by Java default.
     */
    private boolean joined;

    String pageName = "公会详情页面";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guilddetail_activity);
        // Read once; loadGuild and joinGuild both send it.
        guildId = getIntent().getStringExtra("guild");
        initViews();
        loadGuild();
    }

    private void loadGuild() {
        loading = true;
        swipeRefresh.setRefreshing(true);
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getGuildDetail(this, guildId),
                new GuildDetailCallback(this, GuildDetailInfo.class), false, true);
    }

    protected void showGuild(Guild g) {
        guildName.setText(g.getV_guild());
        ImageLoader.getInstance().displayImage(g.getImg_key(), guildImage, ImageOptions.create());
        creatorName.setText(g.getV_user());

        // Keeps only the text before the first space, dropping any time part after it; with no
        // space, the whole value is shown.
        if (!StringUtils.isEmpty(g.getCreate_at())) {
            timeText.setText("创建于" + g.getCreate_at().split(" ")[0]);
        }

        bookName.setText("《" + g.getV_book() + "》");
        introText.setText(g.getIntro());
        rankText.setText("第 " + g.getRank() + " 名");
        // Shown as current over maximum; for example, member count 8 and count 20 give "(8/20)".
        memberCount.setText("(" + g.getMember_count() + "/" + g.getCount()
                + ")");

        String userStatus = g.getUser_status();
        // There are three outcomes. Empty or "quit" means not a member, and tapping joins. "join"
        // means a member, and tapping opens the user's guild. Any other status shows a grey,
        // non-clickable pending label.
        if (StringUtils.isEmpty(userStatus) || userStatus.equals("quit")) {
            joinButton.setText("我要加入");
            joinButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect_solid_blue_guild));
            joinButton.setClickable(true);
            joined = false;
        } else if (userStatus.equals("join")) {
            joinButton.setText("我的公会");
            joinButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect_solid_blue_guild));
            joinButton.setClickable(true);
            joined = true;
        } else {
            joinButton.setText("申请中");
            joinButton.setBackgroundColor(Color.parseColor("#c2bdbd"));
            // This branch leaves joined as it was. Clicks stay off until a later showGuild call
            // reaches one of the first two branches, which turn them back on.
            joinButton.setClickable(false);
        }


        showMembers(g.getMember());
        showStars(g.getRes_guile_img());
    }


    /**
     * Clears the row and adds one 13dp square image per entry that is non-empty and contains
     * "http". Other entries are skipped, so an all-invalid list leaves the row empty. The list
     * itself must not be null.
     */
    private void showStars(List<String> stars) {
        starContainer.removeAllViews();
        // One params object is shared by every image added in the loop, giving each the same size
        // and a 5dp right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(this, 13.0F), DisplayUtils.dpToPx(this, 13.0F));
        params.setMargins(0, 0, DisplayUtils.dpToPx(this, 5.0F), 0);
        for (int i = 0; i < stars.size(); i++) {
            if (!StringUtils.isEmpty(stars.get(i)) && stars.get(i).contains("http")) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(stars.get(i), image, ImageOptions.create());
                starContainer.addView(image);
            }
        }
    }

    /**
     * Uses the same filtering as showStars, but each kept entry becomes a 41dp rounded,
     * centre-cropped image with 5dp corners and no border. For example, three entries of which one
     * is empty give two images.
     */
    private void showMembers(List<String> members) {
        memberContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(this, 41.0F), DisplayUtils.dpToPx(this, 41.0F));
        params.setMargins(0, 0, DisplayUtils.dpToPx(this, 5.0F), 0);
        for (int i = 0; i < members.size(); i++) {
            if (!StringUtils.isEmpty(members.get(i)) && members.get(i).contains("http")) {
                RoundedImageView image = new RoundedImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setCornerRadius(DisplayUtils.dpToPx(this, 5.0F));
                image.setBorderWidth(0.0F);
                image.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(members.get(i), image, ImageOptions.create());
                memberContainer.addView(image);
            }
        }
    }

    private void initViews() {
        setTitleText("公会详情");

        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);

        introText = (ExpandableTextView) findViewById(R.id.expand_text_view);
        joinButton = (TextView) findViewById(R.id.tv_join);
        guildImage = (ImageView) findViewById(R.id.iv_guild);
        guildName = (TextView) findViewById(R.id.tv_guild);
        creatorName = (TextView) findViewById(R.id.tv_creator);
        timeText = (TextView) findViewById(R.id.tv_time);
        bookName = (TextView) findViewById(R.id.tv_book_name);
        rankText = (TextView) findViewById(R.id.tv_rank);
        memberCount = (TextView) findViewById(R.id.tv_member_count);
        memberContainer = (LinearLayout) findViewById(R.id.lv_member_list);
        joinButton.setOnClickListener(this);
        starContainer = (LinearLayout) findViewById(R.id.ll_star);


        findViewById(R.id.tv_rank_more).setOnClickListener(this);
        findViewById(R.id.tv_member_more).setOnClickListener(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setProgressViewOffset(false, 0, DisplayUtils.dpToPx(this, 24.0F));
        swipeRefresh.setOnRefreshListener(this);
    }


    @Override
    public void onClick(View v) {
        // Built on every click but used only by the branches that start another screen.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join:
                if (!joined) {
                    joinGuild();
                } else {
                    it.setClass(this, MyGuildActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.tv_rank_more:
                if (guild != null) {
                    it.setClass(this, EasyWebActivity.class);
                    it.putExtra("url", guild.getRank_url());
                    startActivity(it);
                }
                break;
            case R.id.tv_member_more:
                if (guild != null) {
                    it.setClass(this, EasyWebActivity.class);
                    it.putExtra("url", guild.getMember_user());
                    startActivity(it);
                }
                break;
            default:
                break;
        }
    }

    private void joinGuild() {
        RequestManager.getInstance().request(this, 0,
                ApiUrls.joinGuild(this, guildId),
                new JoinGuildCallback(this), false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        loadGuild();
    }

}
