/*
 * Lists audio tracks with title, VIP mark and duration, and highlights one selected position. The
 * selected row gets a highlight colour and a visible listening animation. The animation runs only
 * while the MediaPlayerManager instance reports playback at bind time.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.StringUtils;
import com.quatetix.mediaplayer.MediaPlayerManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class ListenAudioCategoryAdapter extends CommonAdapter<Track> {

    /**
     * Adapter position of the highlighted row. It starts at the first row.
     */
    private int mCurrentSelected = 0;

    public ListenAudioCategoryAdapter(Context context, List<Track> list) {
        super(context, R.layout.item_listen_category, list);
    }

    /**
     * Rebinds every row, so the old highlight is cleared and the new one drawn.
     */
    public void setSelectedPos(int selected){
        mCurrentSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder viewHolder, Track item, int pos) {
        TextView titleTv = viewHolder.getView(R.id.tv_chapter);
        ImageView vipIv = viewHolder.getView(R.id.iv_vip);
        titleTv.setText(item.getTrackTitle());
        vipIv.setVisibility(item.isVip() ? View.VISIBLE : View.GONE);
        // The default colour is set on every bind, so a recycled row loses any earlier highlight.
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.read_setting_seekbar));
        // The duration is multiplied by 1000 before formatClock, e.g. 90 becomes 90000.
        viewHolder.setText(R.id.tv_chapter_size, StringUtils.formatClock(item.getDuration()*1000));

        ImageView mImg = viewHolder.getView(R.id.iv_listening_animation);
        // The row image's drawable must be an AnimationDrawable for this cast to hold.
        AnimationDrawable mAnim = (AnimationDrawable) mImg.getDrawable();
        if(pos == mCurrentSelected){
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_E02829));
            titleTv.setSelected(true);
            mImg.setVisibility(View.VISIBLE);
            if(MediaPlayerManager.getInstance(mContext).isPlaying()){
                mAnim.start();
            }else{
                mAnim.stop();
            }
        }else{
            mImg.setVisibility(View.INVISIBLE);
            // Non-selected rows also stop the animation, so a recycled view does not keep
            // animating while hidden.
            mAnim.stop();
        }
    }
}
