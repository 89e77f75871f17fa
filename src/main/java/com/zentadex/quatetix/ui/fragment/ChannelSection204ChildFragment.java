/*
 * Shows a list of books, handed to the constructor, as a vertical list inside a child fragment,
 * and routes item taps. Ad items open their action string as a URI through a generic view intent.
 * Other items with an action go to SchemeActivity. When the fragment was made with the no-argument
 * constructor, nothing is set up and the list stays empty.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.adapter.ChannelSectionChildRyAdapter204;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.decoration.ChannelIemSpaceDecoration;

import java.util.List;

public class ChannelSection204ChildFragment  extends BaseFragment {

    @BindView(R.ViewIds.ry)
    RecyclerView ry;

    /**
     * Set only by the one-argument constructor; stays null with the no-argument one.
     */
    List<BookBean> mBookBeans;

    public ChannelSection204ChildFragment(List<BookBean> bookBeans) {
        super();
        mBookBeans = bookBeans;
    }

    public ChannelSection204ChildFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_section_204_child;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initContentView(View view) {
        // With no list, the recycler view gets no layout manager or adapter and shows nothing.
        if (mBookBeans == null){
            return;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ry.setLayoutManager(mLayoutManager);
        ChannelSectionChildRyAdapter204 ryAdapter = new ChannelSectionChildRyAdapter204();
        // Rows are spaced 20 dp apart, converted to pixels.
        ry.addItemDecoration(new ChannelIemSpaceDecoration(ScreenUtils.dpToPx(20)));
        ry.setAdapter(ryAdapter);
        ryAdapter.setNewData(mBookBeans);
        ryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looks up the tapped book by its position in the adapter's current data.
                BookBean bookBean = ryAdapter.getData().get(position);
                if (bookBean.isIs_ad()){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bookBean.getAction()));
                    // The view intent carries the new-task flag. The cast on the next line
                    // requires the host to be an AppCompatActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((AppCompatActivity) getContext()).startActivity(intent);
                }else {
                    // A non-ad item with a null action does nothing on tap.
                    if (bookBean.getAction() != null) {
                        AppCompatActivity context = (AppCompatActivity) getContext();
                        Intent actionIntent = new Intent(context, SchemeActivity.class);
                        actionIntent.putExtra("uri", bookBean.getAction());
                        // SchemeActivity receives the action under "uri" and the fixed string
                        // "from=home" under "extra_params".
                        actionIntent.putExtra("extra_params", "from=home");
                        ActivityNavigator.startActivity(context, actionIntent);
                    }
                }
            }
        });
    }
}
