/*
 * Shows the signed-in user's followed books in a swipe-menu list above a recommendation grid. It
 * supports paged loading, pull-to-refresh, signing in per book, a one-key sign-in for members, and
 * multi-select deletion. onCreateView inflates the layout once, applies the theme's header color
 * and wires the views in initViews. It then requests the book store, shows any cached follow list
 * and lets updateLoginState request the first page. Each network response goes to a callback
 * object built with this fragment. The fields page, loading, noMore, noMoreToast, selecting and
 * signing are shared between the paging, refresh and selection paths.
 */
package com.zentadex.quatetix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentadex.quatetix.LoginActivity;
import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.MyDownLoadActivity;
import com.zentadex.quatetix.MyFollowActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.FollowAdapter;
import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.Follow;
import com.zentadex.quatetix.entity.FollowInfo;
import com.zentadex.quatetix.entity.SignInfo;
import com.zentadex.quatetix.entity.Theme;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh lands in onRefresh, adapter events in onBookSelect and onSelectAllChanged, and
 * scroll borders in onBottomReached and onTopReached; clicks registered with
 * setOnClickListener(this) land in onClick.
 */
public class CoolFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        FollowAdapter.OptionListener, ObservableScrollView.BorderListener {

    public static final int REQUEST_CODE = 1001;
    private View rootView;

    private SwipeMenuListView followListView;
    private TextView optionView;

    GridView recommandeGridview;
    private TextView titleView;
    TextView tv_delete_follow;

    Activity activity;
    /**
     * Passed to both onPageStart in onResume and onPageEnd in onPause so the analytics start and
     * end calls are paired under the same name.
     */
    private String pageName = "我的追书";

    private String userId;

    SwipeRefreshLayout swipeRefreshLayout;

    FollowAdapter followAdapter = null;
    RecommendAdapter recomendAdapter;
    /**
     * Holds every page loaded so far; loadCachedFollows replaces it with the cached list, which
     * the adapter then shares.
     */
    List<Follow> followList = new ArrayList<Follow>();
    private View errorLayout;
    private TextView errorText;

    /**
     * Set once a page returns fewer than num entries; onRefresh clears it again.
     */
    private boolean noMore = false;
    boolean loading = false;
    /**
     * Number of the next page to request; it starts at 1 and advances only when a page comes back
     * non-empty.
     */
    int page = 1;

    /**
     * Page-size threshold: a page of 7 entries is below 10, so noMore becomes true.
     */
    private int num = 10;

    /**
     * Makes the "no more" toast appear only once between refreshes.
     */
    private boolean noMoreToast;

    /**
     * True while the list is in multi-select mode for deletion.
     */
    boolean selecting;
    /**
     * Set by startOneKeySign so that a second tap while a request is pending shows a toast instead
     * of sending another request.
     */
    boolean signing = false;

    private TextView optionLeftView;
    private ImageView backView;
    private ImageView searchView;

    /**
     * Derived from the stored user info in onResume; members see the one-key sign-in button when
     * not selecting.
     */
    private boolean isVip = false;

    private Theme theme;
    /**
     * Default header color, replaced only by a valid theme color in onCreateView.
     */
    private String headColor = "#08a4df";

    /**
     * Index into followList whose excavator count onActivityResult adjusts.
     */
    int currentBook;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflating only when rootView is null lets a recreated fragment view reuse the existing
        // hierarchy and its loaded state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cool_fragment, container, false);
            // The theme color applies only when theme JSON is stored, its start value is "1" and
            // head_color is non-empty; otherwise headColor stays at its default.
            if (!StringUtils.isEmpty(UserPrefs.getThemeJson(getActivity()))) {
                theme = JSON.parseObject(UserPrefs.getThemeJson(getActivity()), Theme.class);
                if (theme != null) {
                    if (!StringUtils.isEmpty(theme.getStart())) {
                        if (theme.getStart().equals("1")) {
                            if (!StringUtils.isEmpty(theme.getHead_color())) {
                                headColor = theme.getHead_color();
                            }
                        }
                    }
                }
            }
            int statusHeight = DisplayUtils.getStatusBarHeight(getActivity());
            View headView = rootView.findViewById(R.id.rl_head_common);
            if (headView != null) {
                headView.setBackgroundColor(Color.parseColor(headColor));
                // On KitKat and later the header gets top padding equal to the status bar height
                // so its content clears the status bar area.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    headView.setPadding(0, statusHeight, 0, 0);
                }
            }
            userId = UserPrefs.getUserId(activity);
            // initViews must run before loadCachedFollows and updateLoginState, because both use
            // the list and error views it finds.
            initViews();
            loadBookStore();
            if (!StringUtils.isEmpty(userId)) {
                // Cached follows are shown first; updateLoginState then requests page 1 for a
                // logged-in user.
                loadCachedFollows();
            }
            updateLoginState();

        }
        return rootView;
    }

    /**
     * 加载书架广场
     */
    private void loadBookStore() {
        // The response is handled by BookStoreCallback, which is given this fragment.
        RequestManager.getInstance().request(activity, 0, ApiUrls.getBookStoreUrl(activity),
                new BookStoreCallback(this, BookStoreInfo.class), false,
                true);
    }

    public void initViews() {
        setTitle("我的追书", rootView);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);

        tv_delete_follow = (TextView) rootView.findViewById(R.id.tv_delete_follow);
        tv_delete_follow.setOnClickListener(this);
        // The header layout is added as the list footer, and its recent and download rows route to
        // onClick.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.my_follow_header, null);
        footerView.findViewById(R.id.rl_recent).setOnClickListener(this);
        footerView.findViewById(R.id.rl_download).setOnClickListener(this);


        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(this);

        rootView.findViewById(R.id.tv_login).setOnClickListener(this);
        searchView = (ImageView) rootView.findViewById(R.id.iv_search);
        // The search icon slot is reused as the one-key sign-in button.
        searchView.setImageDrawable(activity.getResources().getDrawable(R.drawable.one_key_sign));
        backView = (ImageView) rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        // The sign-in button is visible only for members outside selection mode, the same rule
        // updateSelectMode and onResume apply.
        if (isVip && !selecting) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

        searchView.setOnClickListener(this);
        errorLayout = rootView.findViewById(R.id.rl_error);
        errorText = (TextView) rootView.findViewById(R.id.tv_error);

        // The swipe menu creator and menu click listener both receive this fragment.
        followListView = (SwipeMenuListView) rootView.findViewById(R.id.listView);
        followListView.addFooterView(footerView);
        FollowMenuCreator creator = new FollowMenuCreator(this);
        followListView.setMenuCreator(creator);
        followListView.setOnMenuItemClickListener(new FollowMenuItemClickListener(this));

        recommandeGridview = (GridView) rootView.findViewById(R.id.gv_tuijian);
        recommandeGridview.setOnItemClickListener(new RecommendItemClickListener(this));

        ObservableScrollView scrollView = (ObservableScrollView) rootView.findViewById(R.id.sv_home);
        // Reaching the scroll view's bottom triggers the next page through onBottomReached.
        scrollView.setOnBorderListener(this);
        followListView.setOnItemClickListener(new FollowItemClickListener(this));
        optionLeftView = (TextView) rootView.findViewById(R.id.tv_option_left);
        optionLeftView.setOnClickListener(this);
        optionView = (TextView) rootView.findViewById(R.id.tv_option);
        optionView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_search:// 一键签到
                if (!signing) {
                    startOneKeySign();
                } else {
                    showToast("正在一键签到，请稍后", activity);
                }

                break;
            case R.id.iv_back:
                // The left header image enters selection mode; tv_option_left leaves it.
                selecting = true;
                updateSelectMode();
                break;
            case R.id.tv_option:// 全选
                if (followAdapter != null) {
                    followAdapter.selectAll();
                }
                break;
            case R.id.tv_option_left:
                selecting = false;
                updateSelectMode();
                break;
            case R.id.rl_recent:// 最近阅读
                intent.setClass(getActivity(), MyFollowActivity.class);
                // Opens MyFollowActivity with type 2 for the recently read list.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_download:
                intent.setClass(getActivity(), MyDownLoadActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:// 登录
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_delete_follow:// 删除追书
                // The delete button's selected state is set by onSelectAllChanged only while at
                // least one book is selected.
                if (tv_delete_follow.isSelected()) {
                    deleteSelectedFollows();
                } else {
                    showToast("请选择要删除的书", activity);
                }
                break;
        }
    }

    /**
     * 删除选中的书
     */
    private void deleteSelectedFollows() {
        // Joins the adapter's selected entries with a trailing comma, e.g. "12" and "34" give
        // "12,34,", and sends them in the delete URL.
        String selects = "";
        for (String position : followAdapter.getBooks()) {
            selects += position + ",";
        }
        RequestManager.getInstance().request(activity, 0, ApiUrls.getDeleteFollowUrl(activity, selects),
                new DeleteFollowCallback(this), false,
                true);
    }

    /**
     * 切换选择模式
     */
    final void updateSelectMode() {

        if (followAdapter != null) {
            followAdapter.setSelect(selecting);
            if (selecting == false) {
                followAdapter.clearAll();
            }
        }
        titleView.setText(selecting ? "已选（0）" : "我的追书");
        recommandeGridview.setVisibility(selecting ? View.GONE : View.VISIBLE);
        backView.setVisibility(selecting ? View.GONE : View.VISIBLE);
        searchView.setVisibility((!selecting && isVip) ? View.VISIBLE : View.GONE);
        optionLeftView.setVisibility(selecting ? View.VISIBLE : View.GONE);
        optionView.setVisibility(selecting ? View.VISIBLE : View.GONE);
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.navLayout.setVisibility(selecting ? View.GONE : View.VISIBLE);

    }

    private void startOneKeySign() {
        // The flag is set before the request so that repeated taps are rejected at once.
        signing = true;
        RequestManager.getInstance().request(activity, 0, ApiUrls.getOneKeySignUrl(activity),
                new OneKeySignCallback(this), false,
                true);
    }

    private void loadFollows() {
        // Marks a request in flight so that onBottomReached does not start another, and shows the
        // refresh spinner.
        loading = true;
        swipeRefreshLayout.setRefreshing(true);
        RequestManager.getInstance().request(activity, 0, ApiUrls.getFollowListUrl(activity, page),
                new FollowInfoCallback(this, FollowInfo.class, page),
                false, true);
    }

    /**
     * The book id must parse as an int, or Integer.parseInt throws; the URL is built with the
     * fixed argument 3.
     */
    protected void sendExcavate(Follow follow, int index) {
        RequestManager.getInstance().request(activity, 0,
                ApiUrls.getExcavateUrl(activity, 3, Integer.parseInt(follow.getBook())),
                new ExcavateCallback(this, index), false, true);
    }

    /**
     * The result goes to SignInCallback along with the list index of the book that was signed.
     */
    private void signIn(int id, int index) {
        RequestManager.getInstance().request(activity, 0,
                ApiUrls.getSignUrl(activity, id),
                new SignInCallback(this, SignInfo.class, index), false, true);
    }

    /**
     * Shows the sign-in result as a centered custom-view toast; sort must be numeric, and values
     * above 999 display as "999+", so 1500 shows "999+".
     */
    protected void showSignDialog(String huoyuezhi, String signCount, String sort) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.diaqiandao, null);
        TextView tv_huoyue = (TextView) layout.findViewById(R.id.huoyuezhi);
        TextView tv_signcount = (TextView) layout.findViewById(R.id.qiandaocount);
        TextView tv_sort = (TextView) layout.findViewById(R.id.qdsort);
        tv_huoyue.setText("+" + huoyuezhi);
        tv_signcount.setText(signCount);
        if (Integer.parseInt(sort) > 999) {
            tv_sort.setText("999+");
        } else {
            tv_sort.setText(sort);
        }
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    protected void onFollowsLoaded(List<Follow> follows) {
        // Entries are appended, so each page adds to the earlier ones; only a non-empty page
        // advances page.
        followList.addAll(follows);
        if (!follows.isEmpty()) {
            ++page;
        }
        // The adapter is created on the first load and later reused with setData.
        if (followAdapter == null) {
            followAdapter = new FollowAdapter(activity, followList);
            followAdapter.setOptionListener(this);
            followListView.setAdapter(followAdapter);
        } else {
            followAdapter.setData(followList);
            followAdapter.notifyDataSetChanged();
        }
        // A short page means the server has no further entries, which stops onBottomReached from
        // requesting more.
        if (follows.size() < num) {// 没有更多数据
            noMore = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // Any is_member value other than "0" counts as a member, and the sign button's visibility
        // follows selecting.
        String userInfo = UserPrefs.getUserInfo(activity);
        if (!StringUtils.isEmpty(userInfo)) {
            User user = JSON.parseObject(userInfo, User.class);
            if (!user.getIs_member().equals("0")) {// vip
                isVip = true;
                if (selecting) {
                    searchView.setVisibility(View.GONE);
                } else {
                    searchView.setVisibility(View.VISIBLE);
                }

            } else {
                isVip = false;
                searchView.setVisibility(View.GONE);
            }
        }
        // A user who was logged out at creation is re-read here, so a login made in LoginActivity
        // shows the follow list on return.
        if (StringUtils.isEmpty(userId)) {
            userId = UserPrefs.getUserId(activity);
            updateLoginState();
        } else {
            if (followAdapter != null) {
                followAdapter.notifyDataSetChanged();
            }
        }

        // A global inited flag forces one refresh and is then cleared, so the refresh does not
        // repeat on later resumes.
        if (MainApplication.getInstance().inited) {
            onRefresh();
            MainApplication.getInstance().inited = false;
        }
    }

    private void updateLoginState() {
        // Logged-out users see the login prompt with the selection entry hidden; logged-in users
        // get the list request.
        if (StringUtils.isEmpty(userId)) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("登录后，你就可以在这里统一查看你的追书了");
            backView.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            backView.setVisibility(selecting ? View.GONE : View.VISIBLE);
            loadFollows();
        }
    }

    @Override
    public void onBookSelect(String book, int index) {
        // Signs in only when the entry's sign_status string is "false"; index must be a valid
        // position in followList.
        if (followList.get(index).getSign_status().equals("false")) {
            signIn(Integer.parseInt(book), index);
        } else {
            showToast("已经签过到了", activity);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases are chosen by resultCode. Result 101 subtracts the "num" extra from the stored
        // excavator count and 102 adds it, so "5" with num 2 becomes "3" or "7". The count must be
        // numeric.
        switch (resultCode) {
            case 101:
                if (data != null && followList != null && followList.size() > 0) {
                    int excavate = data.getIntExtra("num", 0);
                    Follow follow = followList.get(currentBook);
                    int count = Integer.parseInt(follow.getExcvavtor_num());
                    follow.setExcvavtor_num(count - excavate + "");
                    followList.set(currentBook, follow);
                    followAdapter.setData(followList);
                    followAdapter.notifyDataSetChanged();
                }
                break;
            case 102:
                if (data != null) {
                    int excavate = data.getIntExtra("num", 0);
                    Follow follow = followList.get(currentBook);
                    int count = Integer.parseInt(follow.getExcvavtor_num());
                    follow.setExcvavtor_num(count + excavate + "");
                    followList.set(currentBook, follow);
                    followAdapter.setData(followList);
                    followAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Without a user id the spinner is stopped at once. Otherwise paging restarts at page 1
        // with both end-of-list flags cleared.
        if (StringUtils.isEmpty(userId)) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("登录后，你就可以在这里统一查看你的追书了");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            errorLayout.setVisibility(View.GONE);
            page = 1;
            noMore = false;
            noMoreToast = false;
            loadFollows();
        }
    }

    /**
     * The cached FollowInfo body becomes followList and also backs the new adapter, so later
     * appends reach the adapter's data.
     */
    private void loadCachedFollows() {
        if (!StringUtils.isEmpty(UserPrefs.getFollowCache(activity))) {
            FollowInfo followInfo = JSON.parseObject(UserPrefs.getFollowCache(activity), FollowInfo.class);
            followList = followInfo.getBody();
            followAdapter = new FollowAdapter(activity,
                    followInfo.getBody());
            followAdapter.setOptionListener(this);
            followListView.setAdapter(followAdapter);
        }
    }

    @Override
    public void onBottomReached() {
        // The next page loads only when more data exists and no request is in flight. Otherwise
        // the "no more" toast shows once per refresh cycle.
        if (!noMore && !loading) {
            swipeRefreshLayout.setRefreshing(true);
            loadFollows();
        } else {
            if (noMore && noMoreToast == false) {
                noMoreToast = true;
                showToast("没有更多了~", activity);
            }
        }

    }

    @Override
    public void onTopReached() {

    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        if (followAdapter != null && followAdapter.getBooks().size() > 0) {
            tv_delete_follow.setSelected(true);
        } else {
            tv_delete_follow.setSelected(false);
        }
        optionView.setText(selectAll ? "全不选" : "全选");
        titleView.setText("已选（" + followAdapter.getBooks().size() + "）");
    }

}
