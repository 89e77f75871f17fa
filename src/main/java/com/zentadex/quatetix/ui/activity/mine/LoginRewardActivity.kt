/*
 * Fetches the user's login streak and lights up one day image per consecutive day, up to seven.
 * initData creates the TaskRepository and starts the request; the result goes to fillWithData, and
 * a failure shows a toast.
 */
package com.zentadex.quatetix.ui.activity.mine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.TaskRepository
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.widget.titlebar.TitleBar
import app.session.UserSession

class LoginRewardActivity : BaseActivity() {

    private lateinit var mTaskModel: TaskRepository

    /**
     * Parallel arrays: index i pairs day view i with its image.
     */
    private val mDayResIds = intArrayOf(R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7)

    private val mPicResIds = intArrayOf(R.mipmap.image_task_day1,
            R.mipmap.image_task_day2,
            R.mipmap.image_task_day3,
            R.mipmap.image_task_day4,
            R.mipmap.image_task_day5,
            R.mipmap.image_task_day6,
            R.mipmap.image_task_day7)

    private fun fillWithData(obj: Any?) {
        // The result must be a map; continue_days 3 sets images on the first three day views, 0 or
        // less sets none, and more than 7 stops after the seventh.
        val map = obj as Map<*, *>
        // continue_days arrives either as a string or as a JSON number (Double)
        val continueDays: Int
        if (map["continue_days"] is String) {
            continueDays = Integer.parseInt(map["continue_days"] as String)
        } else {
            continueDays = (map["continue_days"] as Double).toInt()
        }

        for (i in 0..continueDays - 1) {
            if (i > 6) {
                return
            }
            val iv = findViewById<View>(mDayResIds[i]) as ImageView
            iv.setImageResource(mPicResIds[i])
        }

    }

    private fun getLoginReward() {
        val disposable = mTaskModel.fetchLoginReward(UserSession.getInstance().authCode)
                .subscribe({ obj -> fillWithData(obj) }, { _ ->
                    Toast.makeText(this, "获取登录奖励失败", Toast.LENGTH_SHORT).show()
                })

        addDisposable(disposable)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_reward
    }

    override fun getPageName(): String {
        return "每日登录奖励"
    }

    override fun initContentView() {

    }

    override fun initData() {
        super.initData()
        mTaskModel = TaskRepository()
        getLoginReward()
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<View>(R.id.root_view) as ViewGroup)
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setTitle("每日登录奖励")
                .build()
    }
}
