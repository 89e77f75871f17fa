/*
 * Row of navigation shortcuts whose slots are child LinearLayouts already in the inflated layout
 * under ll_root. postBindView parses the "items" array from the cell extras and fills slot i with
 * item i. Each filled slot shows an icon and a label and opens the item's action through
 * SchemeActivity when tapped. No fields are bound; every view is found by id during the bind.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChannelNavigationBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.utils.JsonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ChannelNavigationView extends BaseChannelView {
    public ChannelNavigationView(@NonNull Context context) {
        super(context);
    }

    /**
     * The slot must contain views with the ids iv and tv. Each call replaces the slot's click
     * listener, so a recycled slot always opens the item bound last.
     */
    public void bindNavigationItem(LinearLayout linearLayout, ChannelNavigationBean item) {
        ImageView iv = linearLayout.findViewById(R.id.iv);
        TextView tv = linearLayout.findViewById(R.id.tv);
        Glide.with(iv.getContext()).load(item.icon).into(iv);
        tv.setText(item.getText());
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to AppCompatActivity at tap time, when the listener opens
                // SchemeActivity.
                AppCompatActivity context = (AppCompatActivity) getContext();
                Intent intent = new Intent(context, SchemeActivity.class);
                intent.putExtra("uri", item.getAction());
                intent.putExtra("extra_params", "from=home");
                ActivityNavigator.startActivity(context, intent);
            }
        });
    }

    /**
     * Empty, since taps are handled per slot in bindNavigationItem rather than on the whole cell.
     */
    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        try {
            // A missing or non-array "items" key throws JSONException, skipping every slot update.
            JSONArray itemsJsonStr = cell.extras.getJSONArray("items");
            ArrayList<ChannelNavigationBean> items = JsonUtils.parseList(itemsJsonStr.toString(), ChannelNavigationBean.class);
            LinearLayout ll_root = findViewById(R.id.ll_root);
            for (int i = 0; i < items.size(); i++) {
                // Slot order follows child order, so item order in the JSON sets the on-screen
                // order. For example, 3 items fill children 0 to 2.
                LinearLayout linearLayout = (LinearLayout) ll_root.getChildAt(i);
                bindNavigationItem(linearLayout, items.get(i));
                // Slots are only ever made visible here. Slots past the item count are hidden
                // below, so a rebind with fewer items shows no old entries.
                linearLayout.setVisibility(VISIBLE);
            }
            // Starts at the item count; with 3 items and 5 slots, children 3 and 4 are hidden.
            for (int i = items.size(); i < ll_root.getChildCount(); i++) {
                ll_root.getChildAt(i).setVisibility(GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    @Override
    int getLayoutId() {
        return R.layout.channel_navifation_view;
    }


    public ChannelNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
