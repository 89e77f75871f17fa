/*
 * Shows one channel page as a feed of Tangram cards. The subsite id passed to newInstance is read
 * back in onCreate, and initContentView builds a Tangram engine on the recycler view with the card
 * types registered, then starts an automatic refresh. Page requests go to
 * IndexPresenter.loadIndexData with mPage. Results come back in bindData, which replaces the cards
 * for page 1 and appends them for later pages, finishing the refresh or load-more state in each
 * case. Card clicks are parsed into a BookBean, reported as analytics events, and opened either as
 * an external URI or through SchemeActivity, while scroll offsets are summed and passed to an
 * optional ScrollDistanceListener.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.IndexPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.base.BaseRefreshLceViewStateFragment;
import com.zentadex.quatetix.ui.view.channel.BookGridViewV2;
import com.zentadex.quatetix.ui.view.channel.BookHorizontalViewV2_99;
import com.zentadex.quatetix.ui.view.channel.BookTopicView;
import com.zentadex.quatetix.ui.view.channel.ChannelBannerView;
import com.zentadex.quatetix.ui.view.channel.ChannelNavigationView;
import com.zentadex.quatetix.ui.view.channel.ChannelRankView;
import com.zentadex.quatetix.ui.view.channel.CommonFooterViewV2;
import com.zentadex.quatetix.ui.view.channel.CommonHeaderViewV2;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quatetix.mvp.viewstate.lce.LceViewState;
import com.quatetix.mvp.viewstate.lce.data.LceDataViewState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ChannelFragment extends BaseRefreshLceViewStateFragment<JsonElement, DataView<JsonElement>, IndexPresenter> implements DataView<JsonElement> {

    /**
     * Last non-null result given to bindData, returned by getData.
     */
    private JsonElement mData;
    /**
     * Subsite id from the arguments, sent with every page request.
     */
    private String mSubsite;
    /**
     * Created in initContentView and null until then, which is why onDestroy checks it.
     */
    private TangramEngine mEngine;
    private TangramBuilder.InnerBuilder mBuilder;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @Override
    protected String getPageName() {
        return "频道";
    }


    /**
     * The id is stored under the key "channnel_id", which onCreate reads back; a fragment created
     * without these arguments would fail in onCreate, because getArguments returns null.
     */
    public static final ChannelFragment newInstance(String subsite) {
        ChannelFragment channelFragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channnel_id", subsite);
        channelFragment.setArguments(bundle);
        return channelFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSubsite = getArguments().getString("channnel_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    /**
     * Page number of the request in flight or last loaded: 1 means bindData replaces all cards,
     * and higher values mean appended pages. For example, two load-mores after a refresh give 3,
     * and if a third request fails, showError steps it back to 3 from 4.
     */
    private int mPage = 1;

    @Override
    public void initContentView(View rootView) {
        super.initContentView(rootView);

        refresh_layout.setBackgroundColor(Color.TRANSPARENT);
        recycler_view.setBackgroundColor(Color.TRANSPARENT);

        // Image cells load their URLs with Glide using the application context, so an image
        // request does not hold the activity.
        TangramBuilder.init(getActivity().getApplicationContext(), new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE view, @Nullable String url) {
                Glide.with(getActivity().getApplicationContext()).load(url).into(view);
            }
        }, ImageView.class);
        mBuilder = TangramBuilder.newInnerBuilder(getActivity());
        // Each string key is a card type name that the loaded JSON must use to get the view class
        // registered for it.
        mBuilder.registerCell("header", CommonHeaderViewV2.class);
        mBuilder.registerCell("footer", CommonFooterViewV2.class);

        mBuilder.registerCell("banner", ChannelBannerView.class);
        mBuilder.registerCell("navigation", ChannelNavigationView.class);
        mBuilder.registerCell("grid", BookGridViewV2.class);
        mBuilder.registerCell("horizontal", BookHorizontalViewV2_99.class);
        mBuilder.registerCell("topic", BookTopicView.class);
        mBuilder.registerCell("rangking", ChannelRankView.class);

        mEngine = mBuilder.build();
        // Clicks from every cell run the default handling first and then clickItem.
        mEngine.addSimpleClickSupport(new SimpleClickSupport() {
            @Override
            public void onClick(View targetView, BaseCell cell, int eventType) {
                super.onClick(targetView, cell, eventType);

                clickItem(targetView, cell, eventType);
            }
        });
        mEngine.enableAutoLoadMore(true);
        // Binding the engine to the recycler view gives the list its adapter and layout manager,
        // which is why bindAdapter and bindLayoutManager return null.
        mEngine.bindView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The engine is told of every scroll. mDistance adds each dy, so it is the net
                // vertical offset since the last scrollToTop; for example, scrolling down 120 and
                // then up 20 gives 100.
                mEngine.onScrolled();
                mDistance += dy;
                //此处为添加滑动距离监听代码
                if (mOnScrollListener == null) {
                    return;
                }
                mOnScrollListener.onScrollDistance(recyclerView, mDistance);
            }
        });
        mEngine.getLayoutManager().setFixOffset(0, 0, 0, 0);

        // Starts the refresh layout's automatic refresh once the engine is ready, so the first
        // load needs no pull from the user.
        getRefreshLayout().autoRefresh();
    }

    /**
     * Each clickable cell must carry its book data in extras; cells whose extras do not parse to a
     * BookBean are ignored.
     */
    private void clickItem(View targetView, BaseCell cell, int eventType) {
        LogUtils.debug("SectionBannerAdapter201", "clickItem");
        BookBean bookBean = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        if (bookBean == null) {
            return;
        }
        // The analytics step is wrapped so that a failure there still lets the click open its
        // target; a null section, for instance, makes the string switch in getEventName throw
        // NullPointerException.
        try {

            String section = bookBean.getSection();
            int position = bookBean.getPos();


            String event_name = null;

            event_name = getEventName(section);


            // An empty name means the section has no event. The first two sections mapped in
            // getEventName also send the card position as site_id; for example, position 3 is sent
            // as "3".
            if (!TextUtils.isEmpty(event_name)) {
                if ("重磅推荐".equals(section) || "主编力荐".equals(section)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("site_id", position + "");
                    MobclickAgent.onEvent(getContext(), event_name, map);
                } else {
                    MobclickAgent.onEvent(getContext(), event_name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Live cells send an extra event keyed on the cell type, independent of the section event
        // above.
        if ("liveTop".equals(cell.stringType)) {
            MobclickAgent.onEvent(getActivity(), "live1_click_home");
        } else if ("liveCommon".equals(cell.stringType)) {
            MobclickAgent.onEvent(getActivity(), "live2_click_home");
        }
        // Ad cards open their action as a URI with ACTION_VIEW in whichever app handles it, and an
        // ad without an action does nothing more. If no app handles the URI, the click has no
        // effect.
        if (bookBean.isIs_ad()) {
            if (bookBean.getAction() == null) {
                return;
            }
            Intent web_intent = new Intent();
            web_intent.setAction(Intent.ACTION_VIEW);
            web_intent.setData(Uri.parse(bookBean.getAction()));
            web_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getActivity().startActivity(web_intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this action.
            }
            return;
        }
        // Other cards open SchemeActivity with the action URI plus source details, including the
        // section name and the position as a string.
        if (bookBean.getAction() != null) {
            SensorsUtils.trackNovelClick(bookBean);
            Intent intent = new Intent(getActivity(), SchemeActivity.class);
            intent.putExtra("uri", bookBean.getAction());
            intent.putExtra("extra_params", "from=home");

            intent.putExtra("source_channel", SensorsUtils.userId);
            intent.putExtra("source_page", "首页");
            intent.putExtra("source_section", bookBean.getSection());
            intent.putExtra("source_location", bookBean.getPos() + "");

            ActivityNavigator.startActivity(getActivity(), intent);
        }

    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return null;
    }

    @Override
    public void initNavigation(View rootView) {
    }

    /**
     * Every load, whether first or pull-to-refresh, restarts at page 1 through refreshData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);

        refreshData(pullToRefresh);
    }

    @NonNull
    @Override
    public LceViewState<JsonElement, DataView<JsonElement>> createViewState() {
        return new LceDataViewState<>();
    }

    @Override
    public JsonElement getData() {
        return mData;
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);

        // Resetting the page and ending any load-more in progress before requesting page 1 makes
        // the next bindData replace all cards.
        mPage = 1;
        finishLoadMore();
        getPresenter().loadIndexData(mSubsite, mPage);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();

        // The page is advanced before the request, so bindData sees the new number; showError
        // undoes the step if the request fails.
        mPage++;
        getPresenter().loadIndexData(mSubsite, mPage);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // A failed load-more keeps the shown cards and steps the page back, so it is asked for
        // again.
        if (mPage > 1) {
            mPage--;
            finishLoadMore();
            return;
        }
        super.showError(e, pullToRefresh);
    }

    @Override
    public void bindData(JsonElement data) {
        // A null result or an empty array marks the end of the data: it ends the refresh on page 1
        // and finishes load-more with no more data.
        if (data == null) {
            if (mPage == 1) {
                finishRefresh();
            }
            finishLoadMore(true);
            return;
        }
        // Stored before the empty check, so getData returns an empty array once one arrives.
        mData = data;
        if (data instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) data;
            int size = jsonArray.size();
            if (size == 0) {
                if (mPage == 1) {
                    finishRefresh();
                }
                finishLoadMore(true);
                return;
            }
        }
        if (mPage == 1) {

            // The Gson value is reparsed with org.json because the engine takes a JSONArray. A
            // result that is a JSON object rather than an array throws JSONException, which is
            // caught; the old cards stay and the refresh still ends.
            String result = data.toString();
            try {
                JSONArray jsonArray = new JSONArray(result);

                for (int i = 0; i < jsonArray.length(); i++) {
                    LogUtils.debug("JsonElement", jsonArray.getJSONObject(i));
                }
                // setData replaces every card shown before.
                mEngine.setData(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finishRefresh();


        } else {

            String result = data.toString();
            try {
                JSONArray jsonArray = new JSONArray(result);
                // Later pages add their cards after the existing ones.
                mEngine.appendData(jsonArray);
                // The end of the data is judged only from the first card's "items". For example,
                // [{"items":[]}] marks no more data. A first card without "items" throws, the
                // exception is caught, and load-more is still finished.
                if (jsonArray.length() >= 1) {
                    JSONArray items = jsonArray.getJSONObject(0).getJSONArray("items");
                    LogUtils.debug("JsonElement", items.length());
                    LogUtils.debug("JsonElement", items);
                    if (items.length() == 0) {
                        finishLoadMore(true);
                    } else {
                        finishLoadMore();
                    }
                } else {
                    finishLoadMore();
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure still ends load-more, without marking the end of the data.
                finishLoadMore();
            }
        }
    }


    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mEngine is null if the content view was never built, for example when the fragment is
        // destroyed before initContentView runs.
        if (mEngine != null) {
            mEngine.destroy();
        }
    }

    /**
     * 创建presenter
     */
    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter(getActivity());
    }

    private int mDistance = 0;


    /**
     * Only one listener is kept: a new one replaces the previous one, and null turns reporting
     * off.
     */
    public void setOnScrollListener(ScrollDistanceListener onScrollListener) {
        mOnScrollListener = onScrollListener;

    }

    /**
     * Net vertical scroll offset in pixels since the last scrollToTop.
     */
    public int getDistance() {

        return mDistance;
    }

    private ScrollDistanceListener mOnScrollListener;

    public void scrollToTop() {
        try {
            LogUtils.debug("scrollToTop", "scrollToTop=====>>>> start " + mOnScrollListener);

            // The distance is reset before anything else, so getDistance reads 0 even if the steps
            // below do not run.
            mDistance = 0;
            if (mOnScrollListener == null) {
                return;
            }
            mOnScrollListener.onScrollDistance(recyclerView, 0);
            recyclerView.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each scroll with the running total from mDistance, and with 0 from scrollToTop.
     */
    public interface ScrollDistanceListener {

        void onScrollDistance(RecyclerView recyclerView, int distance);
    }

    /**
     * Get the data from the file named filename in Assets folder
     *
     * @return byte array
     */
    public static byte[] getAssertsFile(Context context, String filename) {

        AssetManager mngr = context.getAssets();
        InputStream in = null;
        try {
            in = mngr.open(filename);
            if (in == null) return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BufferedInputStream buf = null;
        try {
            buf = new BufferedInputStream(in);
            byte[] data = new byte[buf.available()];
            buf.read(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (buf != null)
                try {
                    buf.close();
                } catch (Exception e2) {

                }
        }
        return null;
    }

    /**
     * Maps a section name to its analytics event. An unknown section gives an empty string, which
     * clickItem treats as no event, and a null section throws NullPointerException from the string
     * switch.
     */
    public String getEventName(String section) {
        String event_name;
        switch (section) {
            case "重磅推荐":
                event_name = "model_1_chick_home";
                break;
            case "主编力荐":
                event_name = "model_2_chick_home";
                break;
            case "直播间":
                event_name = "model_3_chick_home";
                break;
            case "精品推荐":
                event_name = "model_4_chick_home";
                break;
            case "恶魔果实榜":
                event_name = "model_5_chick_home";
                break;
            case "新书恶魔果实榜":
                event_name = "model_6_chick_home";
                break;
            case "追书榜":
                event_name = "model_7_chick_home";
                break;
            case "热门作品":
                event_name = "model_8_chick_home";
                break;
            case "全本作品":
                event_name = "model_9_chick_home";
                break;
            case "打赏榜":
                event_name = "model_10_chick_home";
                break;
            case "飙升榜":
                event_name = "model_11_chick_home";
                break;
            default:
                event_name = "";
                break;
        }
        return event_name;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
