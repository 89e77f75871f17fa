/*
 * Shows one book's detail page and routes the user from it to reading, rating, comments, fan
 * groups, guards, downloads and support dialogs. BookDetailPresenter2 loads the book by id and
 * reports back through the BookDetailView methods: bindData fills the page and logs entry
 * analytics, showUserInfo stores per-user flags, and showGuardInfo starts a looping guard-icon
 * timer. mBookDetailBean and mBookUserBean are shared state that the click handlers read, so most
 * handlers assume bindData or showUserInfo has already run. An RxBus event of type 4 triggers a
 * full reload, and this screen posts that event itself after a sign-in or collect succeeds.
 */
package com.zentadex.quatetix.ui.activity.look

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.BookBean
import com.zentadex.quatetix.model.bean.BookCommentBean
import com.zentadex.quatetix.model.bean.BookDetailBean
import com.zentadex.quatetix.model.bean.BookGuardInfoBean
import com.zentadex.quatetix.model.bean.BookSignBean
import com.zentadex.quatetix.model.bean.BookUserBean
import com.zentadex.quatetix.model.bean.CollectBookBean
import com.zentadex.quatetix.model.local.BookRepository
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.navigation.ActivityResult
import com.zentadex.quatetix.navigation.ActivityStack
import com.zentadex.quatetix.navigation.ResultRequester
import com.zentadex.quatetix.presenter.BookDetailPresenter2
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.activity.EasyWebActivity
import com.zentadex.quatetix.ui.activity.mine.MemberActivity
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity
import com.zentadex.quatetix.ui.adapter.BookVerticalAdapter
import com.zentadex.quatetix.ui.adapter.section.BookCommentItemSection
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog
import com.zentadex.quatetix.ui.dialog.BookSignDialogFragment
import com.zentadex.quatetix.ui.dialog.BookSupportingDialogFragment
import com.zentadex.quatetix.ui.dialog.GuardProductDialogFragment
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment
import com.zentadex.quatetix.utils.CollectBookManager
import com.zentadex.quatetix.utils.ClickUtils
import com.zentadex.quatetix.utils.DateUtils
import com.zentadex.quatetix.utils.ImageLoader2
import com.zentadex.quatetix.utils.OneClickLoginHelper
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.SensorsUtils
import com.zentadex.quatetix.utils.StatusBarUtils
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.view.AutoHeightGridView
import com.zentadex.quatetix.widget.ScrollListenScorllView
import com.zentadex.quatetix.widget.love.LoveIconView
import com.facebook.drawee.view.SimpleDraweeView
import com.quatetix.mediaplayer.MediaPlayerManager
import com.sensorsdata.analytics.android.sdk.PropertyBuilder
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.ximalaya.ting.android.opensdk.model.track.Track

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import app.contract.BookDetailView
import app.session.AppConfigManager
import app.session.UserSession
import pay.PayManager

/**
 * Book detail screen. The "book" extra is required. Optional extras are "extra_params" (forwarded
 * to the presenter), "isOpened" and the four source_* values used in analytics. Data arrives
 * through the BookDetailView callbacks from BookDetailPresenter2.
 */
class BookDetailNewActivity : BaseMvpLceActivity<BookDetailBean, BookDetailView, BookDetailPresenter2>(), BookDetailView {

    companion object {
        /**
         * Request code used both to launch PostCommentActivity in onUserViewClicked and to
         * recognise its result in onActivityResult.
         */
        val REQUEST_CODE_POSTCOMMENT = 10
    }

    @BindView(R.id.iv_bookcover_bg)
    lateinit var mBookcoverBgIv: SimpleDraweeView

    @BindView(R.id.iv_bookcover)
    lateinit var mBookcoverIv: SimpleDraweeView

    @BindView(R.id.iv_guard_dress)
    lateinit var mGuardDressIv: SimpleDraweeView

    @BindView(R.id.tv_update_status)
    lateinit var mUpdateStatusTv: TextView

    @BindView(R.id.iv_bookcover_vip_tag)
    lateinit var mVipTagIv: ImageView

    @BindView(R.id.tv_book_name)
    lateinit var mBookNameTv: TextView

    @BindView(R.id.tv_writer)
    lateinit var mWriterTv: TextView

    @BindView(R.id.tv_classify)
    lateinit var mClassifyTv: TextView

    @BindView(R.id.tv_main_character)
    lateinit var mMainCharacterTv: TextView

    @BindView(R.id.tv_booknum)
    lateinit var mBooknumTv: TextView

    @BindView(R.id.tv_follow_num)
    lateinit var mFollowNumTv: TextView

    @BindView(R.id.tv_emg_num)
    lateinit var mEmgNumTv: TextView

    @BindView(R.id.tv_reward_num)
    lateinit var mRewardNumTv: TextView

    @BindView(R.id.tv_recomend_num)
    lateinit var mRecomendNumTv: TextView

    @BindView(R.id.tv_intro)
    lateinit var mIntroTv: TextView

    @BindView(R.id.tv_intro_long)
    @JvmField
    var mIntroLongTv: TextView? = null

    @BindView(R.id.tv_expand)
    lateinit var mExpandTv: TextView

    @BindView(R.id.iv_zhenwen)
    lateinit var mZhenwenIv: ImageView

    @BindView(R.id.tv_category)
    lateinit var mCategoryTv: TextView

    @BindView(R.id.tv_time)
    lateinit var mTimeTv: TextView

    @BindView(R.id.rl_emg_rank)
    lateinit var mEmgRankView: View

    @BindView(R.id.tv_emg_rank)
    lateinit var mEmgRankTv: TextView

    @BindView(R.id.tv_emg_month)
    lateinit var mEmgMonthTv: TextView

    @BindView(R.id.tv_rate_score) lateinit var mRateTv: TextView

    @BindView(R.id.tv_rate_people) lateinit var mRatePeopleTv: TextView

    @BindView(R.id.rating_bar) lateinit var mRatingBar: RatingBar

    @BindView(R.id.ll_peripheral) lateinit var mPeripheralView: View

    @BindView(R.id.iv_peripheral1) lateinit var mPeripheralIv1: ImageView

    @BindView(R.id.iv_peripheral2) lateinit var mPeripheralIv2: ImageView

    @BindView(R.id.iv_avatar_first) lateinit var mFirstAvatarIv: SimpleDraweeView

    @BindView(R.id.iv_avatar_second) lateinit var mSecondAvatarIv: SimpleDraweeView

    @BindView(R.id.iv_avatar_third) lateinit var  mThirdAvatarIv: SimpleDraweeView

    @BindView(R.id.tv_more_comment) lateinit var mMoreCommentTv: TextView

    @BindView(R.id.gv_samework) lateinit var mSameworkGv: AutoHeightGridView

    @BindView(R.id.tv_follow) lateinit var mFollowTv: TextView

    @BindView(R.id.iv_sign) lateinit var mSignIv: ImageView

    @BindView(R.id.tv_read) lateinit var mReadTv: TextView

    @BindView(R.id.tv_join) lateinit var mJoinTv: TextView

    @BindView(R.id.iv_menu_share) lateinit var mShareIv: ImageView
    // 投喂动画
    @BindView(R.id.iv_animation) lateinit var mAnimationIv: ImageView

    @BindView(R.id.fl_navigation) lateinit var mNavigationView: View

    @BindView(R.id.iv_back) lateinit var mBackIv: ImageView

    @BindView(R.id.tv_title) lateinit var mTitleTv: TextView

    @BindView(R.id.scrollView) lateinit var mScrollView: ScrollListenScorllView

    @BindView(R.id.iv_download) lateinit var mDownloadIv: ImageView

    @BindView(R.id.cl_listening) lateinit var mListeningView: View

    @BindView(R.id.iv_listening) lateinit var mListeningIv: SimpleDraweeView

    @BindView(R.id.iv_listening_animation) lateinit var mListenningAnimationIv: ImageView

    @BindView(R.id.feed_ad_container)
    lateinit var mFeedAdContainer: ViewGroup

    @BindView(R.id.rl_fan_coil_info)
    lateinit var mFanCoilInfoView: View

    @BindView(R.id.iv_fan_coil_avatar)
    lateinit var mFanCoilAvatarIv: SimpleDraweeView

    @BindView(R.id.tv_fan_coil_name)
    lateinit var mFanCoilNameTv: TextView

    @BindView(R.id.tv_fan_coil_count)
    lateinit var mFanCoilCountTv: TextView

    @BindView(R.id.recycler_comment)
    lateinit var mCommentRecycler: RecyclerView

    /**
     * Created on the first bind and then reused; each later bind replaces its single section
     * instead of building a new adapter.
     */
    private var mCommentSectionAdapter: SectionedRecyclerViewAdapter? = null

    @BindView(R.id.rl_fan_coil_empty)
    lateinit var mFanCoilEmptyView: View

    @BindView(R.id.iv_fan_coil_empty)
    lateinit var mFanCoilEmptyIv: ImageView

    @BindView(R.id.iv_fan_coil_empty_author)
    lateinit var mFanCoilEmptyAuthorIv: ImageView

    @BindView(R.id.tv_create_fan_coil)
    lateinit var mCreateFanCoilTv: TextView

    @BindView(R.id.guard_anim_view)
    lateinit var mGuardAnimView: LoveIconView

    @BindView(R.id.tv_guard_num)
    lateinit var mGuardNumTv: TextView

    /**
     * Copied from the required "book" extra in initData and passed to the presenter calls and
     * launched screens; the !! uses throw NullPointerException if that extra was missing.
     */
    private var mBookId: String? = null

    /**
     * Last detail delivered to bindData; it is null until the first load succeeds and is read by
     * the click handlers, share and the analytics reports.
     */
    private var mBookDetailBean: BookDetailBean? = null

    private var mAnimationDrawable: AnimationDrawable? = null

    private var mAdapter: BookVerticalAdapter? = null

    /**
     * Per-user state from showUserInfo; the rate and sign handlers branch on its flags, and the
     * type-5 RxBus event and signBookSuccess update it in place.
     */
    private var mBookUserBean: BookUserBean? = null

    private var mAdBeans: List<AdBean>? = null

    private var mAdIndex: Int = 0
    private var mExtraParamStr: String? = null
    /**
     * Alpha from 0 to 255 that changeNaivigation last applied to the navigation background.
     */
    private var mAlpha: Int = 0

    /**
     * Analytics source values read from extras in initContentView; reportEnterBookDetailEvent
     * sends them and the read button forwards them to ReadActivity, and each stays null when its
     * extra is absent.
     */
    var source_page: String? = ""
    var source_channel: String? = ""
    var source_section: String? = ""
    var source_location: String? = ""

    /**
     * When true, the read button for book_type 3 goes back to an existing ReadStoryActivity
     * instead of starting a new one.
     */
    private var isOpened: Boolean = false
    private var mAdRetryTime = 3
    /**
     * Guards cycled by the guard timer; it stays null until showGuardInfo reports at least one
     * guard, and while null startGuardTimer does nothing.
     */
    private var mGuardsBeanList: List<BookGuardInfoBean.BookGuardsBean>? = null
    private var mListenningAnimationDrawable: AnimationDrawable? = null
    /**
     * Built on the first tap of the guard button and reused for every later tap.
     */
    private var mGuardProductDialogFragment: GuardProductDialogFragment? = null
    private var mSupportingDialogFragment: BookSupportingDialogFragment? = null
    /**
     * Cached share dialog; its dismiss listener sets this back to null, so the next share builds a
     * fresh one.
     */
    private var mShareDialogFragment: ShareDialogFragment? = null
    /**
     * Subscription to reload events, kept in its own field instead of going through addDisposable
     * and disposed in onDestroy.
     */
    private var mReloadDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_book_detail_new
    }

    override fun initNavigation() {
        // Makes the status bar translucent, then pads the navigation bar so its controls sit below
        // the status bar.
        StatusBarUtils.setDefaultTranslucentStatusBar(this)

        StatusBarUtils.addStatusBarPadding(this, mNavigationView)
    }

    override fun initData() {
        super.initData()

        mBookId = intent.getStringExtra("book")
        mExtraParamStr = intent.getStringExtra("extra_params")

        isOpened = intent.getBooleanExtra("isOpened", false)

        // Any RxBus event of type 4 reloads the page on the main thread; signBookSuccess and
        // collectBookSuccess post that event themselves, so those actions end in a full reload.
        val flowable = RxBus.getDefault().toObservable(4)
        mReloadDisposable = flowable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            loadData(false)
        }

        // First load; the presenter answers through the BookDetailView methods below.
        loadData(false)
    }

    override fun initContentView() {
        source_page = intent.getStringExtra("source_page")
        source_channel = intent.getStringExtra("source_channel")
        source_section = intent.getStringExtra("source_section")
        source_location = intent.getStringExtra("source_location")

        // Once the scroll passes 200dp the title bar shows the book name, below that the title is
        // cleared, and in both cases the navigation background fades through changeNaivigation.
        mScrollView.setListener { scrollY ->
            val distance = ScreenUtils.dpToPx(200)
            if (scrollY >= distance) {
                mTitleTv.text = mBookNameTv.text.toString()
            } else {
                mTitleTv.text = ""
            }
            changeNaivigation(scrollY)
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mCommentRecycler.layoutManager = layoutManager

        // A type-5 event marks the book as rated by this user, so the rate button opens
        // BookRateDetailActivity next time; it is ignored until showUserInfo has supplied
        // mBookUserBean.
        val flowable1 = RxBus.getDefault().toObservable(5)
        addDisposable(flowable1.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (mBookUserBean != null) {
                mBookUserBean!!.setIs_user_rate_book(true)
            }
        })
    }

    override fun loadData(pullToRefresh: Boolean) {
        // Ignores pullToRefresh and always reloads the whole detail by id; mExtraParamStr may be
        // null when the extra was not given.
        presenter.loadBookDetail(mBookId!!, mExtraParamStr)
    }

    override fun bindData(data: BookDetailBean) {
        // The page is filled first and the entry analytics event sent afterwards; the event fires
        // only for the source page checked in reportEnterBookDetailEvent.
        fillWithBookDetail(data)
        reportEnterBookDetailEvent(data)
    }

    override fun showCoverAd(result: List<AdBean>) {
        mAdBeans = result
    }

    private fun fillWithBookDetail(data: BookDetailBean) {
        // Stored first because fillWithFanCoilInfo and the comment section below read
        // mBookDetailBean rather than the parameter.
        mBookDetailBean = data

        // The download button is hidden only for book types 2 and 3, and nothing here makes it
        // visible again, so a reload of another type keeps the current state.
        if (data.bookinfo.book_type == 2 || data.bookinfo.book_type == 3) {
            mDownloadIv.visibility = View.GONE
        }

        ImageLoader2.loadPlainImage(mBookcoverBgIv, data.bookinfo.cover_img_url)
        ImageLoader2.loadImage(mBookcoverIv, data.bookinfo.cover_img_url)
        // The guard dress overlay is loaded only when a non-empty URL is given; otherwise the view
        // keeps whatever it showed before.
        if (!StringUtils.isEmpty(data.bookinfo.cover_dress_url)) {
            ImageLoader2.loadPlainImage(mGuardDressIv, data.bookinfo.cover_dress_url)
        }
        if (data.bookinfo.fullflag == 1) {
            mUpdateStatusTv.text = getString(R.string.book_status_full)
        } else {
            mUpdateStatusTv.text = getString(R.string.book_status_updating)
        }

        // A "buy" pay type reveals the VIP tag with its layout image; a free book reveals the tag
        // too but swaps in the free image, so the free image wins when both hold.
        if (data.bookinfo.pay_type == "buy") {
            mVipTagIv.visibility = View.VISIBLE
        }
        if (data.bookinfo.isBook_free) {
            mVipTagIv.visibility = View.VISIBLE
            mVipTagIv.setImageResource(R.mipmap.ic_free_book)
        }

        mBookNameTv.text = data.bookinfo.v_book

        mWriterTv.text = data.bookinfo.penname
        mClassifyTv.text = data.bookinfo.category
        // An empty main-character string is treated like null, and in both cases the label is left
        // unchanged.
        var main_role: String?
        main_role = data.bookinfo.getMainCharacter()
        if (main_role != null) {
            if (main_role.length <= 0) {
                main_role = null
            }
        }

        if (main_role != null) {
            val content: String?
            content = main_role.replace(",", " ")
            mMainCharacterTv.text = "主角：$content"
        }

        // Type 2 shows the chapter count with the 话 suffix, type 4 the chapter count with 集, and
        // every other type shows public_size through formatWanNumber with 字.
        if (mBookDetailBean!!.bookinfo.book_type == 2) {
            mBooknumTv.text = "${data.bookinfo.chapter_count}话"
        } else if (mBookDetailBean!!.bookinfo.book_type == 4) {
            mBooknumTv.text = "${data.bookinfo.chapter_count}集"
        } else {
            mBooknumTv.text = "${StringUtils.formatWanNumber(data.bookinfo.public_size)}字"
        }

        mFollowNumTv.text = "（" + StringUtils.formatWanNumber("${data.bookinfo.follow_count}") + "）"
        mEmgNumTv.text = getString(R.string.devilfruit_label, StringUtils.formatWanNumber(data.bookinfo.ticket_monthly))
        mRecomendNumTv.text = StringUtils.formatWanNumber(data.bookinfo.recommend_count.toString())
        mRewardNumTv.text = StringUtils.formatWanNumber(data.bookinfo.reward_count)
        if (data.bookinfo.zhengwen == 1) {
            mZhenwenIv.visibility = View.VISIBLE
        } else {
            mZhenwenIv.visibility = View.GONE
        }

        // Only type 4 relabels the read button; other types keep the text from the layout.
        if (mBookDetailBean!!.bookinfo.book_type == 4) {
            mReadTv.text = "立即收听"
        }

        // Must run after mBookDetailBean is assigned, because the empty-group branch compares the
        // current user with the book author through that field.
        fillWithFanCoilInfo(data.getFansCoilInfo())

        mIntroTv.text = data.bookinfo.intro

        // Both intro views get the same text; the long one is measured after layout to decide
        // which view, and whether the expand button, stays visible.
        mIntroLongTv!!.text = data.bookinfo.intro

        // Waits 100 ms so the long view has been laid out and lineCount is known. With 3 lines or
        // fewer the long view stays and both the short view and the expand button go; with more,
        // the expand button appears and only the short view stays. The null check covers the field
        // being cleared before the runnable runs.
        mIntroLongTv!!.postDelayed({
            if (mIntroLongTv == null) {
                return@postDelayed
            }
            if (mIntroLongTv!!.lineCount <= 3) {
                mExpandTv.visibility = View.GONE
                mIntroTv.visibility = View.GONE
            } else {
                mExpandTv.visibility = View.VISIBLE
                mIntroLongTv!!.visibility = View.GONE
            }
        }, 100)

        // Appending "000" to u_time multiplies it by 1000 before it is formatted; a u_time of 1700
        // becomes 1700000.
        val utc_time = "${data.bookinfo.u_time}000".toLong()
        var updateTime: String = DateUtils.format(utc_time, "yyyy-MM-dd'T'HH:mm:ss")
        mCategoryTv.text = data.bookinfo.v_u_chapter
        mTimeTv.text = Html.fromHtml("${StringUtils.formatRelativeTime(updateTime, "yyyy-MM-dd'T'HH:mm:ss")} 更新")

        // The ranking badge shows only when emgs_stamp is present. Teams 1 to 3 each get their own
        // background and text colour; any other team still shows rank and month with the layout
        // defaults. INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (data.getEmgs_stamp() != null) {
            mEmgRankView.visibility = View.VISIBLE
            mEmgRankTv.text = "第${data.emgs_stamp.rank}名"
            mEmgMonthTv.text = "${data.emgs_stamp.month}月恶魔果实榜"
            val team = data.emgs_stamp.team
            if (team == 1) {
                mEmgRankView.setBackgroundResource(R.mipmap.img_emg_rank_no1)
                mEmgRankTv.setTextColor(Color.parseColor("#d02c2d"))
                mEmgMonthTv.setTextColor(Color.parseColor("#d02c2d"))
            } else if (team == 2) {
                mEmgRankView.setBackgroundResource(R.mipmap.image_emg_rank_no2)
                mEmgRankTv.setTextColor(Color.parseColor("#f8a86e"))
                mEmgMonthTv.setTextColor(Color.parseColor("#f8a86e"))
            } else if (team == 3) {
                mEmgRankView.setBackgroundResource(R.mipmap.image_emg_rank_no3)
                mEmgRankTv.setTextColor(Color.parseColor("#58b6d8"))
                mEmgMonthTv.setTextColor(Color.parseColor("#58b6d8"))
            }
        } else {
            mEmgRankView.visibility = View.INVISIBLE
        }

        // 相关周边
        fillWithBookPeripheral(data.bookinfo)

        // 评分
        val score = data.getBook_rate().getScore()
        val people = data.getBook_rate().getRate_count()
        // Score and count text are set only for a positive score, but the bar is always updated;
        // halving maps the score onto the bar, so 8.6 gives a rating of 4.3 and 0 gives an empty
        // bar.
        if (score > 0.0f) {
            mRateTv.text = getString(R.string.book_rate_socre, score)
            mRatePeopleTv.text = getString(R.string.book_rate_people, people)
        }
        mRatingBar.rating = score/2

        // 粉丝头像
        if (data.getFansinfo() != null && data.getFansinfo().getImg() != null) {
            val imgUrlList = data.getFansinfo().getImg()
            if (imgUrlList != null && imgUrlList.size > 0) {
                mFirstAvatarIv.visibility = View.VISIBLE
                ImageLoader2.loadImage(mFirstAvatarIv, imgUrlList!![0])

                if (imgUrlList!!.size > 1) {
                    mSecondAvatarIv.visibility = View.VISIBLE
                    ImageLoader2.loadImage(mSecondAvatarIv, imgUrlList!![1])
                }

                if (imgUrlList!!.size > 2) {
                    mThirdAvatarIv.visibility = View.VISIBLE
                    ImageLoader2.loadImage(mThirdAvatarIv, imgUrlList!![2])
                }
            }
        }

        // 作品点评
        if (mBookDetailBean != null) {
            mMoreCommentTv.text = getString(R.string.string_comment_more, mBookDetailBean!!.getBookinfo().getTotal_review_count())
        }
        // Created only on the first bind so the RecyclerView keeps one adapter across reloads.
        if (mCommentSectionAdapter == null) {
            mCommentSectionAdapter = SectionedRecyclerViewAdapter()
            mCommentRecycler.adapter = mCommentSectionAdapter
        }
        // The is-check also fails for null, so no section is built without review data. Removing
        // all sections before adding the new one keeps a reload from stacking duplicate comment
        // lists.
        if (mBookDetailBean!!.getReview_data() is List<*>) {
            var sectionData: List<BookCommentBean.ReviewsBean>?
            sectionData = mBookDetailBean!!.getReview_data()
            var section = BookCommentItemSection(this, mBookId, false, true, sectionData)
            section.setListener(object: BookCommentItemSection.ReplyListener {
                // Tapping a comment opens the full comment list for the book; the tapped review
                // and position are not passed on.
                override fun onCommentClick(section: BookCommentItemSection, reviewsBean: BookCommentBean.ReviewsBean, position: Int) {
                    val intent = Intent(this@BookDetailNewActivity, BookCommentDetailActivity::class.java)
                    intent.putExtra("book", mBookId)
                    ActivityNavigator.startActivity(this@BookDetailNewActivity, intent)
                }

                override fun onLikeClick(reviewsBean: BookCommentBean.ReviewsBean, mLikeIv: ImageView, mLikeAmountTv: TextView) {
                    // The presenter receives the row's like icon and count views together with the
                    // review.
                    presenter.praise(mBookId!!, reviewsBean, mLikeIv, mLikeAmountTv)
                }

                override fun onReplyClick(section: BookCommentItemSection, reviewBean: BookCommentBean.ReviewsBean, position: Int, replyBean: BookCommentBean.ReviewsBean.BookCommentReplyBean) {

                }

                override fun onOptionClick(section: BookCommentItemSection, reviewsBean: BookCommentBean.ReviewsBean, position: Int) {

                }
            })
            mCommentSectionAdapter!!.removeAllSections()
            mCommentSectionAdapter!!.addSection(section)
            mCommentSectionAdapter!!.notifyDataSetChanged()

        }

        // A new grid adapter is built on every bind; tapping a same-work book opens another detail
        // page for it, tagging extra_params with the current book id.
        if (mBookDetailBean!!.getSamebook() != null) {
            val samebook = mBookDetailBean!!.getSamebook()
            mAdapter = BookVerticalAdapter(this, samebook)
            mSameworkGv.adapter = mAdapter

            mSameworkGv.setOnItemClickListener { adapterView, view, i, id ->
                val bookBean = mAdapter!!.getItem(i) as BookBean?
                if (bookBean != null) {
                    reportBookDetailClickEvent("相似推荐")

                    val intent = Intent(this, BookDetailNewActivity::class.java)
                    intent.putExtra("book", bookBean.book)
                    intent.putExtra("extra_params", "from=cover&from_book=" + mBookId!!)
                    ActivityNavigator.startActivity(this, intent)
                }
            }
        }
    }

    override fun showUserInfo(bookUserBean: BookUserBean) {
        fillWithUserInfo(bookUserBean)
    }

    override fun showGuardInfo(bookGuardInfoBean: BookGuardInfoBean) {
        fillWithBookGuard(bookGuardInfoBean)
    }

    private fun fillWithBookGuard(bookGuardInfoBean: BookGuardInfoBean) {
        // Counts guards by walking the list, with 0 for a null list. The label caps at "99+", so
        // 150 guards show "99+" and 7 show "7".
        var amount = 0

        val guardBeans = ArrayList<BookGuardInfoBean.BookGuardsBean>()
        if (bookGuardInfoBean.getBook_guards() != null) {
            for (bookGuardsBean in bookGuardInfoBean.getBook_guards()!!) {
                amount += 1
                guardBeans.add(bookGuardsBean)
            }
        }

        mGuardNumTv.text = if (amount > 99) "99+" else "$amount"

        // The timer starts only when there is at least one guard; with zero guards mGuardsBeanList
        // keeps its previous value.
        if (amount > 0) {
            mGuardsBeanList = guardBeans
            startGuardTimer()
        }
    }

    /**
     * Two icon slots link to other book ids, chosen by book_type: type 1 offers ting_book and
     * comic_book, type 2 ori_book and ting_book, type 4 ori_book and comic_book, and any other
     * type shows nothing. An id of 0 means no link. When only the second link exists slot 1 is
     * hidden; for example a type 1 book with ting_book 0 and comic_book 5 shows only the comic
     * icon, which opens the detail page for book "5".
     */
    private fun fillWithBookPeripheral(bookinfo: BookDetailBean.BookDetailInfoBean) {
        if (bookinfo.book_type == 1) {
            if (bookinfo.ting_book != 0 || bookinfo.comic_book != 0) {
                mPeripheralView.visibility = View.VISIBLE
            }

            if (bookinfo.ting_book != 0) {
                mPeripheralIv1.visibility = View.VISIBLE
                mPeripheralIv1.setImageResource(R.mipmap.ic_peripheral_audio)

                mPeripheralIv1.setOnClickListener { handleIntent(bookinfo.ting_book) }
            }

            if (bookinfo.comic_book != 0) {
                if (bookinfo.ting_book == 0) {
                    mPeripheralIv1.visibility = View.GONE
                }
                mPeripheralIv2.visibility = View.VISIBLE
                mPeripheralIv2.setImageResource(R.mipmap.ic_peripheral_comic)

                mPeripheralIv2.setOnClickListener { handleIntent(bookinfo.comic_book) }
            }

        } else if (bookinfo.book_type == 2) {
            if (bookinfo.ori_book != 0 || bookinfo.ting_book != 0) {
                mPeripheralView.visibility = View.VISIBLE
            }

            if (bookinfo.ori_book != 0) {
                mPeripheralIv1.visibility = View.VISIBLE
                mPeripheralIv1.setImageResource(R.mipmap.ic_peripheral_novel)

                mPeripheralIv1.setOnClickListener { handleIntent(bookinfo.ori_book) }
            }

            if (bookinfo.ting_book != 0) {
                if (bookinfo.ori_book == 0) {
                    mPeripheralIv1.visibility = View.GONE
                }
                mPeripheralIv2.visibility = View.VISIBLE
                mPeripheralIv2.setImageResource(R.mipmap.ic_peripheral_audio)

                mPeripheralIv2.setOnClickListener { handleIntent(bookinfo.ting_book) }
            }
        } else if (bookinfo.book_type == 4) {
            if (bookinfo.ori_book != 0 || bookinfo.comic_book != 0) {
                mPeripheralView.visibility = View.VISIBLE
            }

            if (bookinfo.ori_book != 0) {
                mPeripheralIv1.visibility = View.VISIBLE
                mPeripheralIv1.setImageResource(R.mipmap.ic_peripheral_novel)

                mPeripheralIv1.setOnClickListener { handleIntent(bookinfo.ori_book) }
            }

            if (bookinfo.comic_book != 0) {
                if (bookinfo.ori_book == 0) {
                    mPeripheralIv1.visibility = View.GONE
                }
                mPeripheralIv2.visibility = View.VISIBLE
                mPeripheralIv2.setImageResource(R.mipmap.ic_peripheral_comic)

                mPeripheralIv2.setOnClickListener { handleIntent(bookinfo.comic_book) }
            }
        }
    }

    private fun fillWithFanCoilInfo(fanCoilBean: BookDetailBean.FanCoilBean?) {
        // 判断粉丝群信息
        if (fanCoilBean == null) {
            mFanCoilEmptyView.visibility = View.VISIBLE

            // 判断作者
            val userBean = UserSession.getInstance().user
            // The author check compares the logged-in user's id with the book's author field; with
            // no logged-in user the non-author empty state is always shown.
            if (userBean != null && userBean!!.getUser() == mBookDetailBean!!.getBookinfo().getAuthor()) {
                mFanCoilEmptyIv.visibility = View.GONE
                mFanCoilEmptyAuthorIv.visibility = View.VISIBLE

                mCreateFanCoilTv.visibility = View.VISIBLE
            } else {
                mFanCoilEmptyIv.visibility = View.VISIBLE
                mFanCoilEmptyAuthorIv.visibility = View.GONE

                mCreateFanCoilTv.visibility = View.GONE
            }
        } else {
            // A present group hides the empty state and fills in avatar, name and fan count.
            mFanCoilEmptyView.visibility = View.GONE
            mFanCoilInfoView.visibility = View.VISIBLE

            mFanCoilAvatarIv.setImageURI(fanCoilBean!!.getGroupAvatar())
            mFanCoilNameTv.text = fanCoilBean!!.getGroupName()
            mFanCoilCountTv.text = "${fanCoilBean!!.getFansCount()}" + "粉丝"
        }
    }

    private fun fillWithUserInfo(bookUserBean: BookUserBean) {
        this.mBookUserBean = bookUserBean

        // When zhuishu is 1 the follow row switches to the followed label in grey and stops taking
        // clicks, and the sign icon is revealed; nothing here reverts these when it is 0.
        if (bookUserBean.zhuishu == 1) {
            mFollowTv.text = "已追"
            mFollowTv.setTextColor(ContextCompat.getColor(this, R.color.color_text_949aa9))
            findViewById<View>(R.id.ll_follow).isClickable = false

            mSignIv.visibility = View.VISIBLE
        }

        // A signed status swaps the sign icon to the task-center image, matching the iv_sign
        // handler, which then opens BookTaskCenterActivity instead of signing.
        if (bookUserBean.isSign_status) {
            mSignIv.setImageResource(R.mipmap.ic_book_task_center)
        }
    }

    /**
     * Opens another detail page for a linked book id, with extra_params carrying the current id as
     * from_book.
     */
    private fun handleIntent(targetBookId: Int) {
        val intent = Intent()
        intent.setClass(this, BookDetailNewActivity::class.java)
        intent.putExtra("book", "$targetBookId")
        intent.putExtra("extra_params", "from=cover&from_book=" + mBookId!!)
        ActivityNavigator.startActivity(this, intent)
    }

    /**
     * Fades the navigation bar from transparent to white over the first 200dp of scroll, linearly
     * with integer division. If 200dp were 600 px, scrollY 300 gives 300 * 255 / 600 = 127; a
     * scroll at or below 0 gives 0, and at or beyond the distance 255.
     */
    private fun changeNaivigation(scrollY: Int) {
        var mStartLightColor = Color.WHITE
        val distance = ScreenUtils.dpToPx(200)
        if (scrollY <= 0) {
            mAlpha = 0
        } else if (scrollY > distance) {
            mAlpha = 255
        } else {
            mAlpha = (scrollY - 0) * 255 / (distance - 0)
        }

        mNavigationView.setBackgroundColor(Color.argb(mAlpha, Color.red(mStartLightColor), Color.green(mStartLightColor), Color.blue(mStartLightColor)))
    }

    @OnClick(R.id.iv_back, R.id.iv_menu_share, R.id.iv_changesame, R.id.iv_bookcover, R.id.rl_contri, R.id.tv_expand, R.id.tv_read, R.id.tv_writer, R.id.cl_category, R.id.guard_anim_view)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> ActivityNavigator.finishCurrentActivity()
            R.id.iv_bookcover -> {
                ToastUtils.show("${mBookDetailBean}")

                if (mBookDetailBean == null) {
                    return
                }
                // A non-null cover_dress_url opens the guard-level page in EasyWebActivity;
                // otherwise the tap does nothing further.
                if (mBookDetailBean!!.bookinfo.cover_dress_url != null) {
                    val intent = Intent(this, EasyWebActivity::class.java)
                    intent.putExtra("url", "https://m.books.example/member/guardlevel")
                    ActivityNavigator.startActivity(this, intent)
                }
            }
            R.id.tv_read -> {
                // A locally collected copy is used with extra_is_collected true; otherwise a
                // CollectBookBean is built from the book info and the flag is false.
                var collectBookBean: CollectBookBean? = BookRepository.getInstance().getCollectBook(mBookId)

                val intent = Intent()

                if (collectBookBean != null) { // 已收藏作品
                    intent.putExtra("extra_is_collected", true)
                } else {
                    if (mBookDetailBean!!.getBookinfo() == null) {
                        return
                    }
                    collectBookBean = mBookDetailBean!!.getBookinfo().getCollectBookBean()
                    intent.putExtra("extra_is_collected", false)
                }

                intent.putExtra("extra_coll_book", collectBookBean)

                // The target screen is chosen by book_type: 1 opens ReadActivity and also receives
                // the source_* values, 2 ReadComicActivity, 3 ReadStoryActivity and 4
                // ListenAudioPlayerActivity.
                if (mBookDetailBean!!.getBookinfo().getBook_type() == 1) {
                    intent.putExtra("source_page", source_page)
                    intent.putExtra("source_channel", source_channel)
                    intent.putExtra("source_section", source_section)
                    intent.putExtra("source_location", source_location)

                    intent.setClass(this, ReadActivity::class.java)

                } else if (mBookDetailBean!!.getBookinfo().getBook_type() == 2) {
                    intent.setClass(this, ReadComicActivity::class.java)
                    intent.putExtra("book", mBookId)
                } else if (mBookDetailBean!!.getBookinfo().getBook_type() == 3) {
                    // When isOpened is set, finishing the activities above ReadStoryActivity
                    // returns to it instead of starting a second one.
                    if (isOpened) {
                        ActivityStack.finishActivitiesAbove(ReadStoryActivity::class.java)
                        return
                    }

                    intent.setClass(this, ReadStoryActivity::class.java)
                    intent.putExtra("book", mBookId)
                } else if (mBookDetailBean!!.getBookinfo().getBook_type() == 4) {
                    intent.setClass(this, ListenAudioPlayerActivity::class.java)
                    intent.putExtra("book", mBookId)
                }
                // Every intent built here gets extra_params set to from=cover.
                intent.putExtra("extra_params", "from=cover")
                ActivityNavigator.startActivity(this, intent)
            }

            R.id.rl_contri -> {
                reportBookDetailClickEvent("贡献榜")

                var intent = Intent(this, BookActivenessActivity::class.java)
                intent.putExtra("book", mBookId)
                intent.putExtra("v_book", mBookDetailBean!!.getBookinfo().getV_book())
                intent.putExtra("position", 1)
                ActivityNavigator.startActivity(this, intent)
            }
            R.id.tv_expand -> {
                // 全文
                if (mIntroTv.visibility == View.VISIBLE) {
                    mIntroLongTv!!.visibility = View.VISIBLE
                    mIntroTv.visibility = View.GONE

                    mExpandTv.isSelected = true
                } else {
                    mIntroLongTv!!.visibility = View.GONE
                    mIntroTv.visibility = View.VISIBLE

                    mExpandTv.isSelected = false
                }
            }
            R.id.iv_changesame -> {
                // Hands the current grid adapter, which is null before the first bind, to
                // presenter.loadReviews.
                presenter.loadReviews(mBookId!!, mAdapter)
            }
            R.id.tv_writer -> {
                reportBookDetailClickEvent("作者")

                val intent = Intent(this, ProfileInfoActivity::class.java)
                intent.putExtra("user", mBookDetailBean!!.getBookinfo().getAuthor())
                ActivityNavigator.startActivityWithIntent(ProfileInfoActivity::class.java, intent)
            }
            R.id.iv_menu_share -> {
                share()
            }
            R.id.cl_category -> { // 目录
                reportBookDetailClickEvent("目录")

                val intent = Intent(this, BookCategoryActivity::class.java)
                intent.putExtra("book_type", mBookDetailBean!!.getBookinfo().getBook_type())
                intent.putExtra("book_name", mBookDetailBean!!.getBookinfo().getV_book())
                intent.putExtra("book", mBookId)
                ActivityNavigator.startActivity(this, intent)
            }
            R.id.guard_anim_view -> { // 守护
                reportBookDetailClickEvent("守护")

                var intent = Intent(this, BookGuardListActivity::class.java)
                intent.putExtra("book", mBookId)
                ActivityNavigator.startActivityWithIntent(BookGuardListActivity::class.java, intent)
            }
        }
    }

    /**
     * Logs a click under the chick_book_info event, with the tapped area's label in site_id.
     */
    fun reportBookDetailClickEvent(siteId: String) {
        val map = HashMap<String, String>()
        map.put("site_id", siteId)
        MobclickAgent.onEvent(this, "chick_book_info", map)
    }

    fun reportEnterBookDetailEvent(data: BookDetailBean) {
        // The BookDetail event is sent only when source_page equals "首页"; null source values are
        // left out of the properties rather than sent.
        if (source_page != null && "首页" == source_page) {
            val map = HashMap<String, Any>()

            map.put("book_name", data.getBookinfo().getV_book())
            map.put("book_id", data.getBookinfo().getBook())
            map.put("author_id", data.getBookinfo().getAuthor())
            map.put("author_name", data.getBookinfo().getV_author())
            map.put("category", data.getBookinfo().getCategory())
            map.put("role", data.getBookinfo().getMainCharacter())
            map.put("exposure_page", source_page!!)
            if (source_channel != null) {
                map.put("source_channel", source_channel!!)
            }
            if (source_section != null) {
                map.put("exposure_section", source_section!!)
            }
            if (source_location != null) {
                map.put("exposure_location", source_location!!)
            }

            SensorsUtils.track("BookDetail", PropertyBuilder.newInstance().append(map))
        }
    }

    @OnClick(R.id.btn_open_guard, R.id.cl_recommend, R.id.cl_emg_info, R.id.cl_reward, R.id.tv_rate, R.id.tv_wirte_comment, R.id.tv_create_fan_coil, R.id.rl_fan_coil_info, R.id.ll_follow, R.id.tv_more_comment, R.id.iv_download, R.id.iv_sign)
    fun onUserViewClicked(view: View?) {
        // Apart from the follow row and the all-comments button, every click here needs a login; a
        // logged-out tap starts one-click login and stops.
        if (!UserSession.getInstance().isLoggedIn) {
            if (view?.id != R.id.ll_follow && view?.id != R.id.tv_more_comment) {
                OneClickLoginHelper.getInstance().oneClickLogin(false)
                return
            }
        }

        when (view!!.id) {
            R.id.rl_fan_coil_info -> {
                var intent = Intent(this, FanCoilDetailActivity::class.java)
                intent.putExtra("book", mBookId)
                ActivityNavigator.startActivity(this, intent)
            }
            R.id.tv_create_fan_coil -> {
                var intent = Intent(this, CreateFanCoilActivity::class.java)
                intent.putExtra("book", mBookId)
                // Waits for CreateFanCoilActivity to return RESULT_OK, then reloads the detail and
                // re-enters this handler with the group info view, whose id opens
                // FanCoilDetailActivity.
                addDisposable(ResultRequester(this).requestResult(intent).filter { result: ActivityResult -> result.resultCode == Activity.RESULT_OK }.subscribe {
                    presenter.loadBookDetail(mBookId!!, mExtraParamStr)
                    onUserViewClicked(mFanCoilInfoView)
                })
            }
            R.id.cl_emg_info -> { // 投喂
                reportBookDetailClickEvent("投恶魔果实")
                // Each tap builds a new supporting dialog; the number argument is 2 here, 0 for
                // recommend and 1 for reward, and a completed cast plays the animation through
                // onCastEmgDone.
                mSupportingDialogFragment = BookSupportingDialogFragment.newInstance(mBookId!!, 2, "from=cover&from_book=" + mBookId!!)

                mSupportingDialogFragment!!.setOnCastEmgListenr {
                    onCastEmgDone()
                }
                // The fast-click check comes after the dialog is built, so a rapid second tap only
                // skips showing it.
                if (ClickUtils.isFastClick()) {
                    return
                }
                mSupportingDialogFragment!!.show(supportFragmentManager, "supporting")
            }
            R.id.cl_recommend -> { // 投喂
                reportBookDetailClickEvent("推荐书")
                mSupportingDialogFragment = BookSupportingDialogFragment.newInstance(mBookId!!, 0, "from=cover&from_book=" + mBookId!!)
                mSupportingDialogFragment!!.setOnCastEmgListenr {
                    onCastEmgDone()
                }
                if (ClickUtils.isFastClick()) {
                    return
                }
                mSupportingDialogFragment!!.show(supportFragmentManager, "supporting")
            }
            R.id.cl_reward -> { // 投喂
                reportBookDetailClickEvent("打赏作者")
                mSupportingDialogFragment = BookSupportingDialogFragment.newInstance(mBookId!!, 1, "from=cover&from_book=" + mBookId!!)
                mSupportingDialogFragment!!.setOnCastEmgListenr {
                    onCastEmgDone()
                }
                if (ClickUtils.isFastClick()) {
                    return
                }
                mSupportingDialogFragment!!.show(supportFragmentManager, "supporting")
            }
            R.id.btn_open_guard -> { // 开启 TA 的守护

                // The guard dialog is built once. On a successful purchase its listener adds the
                // buyer's avatar to the animation and raises the count label by one.
                if (mGuardProductDialogFragment == null) {
                    mGuardProductDialogFragment = GuardProductDialogFragment.newInstance(mBookId, "1", "from=cover&from_book=" + mBookId)

                    mGuardProductDialogFragment!!.setOnBuyGuardListener(object: GuardProductDialogFragment.BuyGuardListener {
                        override fun onSuccess(code: String) {
                            val userBean = UserSession.getInstance().user

                            val bookGuardInfoBean = BookGuardInfoBean.BookGuardsBean()
                            bookGuardInfoBean.setUser_avatar(userBean.getAvatar())
                            bookGuardInfoBean.setCode(code)
                            // update guard number
                            var oldNumber = 0
                            if (!StringUtils.isEmpty(mGuardNumTv.text.toString())) {
                                // "99+" has no exact value and counts as 99
                                oldNumber = mGuardNumTv.text.toString().toIntOrNull() ?: 99
                            }
                            val newNumber = oldNumber + 1
                            mGuardNumTv.text = if (newNumber > 99) "99+" else "$newNumber"

                            mGuardAnimView.addGuardIcon(bookGuardInfoBean)
                        }
                    })

                }
                if (ClickUtils.isFastClick()) {
                    return
                }
                mGuardProductDialogFragment!!.show(supportFragmentManager, "guard")
            }
            R.id.ll_follow -> { // 收藏
                // Runs even when logged out; success arrives in collectBookSuccess.
                presenter.collect(mBookId!!)
            }
            R.id.tv_rate -> { // 评分
                reportBookDetailClickEvent("评分")

                // Users who have rated go to the rating detail, all others to the rating form; the
                // flag comes from showUserInfo or a type-5 event.
                var intent = if (mBookUserBean != null && mBookUserBean!!.isIs_user_rate_book) {
                    Intent(this, BookRateDetailActivity::class.java)
                } else {
                    Intent(this, BookRateActivity::class.java)
                }
                intent.putExtra("book", mBookId)

                ActivityNavigator.startActivity(this, intent)
            }
            R.id.tv_more_comment -> { // 全部点评
                var intent = Intent(this, BookCommentDetailActivity::class.java)
                intent.putExtra("book", mBookId)
                ActivityNavigator.startActivity(this, intent)
            }
            R.id.tv_wirte_comment -> { // 发表点评
                if (!UserSession.getInstance().isLoggedIn) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false)
                    return;
                }

                // Posting a comment also needs a bound phone number; without one only a tip dialog
                // is shown.
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.newInstance().showDialog(this.supportFragmentManager, "")
                    return
                }
                var intent = Intent(this, PostCommentActivity::class.java)
                intent.putExtra("book", mBookId)
                // The result returns under REQUEST_CODE_POSTCOMMENT in onActivityResult.
                ActivityNavigator.startActivityForResult(intent, REQUEST_CODE_POSTCOMMENT)
            }
            R.id.iv_download -> {
                if (mBookDetailBean == null) {
                    return
                }

                val map = HashMap<String, String>()
                map.put("site_id", "下载")
                MobclickAgent.onEvent(this, "chick_vip_button", map)

                val intent: Intent
                // Type 4 books use the audio download screen and every other type the general one;
                // both receive id, title, cover and pen name.
                if (mBookDetailBean!!.getBookinfo().getBook_type() == 4) {
                    intent = Intent(this, ListenBookDownloadActivity::class.java)
                } else {
                    intent = Intent(this, BookDownloadActivity::class.java)
                }

                intent.putExtra("book", mBookId)
                intent.putExtra("v_book", mBookDetailBean!!.getBookinfo().getV_book())
                intent.putExtra("cover", mBookDetailBean!!.getBookinfo().getCover_img_url())
                intent.putExtra("author", mBookDetailBean!!.getBookinfo().getPenname())
                ActivityNavigator.startActivity(this, intent)
            }
            R.id.iv_sign -> {
                reportBookDetailClickEvent("签到")
                // Already signed: open the task center instead of signing again. Otherwise the
                // presenter signs the book and success lands in signBookSuccess.
                if (mBookUserBean != null) {
                    if (mBookUserBean!!.isSign_status) {
                        val intent = Intent(this, BookTaskCenterActivity::class.java)
                        intent.putExtra("book", mBookId)
                        intent.putExtra("v_book", mBookDetailBean!!.getBookinfo().getV_book())
                        ActivityNavigator.startActivity(this, intent)
                        return
                    }
                }
                presenter.signBook(mBookId!!)
            }
        }
    }

    /**
     * Reloads the frame animation into mAnimationIv and restarts it; stopping first matters
     * because AnimationDrawable.start does nothing while the animation is already running.
     */
    private fun onCastEmgDone() {
        mAnimationIv.setImageResource(R.drawable.animation_cast_devilfruit)
        mAnimationDrawable = mAnimationIv.drawable as AnimationDrawable
        mAnimationDrawable!!.stop()
        mAnimationDrawable!!.start()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    /**
     * Marks the book signed locally, shows the result dialog and posts a type-4 event, which the
     * subscription in initData turns into a full reload.
     */
    override fun signBookSuccess(bookSignBean: BookSignBean) {
        mSignIv.setImageResource(R.mipmap.ic_book_task_center)
        if (mBookUserBean != null) {
            mBookUserBean!!.isSign_status = true
        }

        var signDialogFragment = BookSignDialogFragment(bookSignBean)

        signDialogFragment.showDialog(supportFragmentManager, "book_sign")

        RxBus.getDefault().post(RxEvent(4, ""))
    }

    override fun createPresenter(): BookDetailPresenter2 {
        return BookDetailPresenter2(this)
    }

    override fun getPageName(): String {
        return getString(R.string.book_detail)
    }

    /**
     * Releases the shared PayManager and ends the reload subscription, which is held outside
     * addDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()

        PayManager.getInstance().release()

        mReloadDisposable?.dispose()
    }

    /**
     * Refreshes the listening bar and restarts the guard timer that onStop halted; the timer call
     * does nothing until guard data exists.
     */
    override fun onResume() {
        super.onResume()

        handleMediaPlayerStatus()

        startGuardTimer()

        MobclickAgent.onEvent(this, "view_book_detail")
    }
    override fun onStop() {
        // Halts the guard timer and the listening animation while the page is not visible.
        super.onStop()

        stopGuardTimer()

        if (mListenningAnimationDrawable != null) {
            mListenningAnimationDrawable!!.stop()
        }
    }

    /**
     * Shows the listening bar only while the media player is playing; the current sound is cast to
     * Track to get its cover, and the bar's frame animation starts or stops with it.
     */
    private fun handleMediaPlayerStatus() {
        if (MediaPlayerManager.getInstance(this).isPlaying()) {
            var track: Track = MediaPlayerManager.getInstance(this).getCurrSound() as Track
            mListeningView.visibility = View.VISIBLE
            ImageLoader2.loadImage(mListeningIv, track.bookCover)

            mListenningAnimationDrawable = mListenningAnimationIv.drawable as AnimationDrawable
            mListenningAnimationDrawable!!.start()
        } else {
            mListeningView.visibility = View.INVISIBLE

            if (mListenningAnimationDrawable != null) {
                mListenningAnimationDrawable!!.stop()
            }
        }
    }

    @OnClick(R.id.cl_listening)
    fun onClickListeningView() {
        val track = MediaPlayerManager.getInstance(this).getCurrSound() as Track

        val intent = Intent(this, ListenAudioPlayerActivity::class.java)
        var collectBookBean = BookRepository.getInstance().getCollectBook(track.bookId)
        if (collectBookBean == null) {
            collectBookBean = CollectBookBean()
            collectBookBean.book = track.bookId
            collectBookBean.v_book = track.bookName
        }
        intent.putExtra("book", track.bookId)
        intent.putExtra("chapter", track.dataId)
        intent.putExtra("extra_coll_book", collectBookBean)
        ActivityNavigator.startActivity(this, intent)
    }

    /**
     * Raises the shown follow count by one from the loaded value without changing mBookDetailBean,
     * refreshes user info and then posts a type-4 event that reloads the whole page.
     */
    override fun collectBookSuccess() {
        CollectBookManager.getInstance().onBookCollected(this)

        // 刷新数据
        presenter.loadUserInfo(mBookId!!)

        if (mBookDetailBean != null) {
            mFollowNumTv.text = "（" + StringUtils.formatWanNumber("${mBookDetailBean!!.getBookinfo().getFollow_count() + 1}") + "）"
        }

        RxBus.getDefault().post(RxEvent(4, ""))
    }

    override fun recommendBookSuccess() {
        // Increments the stored recommend count and shows it, formatted and in full-width
        // brackets.
        mBookDetailBean!!.getBookinfo().setRecommend_count(mBookDetailBean!!.getBookinfo().getRecommend_count() + 1)
        mRecomendNumTv.text = "（${StringUtils.formatWanNumber(mBookDetailBean!!.getBookinfo().getRecommend_count().toString())}）"
    }


    /**
     * Position of the next guard to animate; it survives stop and restart, so the cycle resumes
     * where it left off.
     */
    private var index = 0
    /**
     * Keeps startGuardTimer from starting a second interval while one runs; stopGuardTimer resets
     * it.
     */
    private var isRunning = false

    /**
     * Every 800 ms one guard icon is added and the index advances, wrapping to 0 at the end, so
     * with 3 guards the order is 0, 1, 2, 0 and so on.
     */
    private fun startGuardTimer() {
        if (mGuardsBeanList == null) {
            return
        }

        if (isRunning) {
            return
        }
        isRunning = true

        val observable = Observable.interval(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe {
            if (index < mGuardsBeanList!!.size) {
                mGuardAnimView.addGuardIcon(mGuardsBeanList!![index])
            }

            index += 1
            if (index >= mGuardsBeanList!!.size) {
                index = 0
            }
        })
    }

    /**
     * Clears mDisposable and resets isRunning so a later onResume can start the interval again.
     */
    private fun stopGuardTimer() {
        if (mDisposable == null) {
            return;
        }
        isRunning = false
        mDisposable.clear()
    }

    /**
     * Builds the share dialog only when none is cached, and needs a loaded detail. The link is the
     * global config's share_link "book" prefix followed by the book id when present, otherwise the
     * built-in share path with the id. A successful share is reported by reportNovelShare.
     */
    private fun share() {
        if (mShareDialogFragment == null) {
            if (mBookDetailBean == null) {
                return
            }

            var targetUrl = "https://m.books.example/m/share/$mBookId"
            val globalConfig = AppConfigManager.getInstance().getGlobalConfig()
            if (globalConfig != null && globalConfig.share_link is Map<*, *>) {
                var url = (globalConfig.share_link as Map<String, String>).get("book")
                if (url != null) {
                    targetUrl = "$url${mBookId!!}"
                }
            }

            mShareDialogFragment = ShareDialogFragment (
                    targetUrl,
                    mBookDetailBean!!.getBookinfo().getCover_img_url(),
                    mBookDetailBean!!.getBookinfo().getV_book(),
                    mBookDetailBean!!.getBookinfo().getIntro())
            mShareDialogFragment!!.setOnDismissListener {
                mShareDialogFragment = null
            }
            mShareDialogFragment!!.setOnShareResultListener(object: ShareDialogFragment.ShareResultListener {
                override fun onSuccess(platformStr: String) {
                    reportNovelShare(platformStr)
                }

                override fun onFailure() {

                }
            })
        }

        if (ClickUtils.isFastClick()) {
            return
        }

        MobclickAgent.onEvent(this, "chick_share")

        mShareDialogFragment!!.showDialog(supportFragmentManager, "share")

    }

    /**
     * Reports a share with book properties and, when someone is logged in, the user's id, type and
     * level.
     */
    private fun reportNovelShare(platformStr: String) {
        if (mBookDetailBean == null) {
            return
        }

        val userBean = UserSession.getInstance().user

        val properties: HashMap<String, String?> = HashMap()
        properties["book_name"] = mBookDetailBean!!.getBookinfo().getV_book()
        properties["book_id"] = mBookId
        properties["author_id"] = mBookDetailBean!!.getBookinfo().getAuthor()
        properties["author_name"] = mBookDetailBean!!.getBookinfo().getV_author()
        properties["category1"] = mBookDetailBean!!.getBookinfo().getCategory()
        properties["category2"] = mBookDetailBean!!.getBookinfo().getTags()
        properties["share_media"] = platformStr
        if (userBean != null) {
            properties["user_id"] = userBean!!.getUser()
            properties["user_type"] = userBean!!.getUserType()
            properties["user_level"] = userBean!!.getUserLevel()
        }
        MobclickAgent.onEvent(this, "Event_NovelShare", properties)
    }

    private fun reportAdClicked(adId: String, adChannel: String) {
        val userBean = UserSession.getInstance().user

        val properties: HashMap<String, String> = HashMap()
        properties["ad_id"] = adId
        properties["ad_location"] = "封面页"
        properties["ad_channel"] = adChannel
        properties["ad_category"] = "feed"
        if (userBean != null) {
            properties["user_id"] = userBean.getUser()
            properties["user_type"] = userBean.getUserType()
            properties["user_level"] = userBean.getUserLevel()
        }
        MobclickAgent.onEvent(this, "Event_ADClick", properties)
    }

    private fun reportAdShow(adId: String, adChannel: String) {
        val userBean = UserSession.getInstance().user

        val properties: HashMap<String, String> = HashMap()
        properties["ad_id"] = adId
        properties["ad_location"] = "封面页"
        properties["ad_channel"] = adChannel
        properties["ad_category"] = "feed"
        if (userBean != null) {
            properties["user_id"] = userBean.getUser()
            properties["user_type"] = userBean.getUserType()
            properties["user_level"] = userBean.getUserLevel()
        }
        MobclickAgent.onEvent(this, "Event_ADExposure", properties)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful post-comment result stops here; every other result is forwarded to
        // UMShareAPI.
        if (requestCode != REQUEST_CODE_POSTCOMMENT || resultCode != Activity.RESULT_OK) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showOpenMember() {
        if (!UserSession.getInstance().isLoggedIn) {
            OneClickLoginHelper.getInstance().oneClickLogin(false)
            return
        }

        var intent = Intent(this, MemberActivity::class.java)
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP)
        intent.putExtra("extra_params", "from=read-vip")
        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER)
    }

	// Accepts only results returned with RESULT_OK (-1)
	internal object ResultOkFilter : (ActivityResult) -> Boolean {
		override fun invoke(activityResultInfo: ActivityResult): Boolean {
			return activityResultInfo.resultCode == Activity.RESULT_OK
		}
	}
}
