package com.zentadex.quatetix.ui.activity

import android.content.Intent
import android.net.Uri
import android.util.Log

import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.CollectBookBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity
import com.zentadex.quatetix.ui.activity.login.LoginActivity
import com.zentadex.quatetix.ui.activity.look.BookClassActivity
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity
import com.zentadex.quatetix.ui.activity.look.BookListActivity
import com.zentadex.quatetix.ui.activity.look.BookRankingActivity
import com.zentadex.quatetix.ui.activity.look.EndBookListActivity
import com.zentadex.quatetix.ui.activity.look.NewBookListActivity
import com.zentadex.quatetix.ui.activity.look.ShortBookClassActivity
import com.zentadex.quatetix.ui.activity.look.SpecialActivity
import com.zentadex.quatetix.ui.activity.mine.BookDecorateActivity
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity
import com.zentadex.quatetix.ui.activity.mine.JoyBeanActivity
import com.zentadex.quatetix.ui.activity.mine.MemberActivity
import com.zentadex.quatetix.ui.activity.mine.MyExchangedJoyBeanProductActivity
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.DeviceUtils
import com.zentadex.quatetix.utils.StringUtils

import java.net.URLDecoder

/**
 * 外部页面跳转
 */
class SchemeActivity : BaseActivity() {
    /**
     * Link with the scheme prefix removed. The url and browser branches read it instead of the
     * split segments, so that slashes inside the embedded address survive.
     */
    private var target: String? = null
    private var mExtarParams: String? = null
    private var url: String? = null
    private var uri: Uri? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_empty
    }

    override fun getPageName(): String {
        return "路由"
    }

    override fun initContentView() {
        // A data Uri takes precedence; the "uri" extra is read only when the activity was opened
        // without one.
        uri = intent.data
        mExtarParams = intent.getStringExtra("extra_params")
        if (uri != null) {
            url = uri!!.toString()
        } else {
            url = intent.getStringExtra("uri")
        }
        Log.d("SchemeActivity", "SchemeActivity $url")
        // A null or empty link skips routing entirely and only finishes this screen.
        if (!StringUtils.isEmpty(url)) {
            target = url!!.replace("quatetix://", "")
            // Trailing empty segments are dropped, so "book/123/" gives ["book", "123"]. A leading
            // empty segment would stay and match no branch.
            val targets = target!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val intent = Intent()
            // The size check makes sure the book id segment exists before it is read.
            if (targets[0] == "book" && targets.size > 1) {
                // The four source_* extras are copied from the incoming intent unchanged, so the
                // detail screen receives them even when they are null.
                val channel = getIntent().getStringExtra("source_channel");
                val sourcePage = getIntent().getStringExtra("source_page");
                val sourceSection = getIntent().getStringExtra("source_section");
                val sourceLocation = getIntent().getStringExtra("source_location");
                intent.setClass(this, BookDetailNewActivity::class.java)
                intent.putExtra("book", targets[1])
                intent.putExtra("source_channel", channel)
                intent.putExtra("source_page", sourcePage)
                intent.putExtra("source_section", sourceSection)
                intent.putExtra("source_location", sourceLocation)
            } else if (targets[0] == "read" && targets.size > 2) {
                intent.setClass(this, ReadActivity::class.java)
                // For example, "read/55/7" gives a bean with book "55" and last chapter "7", and
                // the extra_chapter string is "7".
                val bean = CollectBookBean()
                bean.setBook(targets[1])
                bean.setLastChapter(targets[2])
                intent.putExtra("extra_coll_book", bean)
                intent.putExtra("extra_chapter", "" + targets[2])
                // When DeviceUtils reports less than 150 MiB (157,286,400 bytes) free, SINGLE_TOP
                // is added. A ReadActivity already on top of the stack is then reused instead of a
                // new one being stacked.
                if (DeviceUtils.getFreeMemory() < 150 * 1024 * 1024) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            } else if (targets[0] == "community" && targets.size > 1) {
                intent.setClass(this, CommunityDetailActivity::class.java)
                intent.putExtra("review", targets[1])
            } else if (targets[0] == "vip") {
                intent.setClass(this, MemberActivity::class.java)
            } else if (targets[0] == "bean") {
                intent.setClass(this, JoyBeanActivity::class.java)
            } else if (targets[0] == "charge") {
                intent.setClass(this, ChargeActivity::class.java)
            } else if (targets[0] == "gift") {
                intent.setClass(this, MyExchangedJoyBeanProductActivity::class.java)
            } else if (targets[0] == "book_decoration") {
                intent.setClass(this, BookDecorateActivity::class.java)
            } else if (targets[0] == "url") {
                intent.setClass(this, EasyWebActivity::class.java)
                // Everything after the first "url/" is URL-decoded and passed whole, so an encoded
                // address keeps its own slashes and query.
                intent.putExtra("url", URLDecoder.decode(target!!.replaceFirst("url/", "")))
            } else if (targets[0] == "browser") {
                val uri = Uri.parse(URLDecoder.decode(target!!.replaceFirst("browser/", "")))
                // This builds an implicit VIEW intent with no component. The check before
                // launching accepts it through its action.
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
            } else if (targets[0] == "login") {
                intent.setClass(this, LoginActivity::class.java)
            } else if (targets[0] == "rank") {
                intent.setClass(this, BookRankingActivity::class.java)
            } else if (targets[0] == "bookCategory") {
                intent.setClass(this, BookClassActivity::class.java)
            } else if (targets[0] == "bookList") {
                // The choice of screen depends on whether the whole link contains "moduleId" or
                // "specialId". For example, "bookList/Hot/moduleId/9" gives title "Hot" and url
                // "moduleId/9". If the link contains neither, no component is set and nothing is
                // launched.
                if (url!!.contains("moduleId")) {
                    val title = targets[1]
                    val urlSection = targets[2] + "/" + targets[3]
                    intent.putExtra("title", title)
                    intent.putExtra("url", urlSection)
                    intent.setClass(this, BookListActivity::class.java)
                } else if (url!!.contains("specialId")) {
                    val title = targets[1]
                    val urlSection = targets[2] + "/" + targets[3]
                    intent.putExtra("title", title)
                    intent.putExtra("url", urlSection)
                    intent.setClass(this, SpecialActivity::class.java)
                }
            } else if (targets[0] == "endBooks") {
                intent.setClass(this, EndBookListActivity::class.java)
            } else if (targets[0] == "newBooks") {
                intent.setClass(this, NewBookListActivity::class.java)
            } else if (targets[0] == "topic") {
                // This uses the same segment layout as the specialId case, but always opens
                // SpecialActivity.
                val title = targets[1]
                val urlSection = targets[2] + "/" + targets[3]
                intent.putExtra("title", title)
                intent.putExtra("url", urlSection)
                intent.setClass(this, SpecialActivity::class.java)
            } else if (targets[0] == "shortBooks") {
                intent.setClass(this, ShortBookClassActivity::class.java)
            }
            // The extra is forwarded to every destination, including the browser intent.
            if (!StringUtils.isEmpty(mExtarParams)) {
                intent.putExtra("extra_params", mExtarParams)
            }
            ActivityNavigator.finishCurrentActivity()
            // An unmatched first segment leaves the intent with neither a component nor an action,
            // so the screen only closes.
            if (intent.component != null || intent.action != null) {
                ActivityNavigator.startActivity(this, intent)
            }
        } else {
            ActivityNavigator.finishCurrentActivity()
        }
    }

    override fun initNavigation() {

    }
}
