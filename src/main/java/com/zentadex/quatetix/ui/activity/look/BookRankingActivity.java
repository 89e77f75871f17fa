/*
 * Renders the ranking page with the Tangram engine from JSON returned by GenericJsonPresenter.
 * initContentView registers Tangram with a Glide image loader and maps card type names to view
 * classes. It then builds the engine, binds it to the recycler and forwards scroll events to it.
 * initData loads the JSON once, and bindData converts it to an org.json array for the engine. Cell
 * clicks go to clickItem, which opens a ranking detail page or a book detail page depending on the
 * cell type; onDestroy releases the engine.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.GenericJsonPresenter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.view.BookGridView;
import com.zentadex.quatetix.ui.view.BookHorizontalView;
import com.zentadex.quatetix.ui.view.BookVerticalView;
import com.zentadex.quatetix.ui.view.CommonFooterView;
import com.zentadex.quatetix.ui.view.CommonHeaderView;
import com.zentadex.quatetix.ui.view.RankingOverviewView;
import com.zentadex.quatetix.ui.view.RankingSimpleView;
import com.zentadex.quatetix.utils.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookRankingActivity extends BaseRefreshLceActivity<JsonElement, DataView<JsonElement>, GenericJsonPresenter> implements DataView<JsonElement> {
    /**
     * Used only during setup; the engine it builds does the rendering.
     */
    private TangramBuilder.InnerBuilder mBuilder;
    private TangramEngine mEngine;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.ranking_title);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        //关闭刷新加载更多
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        //绑定view
        TangramBuilder.init(getApplicationContext(), new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE view, @Nullable String url) {
                Glide.with(getApplicationContext()).load(url).into(view);
            }
        }, ImageView.class);
        mBuilder = TangramBuilder.newInnerBuilder(this);
        // These type names must match the type strings in the JSON, and clickItem compares against
        // the same names.
        mBuilder.registerCell("header", CommonHeaderView.class);
        mBuilder.registerCell("footer", CommonFooterView.class);
        mBuilder.registerCell("horizontal", BookHorizontalView.class);
        mBuilder.registerCell("grid", BookGridView.class);
        mBuilder.registerCell("vertical", BookVerticalView.class);
        mBuilder.registerCell("rank", RankingSimpleView.class);
        mBuilder.registerCell("combination", RankingOverviewView.class);

        mEngine = mBuilder.build();
        mEngine.addSimpleClickSupport(new SimpleClickSupport() {

            @Override
            public void onClick(View targetView, BaseCell cell, int position) {
                super.onClick(targetView, cell, position);
                clickItem(targetView, cell, position);
            }
        });
        // Auto load-more depends on the scroll calls forwarded below, since the refresh layout's
        // own load-more is switched off.
        mEngine.enableAutoLoadMore(true);
        mEngine.bindView(recyclerView);
        // Every scroll is passed to the engine via onScrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mEngine.onScrolled();
            }
        });
        // Zero fixed offsets on all four sides.
        mEngine.getLayoutManager().setFixOffset(0, 0, 0, 0);
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.ranking_title))
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Takes no paging arguments, so the whole page comes in one request.
        getPresenter().loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because the engine is created only in initContentView.
        if (mEngine != null) {
            mEngine.destroy();
        }
    }


    /**
     * 点击事件
     *
     * @param targetView 点击 view
     * @param cell       书籍信息
     * @param position   点击的位置
     */
    private void clickItem(View targetView, BaseCell cell, int position) {
        // Ranking cells carry a "detail" object that is parsed into a BookSectionBean. Its title
        // goes into the analytics map under site_id before the detail activity opens with the
        // bean.
        if ("rank".equals(cell.stringType) || "combination".equals(cell.stringType)) {
            JSONObject detailJson = null;
            try {
                detailJson = cell.extras.getJSONObject("detail");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A cell without a readable "detail" object opens nothing.
            if (detailJson == null) {
                return;
            }
            BookSectionBean bookSection = JsonUtils.fromJson(detailJson.toString(), BookSectionBean.class);
            //友盟统计
            HashMap<String, String> map = new HashMap<>();
            map.put("site_id", bookSection.getTitle());
            MobclickAgent.onEvent(this, "chick_book_ranking", map);
            Intent intent = new Intent(this, BookRankingDetailActivity.class);
            intent.putExtra("book_section", bookSection);
            ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
        } else if ("vertical".equals(cell.stringType)) {
            // A vertical cell's own extras are the book, so they map straight to BookBean; a null
            // result opens nothing.
            BookBean book = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
            if (book == null) {
                return;
            }
            try {
                // The header text sits in the parent card's extras, and the analytics event fires
                // only for one specific header. A missing header is caught, so the book still
                // opens.
                String head = cell.parent.extras.getJSONObject("header").getString("text");
                //设置友盟统计
                if ("恶魔果实榜".equals(head)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("site_id", "" + head);
                    MobclickAgent.onEvent(this, "chick_book_ranking_detail_1", map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(BookRankingActivity.this, BookDetailNewActivity.class);
            intent.putExtra("book", book.getBook());
            // Tells the detail page that the visit came from the ranking page.
            intent.putExtra("extra_params", "from=rank");
            ActivityNavigator.startActivity(BookRankingActivity.this, intent);
        }
    }

    private void fillWithData(JsonElement data) {
        // An empty array is skipped, so the engine keeps whatever it showed. Any other element is
        // re-serialised, because the engine takes org.json arrays rather than Gson ones. A JSON
        // object instead of an array fails in the JSONArray constructor and is only logged.
        if (data instanceof JsonArray) {
            if (((JsonArray) data).size() == 0) {
                return;
            }
        }
        String str = data.toString();
        try {
            JSONArray array = new JSONArray(str);
            mEngine.setData(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Returns null because the Tangram engine's bindView in initContentView supplies the
        // recycler's adapter and layout manager.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return null;
    }

    @Override
    public void bindData(JsonElement jsonElement) {
        fillWithData(jsonElement);
    }

    @Override
    public GenericJsonPresenter createPresenter() {
        return new GenericJsonPresenter(this);
    }
}
