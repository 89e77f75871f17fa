/*
 * Supplies a single-column section to a vlayout DelegateAdapter, one item_my_fan_coil row per
 * FanCoilInfoBean. Each row shows the group avatar, name, a line of fan, coin and question counts,
 * a level badge chosen from user_value, and an author label shown only when isOwner is set.
 * Tapping a row starts FanCoilDetailActivity through ActivityNavigator, with the bean's book id in
 * the "book" extra. The list passed in is stored as given, not copied.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.FanCoilDetailActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyFanCoilAdapter extends DelegateAdapter.Adapter<MyFanCoilAdapter.ViewHolder> {
    private Context mContext;
    private List<FanCoilInfoBean> mFanCoilInfoBeans;
    /**
     * These are the badge images for levels 1 to 8, indexed by user_value minus one.
     */
    private int[] mLevelImages = {
            R.mipmap.ic_fan_coil_level1,
            R.mipmap.ic_fan_coil_level2,
            R.mipmap.ic_fan_coil_level3,
            R.mipmap.ic_fan_coil_level4,
            R.mipmap.ic_fan_coil_level5,
            R.mipmap.ic_fan_coil_level6,
            R.mipmap.ic_fan_coil_level7,
            R.mipmap.ic_fan_coil_level8
    };
    /**
     * This is fixed at construction for the whole list. When true, every row shows the author
     * label.
     */
    private boolean isOwner;

    public MyFanCoilAdapter(Context context, List<FanCoilInfoBean> fanCoilInfoBeans, boolean isOwner) {
        this.mContext = context;
        this.mFanCoilInfoBeans = fanCoilInfoBeans;
        this.isOwner = isOwner;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound in that case.
        if (mFanCoilInfoBeans == null) {
            return 0;
        }
        return mFanCoilInfoBeans.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper(1) stacks the rows vertically with a 1-pixel gap between them.
        return new LinearLayoutHelper(1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FanCoilInfoBean fanCoilInfoBean = mFanCoilInfoBeans.get(position);
        // Null entries are skipped, so their row is not rebound.
        if (fanCoilInfoBean == null) {
            return;
        }
        ImageLoader2.loadImage(holder.mAvatarIv, fanCoilInfoBean.getGroup_avatar());
        holder.mNameTv.setText(fanCoilInfoBean.getGroup_name());
        holder.mExtraTv.setText("粉丝：" + fanCoilInfoBean.getFans_count() + "　酷币：" +
                fanCoilInfoBean.getAmount() + "　问答：" + fanCoilInfoBean.getQuestion_count());
        holder.mLevelIv.setVisibility(isOwner ? View.INVISIBLE : View.VISIBLE);
        // Values outside 1 to 8 hide the badge. For example, user_value 3 selects index 2, which
        // is ic_fan_coil_level3.
        if (fanCoilInfoBean.getUser_value() > 0 && fanCoilInfoBean.getUser_value() <= mLevelImages.length) {
            holder.mLevelIv.setVisibility(View.VISIBLE);
            holder.mLevelIv.setImageResource(mLevelImages[fanCoilInfoBean.getUser_value() - 1]);
        } else {
            holder.mLevelIv.setVisibility(View.INVISIBLE);
        }
        holder.mAuthorTv.setVisibility(isOwner ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The intent uses the bean captured at bind time, so it carries the book id of the
            // row's current bean.
            Intent intent = new Intent(mContext, FanCoilDetailActivity.class);
            intent.putExtra("book", fanCoilInfoBean.getBook_id());
            ActivityNavigator.startActivity(mContext, intent);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets layout params
        // from parent while the RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fan_coil, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView mAvatarIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.iv_level)
        ImageView mLevelIv;
        @BindView(R.id.tv_author)
        TextView mAuthorTv;
        @BindView(R.id.tv_extra)
        TextView mExtraTv;
        private Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            unbinder.unbind();
        }
    }
}
