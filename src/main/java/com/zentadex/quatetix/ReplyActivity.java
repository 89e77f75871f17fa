/*
 * Shows one review with its paged reply list, lets the user post comments or replies, and gives
 * moderators pin, ban and delete controls. onCreate reads the review, reviewId, type and reply
 * extras, builds the views, and fills the header through fillReplyView when a review object was
 * passed. It then attaches the emoticon input and calls loadReplies for page one. showReplies
 * appends each fetched batch to replyList and advances page, and onRefresh resets paging and
 * starts over. selectedReply and targetUser are shared between the click handlers and the request
 * methods: they decide which reply a message answers and which user a ban names.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.ReplyDetailAdapter;
import com.zentadex.quatetix.adapter.ShequContentPicAdapter;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.entity.ReplyInfo;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.OptionPopup;
import com.zentadex.quatetix.util.StatusBarUtil;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.keyboard.a_2;
import com.keyboard.utils.d;
import com.keyboard.view.EmoticonsEditText;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复页面
 */
public class ReplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OptionPopup.ReplyInputListener, a_2.a {
    /**
     * Page name given to MobclickAgent in both onResume and onPause, so the start and end calls
     * name the same page.
     */
    private String pageName = "评论页面";

    /**
     * Review shown in the header. onCreate replaces it with an empty Review when no "review" extra
     * is given, so later field reads have an object to call on.
     */
    Review review;
    /**
     * Id of the review the replies belong to, taken from the extra and overwritten by
     * review.getReview() when a review object is passed. A non-empty value other than "0" makes
     * the send button post a comment rather than a reply.
     */
    String reviewId;
    private int bookId;

    /**
     * Holds every batch loaded since the last refresh; the adapter is handed this same list
     * object.
     */
    List<Reply> replyList = new ArrayList<Reply>();
    ReplyDetailAdapter replyAdapter;
    /**
     * Set when a batch shorter than pageSize arrives; only onRefresh clears it.
     */
    boolean isLastPage = false;
    /**
     * Set to true by loadReplies when a request starts.
     */
    boolean isLoading = false;

    // 发布评论与回复内容
    EmoticonsEditText inputEditText;
    private View replyLayout;
    RelativeLayout inputLayout;
    /**
     * Built in initEmoticons; onKeyDown checks it for null before dismissing it.
     */
    private a_2 emoticonsKeyboard;
    /**
     * Chapter id from the "chapter" extra, 0 when absent; sent as text with each comment or reply,
     * so 0 becomes "0".
     */
    private int chapterId;
    /**
     * Text captured from inputEditText when send is tapped, before the field is cleared; read by
     * sendComment and sendReply.
     */
    String replyContent;
    /**
     * Reply that the next message answers. An empty Reply makes sendComment and sendReply send "0"
     * for both reply_user and reply.
     */
    Reply selectedReply = new Reply();

    /**
     * Replaced in onCreate by the stored user JSON when it is non-empty; otherwise stays an empty
     * User.
     */
    User currentUser = new User();
    /**
     * Overlay shown in place of the reply area when there is neither a usable reviewId nor a
     * review; tapping it opens the input box.
     */
    private View mengLayout;

    private LinearLayout picLayout;

    /**
     * setListener(this) hands this activity, which implements OptionPopup.ReplyInputListener, to
     * the popup.
     */
    OptionPopup optionPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_activity);
        
        // The translucent status bar is applied only on API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        
        optionPopup = new OptionPopup(this);
        optionPopup.setListener(this);

        review = (Review) getIntent().getSerializableExtra("review");
        reviewId = getIntent().getStringExtra("reviewId");
        // type selects the opening mode: "ping" opens the reply box, while "feng" and "replyfeng"
        // open the ban panel.
        type = getIntent().getStringExtra("type");
        // For "replyfeng" the reply and its author are read before initViews and fillReplyView,
        // because fillReplyView puts selectedReply's name into the ban panel.
        if (!StringUtils.isEmpty(type) && type.equals("replyfeng")) {
            selectedReply = (Reply) getIntent().getSerializableExtra("reply");
            targetUser = selectedReply.getReply_user();
        }
        // Missing book and chapter extras both default to 0.
        bookId = getIntent().getIntExtra("book", 0);
        chapterId = getIntent().getIntExtra("chapter", 0);

        String userJson = UserPrefs.getUserJson(this);
        if (!StringUtils.isEmpty(userJson)) {
            currentUser = JSON.parseObject(userJson, User.class);
        }

        // initViews must run before fillReplyView and initEmoticons, which use the views it looks
        // up. It also tests reviewId and review as they came from the intent, before review may be
        // replaced below.
        initViews();

        if (review != null) {
            // isSuper is read only here and used only by fillReplyView to show the moderator
            // controls.
            isSuper = getIntent().getBooleanExtra("isSuper", false);

            isBanned = review.isIs_ban();
            // When a review object is passed, its own id takes precedence over the "reviewId"
            // extra.
            reviewId = review.getReview();

            fillReplyView();

        } else {
            review = new Review();
        }

        initEmoticons();

        // Moves the refresh spinner 24dp down and starts it spinning before the first load.
        swipeRefresh.setProgressViewOffset(false, 0, DisplayUtils.dpToPx(this, 24.0F));
        swipeRefresh.setRefreshing(true);

        if (!StringUtils.isEmpty(type)) {
            if (type.equals("ping")) {
                selectedReply = (Reply) getIntent().getSerializableExtra("reply");
                inputLayout.setVisibility(View.VISIBLE);
                inputEditText.requestFocus();
                toggleKeyboard();
                // Without a "reply" extra the hint names the review author, and selectedReply,
                // which getSerializableExtra left null, becomes an empty Reply.
                if (selectedReply == null) {
                    inputEditText.setHint("回复" + review.getV_user());
                    selectedReply = new Reply();
                } else {
                    inputEditText.setHint("回复" + selectedReply.getV_reply_user());
                }
            } else if (type.equals("feng") || type.equals("replyfeng")) {
                // Opens the ban panel. For "feng" the target is the review author; for "replyfeng"
                // targetUser was already set from the reply.
                fengLayout.setVisibility(View.VISIBLE);
                if (type.equals("feng")) {
                    targetUser = review.getUser();
                }
            }
        }
        // Page 1 is requested for reviewId whichever mode was chosen.
        loadReplies();
    }

    /**
     * Copies the review into the header views. Moderator controls are shown only when isSuper is
     * set. An order value of "1" marks a pinned review: the pin button then reads as unpin, and
     * the content gets a red prefix.
     */
    final void fillReplyView() {
        if (isSuper) {
            topLayout.setVisibility(View.VISIBLE);
            fengButton.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
            fengButton.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }

        if (review.getOrder().equals("1")) {
            topText.setText("取消置顶");
        } else {
            topText.setText("置顶");
        }

        // A like count of "0" shows as empty text rather than a zero.
        if (review.getZan_count().equals("0")) {
            zanNumView.setText("");
        } else {
            zanNumView.setText(review.getZan_count());
        }

        if (isBanned) {
            fengStatus.setText("已禁言");
        } else {
            fengStatus.setText("封");
        }

        int signLevel = review.getSign_level();
        String levelText = StringUtils.getSignLevelText(signLevel);
        // An empty label for the sign level hides the view; otherwise its text, color and
        // background all come from StringUtils for that level.
        if (StringUtils.isEmpty(levelText)) {
            signLevelView.setVisibility(View.GONE);
        } else {
            signLevelView.setVisibility(View.VISIBLE);
            signLevelView.setText(levelText);
            signLevelView.setTextColor(getResources().getColor(StringUtils.getSignLevelColor(signLevel)));
            signLevelView.setBackgroundDrawable(getResources().getDrawable(StringUtils.getSignLevelBackground(signLevel)));
        }

        int level = review.getLevel();
        // Levels above 0 show as a number on a badge whose background depends on the level; 0 or
        // below hides it.
        if (level > 0) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(level + "");
            levelView.setBackgroundDrawable(getResources().getDrawable(StringUtils.getLevelBackground(level)));
        } else {
            levelView.setVisibility(View.GONE);
        }

        if (review.isIs_member()) {
            vipIcon.setVisibility(View.VISIBLE);
            if (review.getMember_type().equals("2")) {
                vipIcon.setImageDrawable(getResources().getDrawable(R.drawable.vip_f));
            } else {
                vipIcon.setImageDrawable(getResources().getDrawable(R.drawable.vip_f));
            }
        } else {
            vipIcon.setVisibility(View.GONE);
        }

        String guild = review.getV_guild();
        if (StringUtils.isEmpty(review.getV_guild())) {
            guildView.setVisibility(View.GONE);
        } else {
            // The guild name is wrapped in HTML so it shows in color #a71e1e after the "来自"
            // prefix.
            String strFrom = "来自<font color='#a71e1e'>" + guild + "</font>";
            guildView.setText(Html.fromHtml(strFrom));
        }

        int paylevel = review.getPay_level();
        // Pay levels 1 to 25 map to levelDrawables[paylevel - 1]; for example, 3 uses index 2,
        // which is level3. A value of 0 or anything from 26 up hides the icon, which keeps the
        // index inside the array's 25 entries.
        if (paylevel > 0 && paylevel < 26) {
            payLevelIcon.setVisibility(View.VISIBLE);
            // setBackground is available from API 16; older releases use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                payLevelIcon.setBackground(getResources().getDrawable(levelDrawables[paylevel - 1]));
            } else {
                payLevelIcon.setBackgroundDrawable(getResources().getDrawable(levelDrawables[paylevel - 1]));
            }
        } else {
            payLevelIcon.setVisibility(View.GONE);
        }

        nameView.setText(review.getV_user());
        timeView.setText(StringUtils.formatTime(review.getCreate_time()));
        // This local String shadows the topText TextView field for the rest of the method. It
        // holds "[置顶]" when the review is pinned, replaced by "[活动]" when is_activity_top is "1".
        String topText = "";
        if(review.getOrder().equals("1")){
        	topText = "[置顶]";
        }
        if(!StringUtils.isEmpty(review.getIs_activity_top())){
        	if(review.getIs_activity_top().equals("1")){
        		topText = "[活动]";
        	} 
        }
        // First pass: the prefix and content are parsed as HTML and formatted, and
        // LinkMovementMethod makes clickable spans in the view respond to taps.
        contentView.setText(StringUtils.formatContent(this, contentView, Html.fromHtml(topText + review.getContent())));
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = contentView.getText();
        // URLSpans can only be read back when the view holds Spannable text.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) contentView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The builder copies the text with its spans, and clearSpans then drops all of them.
            // Only the URL ranges and the prefix color set below are in place before the second
            // formatContent pass.
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            style.clearSpans(); // should clear old spans
            // Each URL range gets a WebLinkSpan, so taps open EasyWebActivity instead of URLSpan's
            // own handler. A blue_dark color span covers the same range.
            for (URLSpan url : urls) {
                WebLinkSpan myURLSpan = new WebLinkSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_dark)), sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            }
            // The prefix sits at the start of the text, so its length gives the red range; for
            // example, "[置顶]" colors characters 0 to 4.
            if (!StringUtils.isEmpty(topText)) {
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, topText.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            contentView.setText(StringUtils.formatContent(this, contentView, style));
        }

        // In ban mode the panel names either the review author ("feng") or the author of
        // selectedReply ("replyfeng").
        if (!StringUtils.isEmpty(type)) {
            if (type.equals("feng")) {
                userNameView.setText("用户名:" + review.getV_user());
            } else if (type.equals("replyfeng")) {
                userNameView.setText("用户名:" + selectedReply.getV_reply_user());
            }
        }
        ImageLoader.getInstance().displayImage(review.getImg_url(), headImage,
                ImageOptions.getAvatarOptions());

        // Each image gets its own view from ShequContentPicAdapter.getView, added straight into
        // picLayout, so the adapter serves only as a view factory. The layout is cleared first so
        // that filling it again adds no duplicates.
        if (review.getContent_img() != null
                && review.getContent_img().length > 0) {
            picLayout.removeAllViews();
            ShequContentPicAdapter shequContentPicAdapter = new ShequContentPicAdapter(
                    this, review.getContent_img(), 0);
            for (int i = 0; i < review.getContent_img().length; i++) {
                View v = shequContentPicAdapter.getView(i, null, null);
                picLayout.addView(v, i);
            }
        }

    }

    /**
     * Passes this activity, which implements a_2.a, then the builder from ChannelUtil, then
     * inputEditText to the a_2 instance. It must run after initViews has assigned inputEditText.
     */
    private void initEmoticons() {
        emoticonsKeyboard = new a_2(this);
        emoticonsKeyboard.a(this);
        emoticonsKeyboard.a(ChannelUtil.getEmoticonsBuilder(this));
        emoticonsKeyboard.a(inputEditText);
    }

    /**
     * Requests the current page for bookId and reviewId, with the review's is_activity_top value
     * included. The response goes to a ReplyInfoCallback built for this activity.
     */
    final void loadReplies() {
        isLoading = true;
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getReplyListUrl(this, bookId, reviewId, page,review.getIs_activity_top()),
                new ReplyInfoCallback(ReplyActivity.this, ReplyInfo.class), false, true);
    }

    /**
     * Appends a batch, and advances page only when the batch is non-empty, so an empty result asks
     * for the same page next time. With pageSize 20, a batch of 20 moves page from 1 to 2 and
     * leaves isLastPage false. A batch of 7 moves page to 2 and sets isLastPage. An empty batch
     * keeps page at 1 and sets isLastPage.
     */
    protected void showReplies(List<Reply> replyList2) {
        replyList.addAll(replyList2);
        if (!replyList2.isEmpty()) {
            page++;
        }
        // The adapter is created for the first batch and reused afterwards; both paths give it
        // replyList itself.
        if (replyAdapter == null) {
            replyAdapter = new ReplyDetailAdapter(this, replyList);
            replyListView.setAdapter(replyAdapter);
        } else {
            replyAdapter.setData(replyList);
            replyAdapter.notifyDataSetChanged();
        }
        if (replyList2.size() < pageSize) {
            isLastPage = true;
        }
    }

    // 分页数据
    private int page = 1;
    /**
     * page starts at 1 and onRefresh resets it to 1. A batch smaller than pageSize makes
     * showReplies set isLastPage.
     */
    private int pageSize = 20;

    /**
     * Moderator flag from the "isSuper" extra; fillReplyView uses it to show the pin, ban and
     * delete controls.
     */
    boolean isSuper;
    TextView userNameView;
    ImageView headImage;
    TextView nameView;
    TextView signLevelView;
    TextView guildView;
    ListView replyListView;
    /**
     * Ban duration labels, which line up by position with dayValues: "1天" with 1, "3天" with 3,
     * "10天" with 10.
     */
    private static final String[] DAY_OPTIONS = {"1天", "3天", "10天",};
    int[] dayValues = {1, 3, 10};
    /**
     * Ban length and reason that blockUser sends as text, both starting at 1.
     */
    int banDays = 1;
    int banReason = 1;
    TextView timeView;
    TextView levelView;
    TextView contentView;
    TextView fengStatus;
    View fengButton;
    /**
     * User id a ban is sent for. It is set from the review author or from a reply's author,
     * depending on which path opened the ban panel.
     */
    private String targetUser;
    View optionLayout;
    View topLayout;
    View deleteLayout;
    View zanLayout;
    View commentButton;
    /**
     * Ban panel, opened in ban mode or from the ban button, and closed by iv_close or the back
     * key.
     */
    View fengLayout;
    ImageView payLevelIcon;
    TextView zanNumView;
    ImageView vipIcon;
    /**
     * Label of the pin button; inside fillReplyView a local String of the same name hides this
     * field.
     */
    TextView topText;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Looks up every view and registers this activity as click listener for the header, option and
     * input controls. The reply list, scroll view, day spinner and radio group each get their own
     * listener class.
     */
    private void initViews() {
        setTitleText("萌");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_option).setOnClickListener(this);

        signLevelView = (TextView) findViewById(R.id.sign_level);
        signLevelView.setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.iv_head);
        headImage.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.tv_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        guildView = (TextView) findViewById(R.id.tv_from);
        fengStatus = (TextView) findViewById(R.id.tv_feng);
        contentView = (TextView) findViewById(R.id.tv_content);

        levelView = (TextView) findViewById(R.id.tv_level);
        levelView.setOnClickListener(this);
        vipIcon = (ImageView) findViewById(R.id.iv_vip);
        vipIcon.setOnClickListener(this);
        payLevelIcon = (ImageView) findViewById(R.id.iv_pay_level);
        payLevelIcon.setOnClickListener(this);

        optionLayout = findViewById(R.id.ll_option);
        topLayout = findViewById(R.id.ll_zhiding);
        fengButton = findViewById(R.id.ll_feng);
        deleteLayout = findViewById(R.id.ll_delete);
        zanLayout = findViewById(R.id.ll_zan);
        commentButton = findViewById(R.id.tv_pinglun);
        zanNumView = (TextView) findViewById(R.id.tv_zan_num);
        topText = (TextView) findViewById(R.id.tv_zhiding);

        inputEditText = (EmoticonsEditText) findViewById(R.id.et_comment);
        inputLayout = (RelativeLayout) findViewById(R.id.rl_input);

        zanLayout.setOnClickListener(this);
        fengButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        topLayout.setOnClickListener(this);

        fengLayout = findViewById(R.id.ub_v);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);

        replyListView = (ListView) findViewById(R.id.lv_reply);
        replyListView.setOnItemClickListener(new ReplyItemClickListener(this));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setOnRefreshListener(this);

        ScrollView scrollView = (ScrollView) findViewById(R.id.sv_reply);
        scrollView.setOnTouchListener(new ScrollTouchListener(this,
                scrollView));

        Spinner daySpinner = (Spinner) findViewById(R.id.sp_day);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.browser_link_context_header, DAY_OPTIONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter);
        daySpinner.setOnItemSelectedListener(new DaySpinnerListener(this));

        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);
        rg.setOnCheckedChangeListener(new ReplyTypeCheckListener(this));
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        findViewById(R.id.btn_face).setOnClickListener(this);
        findViewById(R.id.tv_block).setOnClickListener(this);

        replyLayout = findViewById(R.id.rl_reply);
        mengLayout = findViewById(R.id.rl_meng);
        mengLayout.setOnClickListener(this);
        // && binds tighter than ||, so a review object alone is enough to show the reply area.
        // Without one, a reviewId that is non-empty and not "0" is needed; otherwise the overlay
        // is shown instead.
        if (!StringUtils.isEmpty(reviewId) && !reviewId.equals("0") || review != null) {
            replyLayout.setVisibility(View.VISIBLE);
            mengLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.INVISIBLE);
            mengLayout.setVisibility(View.VISIBLE);
        }

        picLayout = (LinearLayout) findViewById(R.id.ll_pic);
    }

    /**
     * Pay level badges in order, looked up as levelDrawables[paylevel - 1], so the 25 entries
     * cover levels 1 to 25.
     */
    private int[] levelDrawables = new int[]{R.drawable.level1,
            R.drawable.level2, R.drawable.level3, R.drawable.level4,
            R.drawable.level5, R.drawable.level6, R.drawable.level7,
            R.drawable.level8, R.drawable.level9, R.drawable.level10,
            R.drawable.level11, R.drawable.level12, R.drawable.level13,
            R.drawable.level14, R.drawable.level15, R.drawable.level16,
            R.drawable.level17, R.drawable.level18, R.drawable.level19,
            R.drawable.level20, R.drawable.level21, R.drawable.level22,
            R.drawable.level23, R.drawable.level24, R.drawable.level25,};

    /**
     * Handles taps for every view registered with this activity. The Intent is filled and started
     * only by the navigation cases.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_level:
                intent.setClass(this, EasyWebActivity.class);
                intent.putExtra("type", 13);
                intent.putExtra("book", bookId);
                startActivity(intent);
                break;
            case R.id.iv_vip:
                intent.setClass(this, VipActivity.class);
                intent.putExtra("page", 5);
                startActivity(intent);
                break;
            case R.id.iv_option:
                if (optionLayout.isShown()) {
                    optionLayout.setVisibility(View.GONE);
                } else {
                    optionLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_head:
                intent.setClass(this, PersonDetailActivity.class);
                intent.putExtra("userId", review.getUser());
                startActivity(intent);
                break;
            case R.id.btn_send:
                // The text is captured before the field is cleared. A reviewId that is non-empty
                // and not "0" sends a comment on that review; otherwise a reply tied to the book
                // and chapter is sent.
                replyContent = inputEditText.getText().toString();
                inputEditText.setText("");
                hideKeyboard();
                if (!StringUtils.isEmpty(reviewId) && !reviewId.equals("0")) {
                    sendComment();
                } else {
                    sendReply();
                }
                break;
            case R.id.btn_face:
                // Calls b() on the emoticon keyboard and slides the input box up by d.a(this,
                // 225.0F) over 500 ms; c_ slides it back down.
                emoticonsKeyboard.b();
                ObjectAnimator.ofFloat(inputLayout, "translationY", new float[]{0,
                        -d.a(this, 225.0F)}).setDuration(500).start();
                break;
            case R.id.iv_close:
                if (fengLayout.isShown()) {
                    fengLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_meng:
                inputLayout.setVisibility(View.VISIBLE);
                mengLayout.setVisibility(View.GONE);
                inputEditText.requestFocus();
                break;
            case R.id.iv_pay_level:
                intent.setClass(this, ContriRankActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.sign_level:
                intent.setClass(this, EasyWebActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("book", bookId);
                startActivity(intent);
                break;
            case R.id.ll_zhiding:
                toggleTop();
                break;
            case R.id.ll_feng:
                // The ban panel opens only when the author is not already banned, and this path
                // always targets the review author.
                if (!isBanned) {
                    optionLayout.setVisibility(View.GONE);
                    fengLayout.setVisibility(View.VISIBLE);
                    targetUser = review.getUser();
                    userNameView.setText(review.getV_user());
                }
                break;
            case R.id.ll_delete:
                deleteReview();
                break;
            case R.id.ll_zan:
                likeReview();
                break;
            case R.id.tv_pinglun:
                inputLayout.setVisibility(View.VISIBLE);
                inputEditText.requestFocus();
                toggleKeyboard();
                inputEditText.setHint("回复" + review.getV_user());
                optionLayout.setVisibility(View.GONE);
                // Resetting selectedReply makes the next send carry "0" for both reply ids.
                selectedReply = new Reply();
                break;
            case R.id.tv_block:
                blockUser();
                break;
        }

    }

    /**
     * A missing reply_user or reply becomes "0", so a fresh Reply sends "0" and "0". The review id
     * goes out as an empty string and chapterId as text.
     */
    private void sendReply() {
        String reply_user = StringUtils.isEmpty(selectedReply.getReply_user()) ? "0"
                : selectedReply.getReply_user();
        String reply = StringUtils.isEmpty(selectedReply.getReply()) ? "0"
                : selectedReply.getReply();
        RequestManager.getInstance().request(
                this,
                0,
                ApiUrls.getSendReplyUrl(this, bookId, "", reply_user, reply,
                        chapterId + "", replyContent),
                new SendReplyCallback(ReplyActivity.this), false, true);
    }

    /**
     * Sends order 2 when the review is pinned (order "1") and order 1 otherwise, so each tap flips
     * the pin state.
     */
    private void toggleTop() {
        int order = 1;
        if (review.getOrder().equals("1")) {
            order = 2;
        }
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getSetTopUrl(this, bookId, order, review.getReview()),
                new TopReviewCallback(ReplyActivity.this), false, true);
    }

    /**
     * Bans targetUser using the current banReason and banDays values; targetUser must have been
     * set by one of the ban-panel paths first.
     */
    private void blockUser() {
        RequestManager.getInstance().request(
                this,
                0,
                ApiUrls.getBanUrl(this, bookId, targetUser, banReason + "",
                        banDays + ""), new BlockUserCallback(ReplyActivity.this),
                false, true);
    }

    /**
     * Likes the review by review.getReview(), which matches reviewId whenever a review object was
     * passed.
     */
    private void likeReview() {
        RequestManager.getInstance().request(this, 0, ApiUrls.getZanUrl(this, bookId, review.getReview()),
                new LikeReviewCallback(ReplyActivity.this), false, true);
    }

    /**
     * Deletes by the same review id that likeReview uses, with the response going to
     * DeleteReviewCallback.
     */
    private void deleteReview() {
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getDeleteReviewUrl(this, bookId, review.getReview()),
                new DeleteReviewCallback(ReplyActivity.this), false, true);
    }

    /**
     * Uses the same "0" fallbacks as sendReply, but names reviewId and leaves the fourth argument
     * empty.
     */
    private void sendComment() {
        String reply_user = StringUtils.isEmpty(selectedReply.getReply_user()) ? "0"
                : selectedReply.getReply_user();
        String reply = StringUtils.isEmpty(selectedReply.getReply()) ? "0"
                : selectedReply.getReply();
        RequestManager.getInstance().request(
                this,
                0,
                ApiUrls.getSendCommentUrl(this, bookId, reviewId, "",
                        reply_user, reply, chapterId + "",
                        replyContent), new SendCommentCallback(ReplyActivity.this),
                false, true);
    }

    /**
     * Starts page tracking for pageName; onPause ends it with the same name.
     */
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

    /**
     * Back closes the topmost layer first: the ban panel, then the input box (after dismissing the
     * emoticon keyboard and clearing the text and hint), and finishes the activity only when
     * neither is shown. Returning true stops the default back handling; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fengLayout.isShown()) {
                fengLayout.setVisibility(View.GONE);
            } else {
                if (emoticonsKeyboard != null) {
                    emoticonsKeyboard.dismiss();
                }
                if (inputLayout.isShown()) {
                    inputEditText.setText("");
                    inputEditText.setHint("");
                    inputLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Resets paging and flags before reloading, so page 1 fills an empty list; leaving replyList
     * uncleared would append page 1 after the old entries.
     */
    @Override
    public void onRefresh() {
        page = 1;
        replyList.clear();
        isPending = false;
        isLastPage = false;
        loadReplies();
    }

    /**
     * Reverses the btn_face animation, sliding the input box from -d.a(this, 225.0F) back to 0
     * over 500 ms.
     */
    @Override
    public void c_() {
        ObjectAnimator.ofFloat(inputLayout, "translationY", new float[]{
                -d.a(this, 225.0F), 0}).setDuration(500).start();

    }

    /**
     * Opens the input box for selectedReply's author. Unlike the comment button it keeps
     * selectedReply, so the send carries that reply's ids.
     */
    @Override
    public void onReplyToReply() {
        inputLayout.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        toggleKeyboard();
        inputEditText.setHint("回复" + selectedReply.getV_reply_user());
        optionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReportClick() {
        reportReview();

    }

    /**
     * Reports with reviewId together with the id of selectedReply.
     */
    private void reportReview() {
        RequestManager.getInstance().request(
                this,
                0,
                ApiUrls.getReportUrl(this, bookId, reviewId,
                        selectedReply.getReply()), new ReportReviewCallback(ReplyActivity.this),
                false, true);
    }

    /**
     * Opens the ban panel aimed at selectedReply's author and shows that author's name.
     */
    @Override
    public void onReplyToUser() {
        fengLayout.setVisibility(View.VISIBLE);
        targetUser = selectedReply.getReply_user();
        userNameView.setText(selectedReply.getV_reply_user());

    }

    /**
     * Copied from review.isIs_ban() in onCreate; it labels the ban status and blocks reopening the
     * ban panel from the ban button.
     */
    private boolean isBanned;
    /**
     * Only onRefresh resets this flag.
     */
    boolean isPending = false;
    /**
     * Mode from the "type" extra; an empty value means no reply box or ban panel opens at start.
     */
    private String type = "";

    /**
     * Link span that opens its URL inside EasyWebActivity rather than an outside viewer.
     */
    private class WebLinkSpan extends ClickableSpan {
        private String url;

        WebLinkSpan(String u) {
            url = u;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(ReplyActivity.this,
                    EasyWebActivity.class);
            // URLs that contain "target" and are accepted by ApiUrls.isOwnPage get the stored auth
            // code appended as "&auth_code=…"; all other URLs are passed unchanged.
            if (url.contains("target") && ApiUrls.isOwnPage(url)) {
                intent.putExtra("url", url + "&auth_code="
                        + UserPrefs.getAuthCode(ReplyActivity.this));
            } else {
                intent.putExtra("url", url);
            }
            ReplyActivity.this.startActivity(intent);

        }
    }

}
