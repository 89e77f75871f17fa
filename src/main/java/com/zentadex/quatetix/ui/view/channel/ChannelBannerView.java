/*
 * Carousel cell. postBindView reads a "banners" array and an "interval" in seconds from the cell
 * extras, parses the array into BookBean items and gives them to a SectionBannerAdapter201 set on
 * the Banner. The adapter's image-click callback passes back an index into that same list.
 * openBannerItem then opens the item's action either as an external ACTION_VIEW URI for ad items
 * or through SchemeActivity for the rest. cellInited is empty, so taps on the cell as a whole are
 * not handled; only banner images react.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.adapter.SectionBannerAdapter201;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ChannelBannerView extends BaseChannelView {
    @BindView(R.id.banner)
    Banner mBanner;

    public ChannelBannerView(@NonNull Context context) {
        super(context);
    }

    /**
     * index must be a valid position in List, or get throws. An item with a null action does
     * nothing in either branch.
     */
    private void openBannerItem(ArrayList<BookBean> List, int index) {
        LogUtils.debug("SectionBannerAdapter201", "onImageViewClick " + index);
        BookBean bookBean = List.get(index);
        // Ad items open their action as a URI in whatever app handles it. FLAG_ACTIVITY_NEW_TASK
        // starts that activity in a new task.
        if (bookBean.isIs_ad()) {
            if (bookBean.getAction() == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(bookBean.getAction());
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((AppCompatActivity) getContext()).startActivity(intent);
        } else {
            // Non-ad items pass the action as the "uri" extra along with source-tracking extras.
            if (bookBean.getAction() != null) {
                AppCompatActivity context = (AppCompatActivity) getContext();
                Intent intent = new Intent(context, SchemeActivity.class);
                intent.putExtra("uri", bookBean.getAction());
                intent.putExtra("extra_params", "from=home");

                intent.putExtra("source_channel", SensorsUtils.userId);
                intent.putExtra("source_page", "首页");
                intent.putExtra("source_section", bookBean.getSection());
                // The position becomes a string by concatenation, so pos 3 is sent as "3".
                intent.putExtra("source_location", "" + bookBean.getPos());
                ActivityNavigator.startActivity(context, intent);
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        try {
            LogUtils.debug("cellInited", "cellInited " + cell.extras);
            // getJSONArray and getInt throw JSONException when a key is missing or has the wrong
            // type. That skips the rest of the bind and leaves the banner as it was.
            JSONArray banners = cell.extras.getJSONArray("banners");
            int interval = cell.extras.getInt("interval");
            ArrayList<BookBean> List = JsonUtils.parseList(banners.toString(), BookBean.class);
            // The interval is given in seconds and converted to milliseconds; for example, 4 gives
            // a loop time of 4000.
            mBanner.setLoopTime(interval * 1000);
            // The three spacing arguments are each 5dp, and neighbouring pages are scaled to 0.9.
            mBanner.setBannerGalleryEffect(ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), 0.9f);
            SectionBannerAdapter201 adapter = new SectionBannerAdapter201(List);
            // The lambda captures this bind's list, so each rebind's new adapter resolves indexes
            // against its own items.
            adapter.setOnBannerImageClickListener((index) -> openBannerItem(List, index));
            mBanner.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    public ChannelBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutId() {
        return R.layout.channel_banner_view;
    }


}
