/*
 * Shows who unsealed a chapter, as either one user with a seal badge or a group layout with a gold
 * centre avatar and up to two silver and two bronze slots. setUnsealBean picks the mode from
 * seal_type and loads avatars with Glide. setUnsealsBean fills the slots from the bean's list by
 * position. Every avatar load carries avatarListener, which calls the OnImageLoadedListener once a
 * drawable has arrived, so a caller can redraw.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.widget.CircleImageView;

import java.util.List;

public class UnsealUserLayout extends RelativeLayout {

    private CircleImageView sealHeadImage;
    private ImageView sealTypeImage;
    /**
     * Single-user view, shown for seal type 0.
     */
    private View guardUserLayout;
    /**
     * Group view holding the gold, silver and bronze slots.
     */
    private View guardUsersLayout;
    private View bronzeLeftLayout;
    private View bronzeRightLayout;
    private View silverLeftLayout;
    private View silverRightLayout;
    private TextView nameView;
    private TextView sealNameView;
    private CircleImageView goldHeadImage;
    private CircleImageView silverLeftHeadImage;
    private CircleImageView silverRightHeadImage;
    private CircleImageView bronzeLeftHeadImage;
    private CircleImageView bronzeRightHeadImage;
    /**
     * Optional; avatar loads still complete without it.
     */
    private OnImageLoadedListener imageLoadedListener;

    /**
     * For a reader that draws this layout as a bitmap: an avatar has come in, draw it again.
     */
    public interface OnImageLoadedListener {
        void onImageLoaded();
    }

    public void setOnImageLoadedListener(OnImageLoadedListener listener) {
        imageLoadedListener = listener;
    }

    /**
     * Shared by every avatar load. Both methods return false, so Glide still sets the drawable or
     * the failure state on the target itself.
     */
    private final RequestListener<Drawable> avatarListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // The image view gets the drawable after this returns: tell the listener after that.
            post(() -> {
                if (imageLoadedListener != null) imageLoadedListener.onImageLoaded();
            });
            return false;
        }
    };

    public UnsealUserLayout(@NonNull Context context) {
        this(context, null);
    }

    public UnsealUserLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnsealUserLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_read_guard_user, this);
        guardUsersLayout = findViewById(R.id.rl_guard_users);
        guardUserLayout = findViewById(R.id.rl_guard_user);

        sealHeadImage = findViewById(R.id.iv_seal_head);
        sealNameView = findViewById(R.id.tv_seal_name);
        sealTypeImage = findViewById(R.id.iv_seal_type);

        bronzeLeftLayout = findViewById(R.id.rl_gurad_bronze_left);
        silverLeftLayout = findViewById(R.id.rl_guard_sliver_left);

        bronzeRightLayout = findViewById(R.id.rl_guard_bronze_right);
        silverRightLayout = findViewById(R.id.rl_guard_sliver_right);

        nameView = findViewById(R.id.tv_name);

        goldHeadImage = findViewById(R.id.iv_head_gold);
        silverLeftHeadImage = findViewById(R.id.iv_head_sliver_left);
        silverRightHeadImage = findViewById(R.id.iv_head_sliver_right);
        bronzeLeftHeadImage = findViewById(R.id.iv_head_bronze_left);
        bronzeRightHeadImage = findViewById(R.id.iv_head_bronze_right);

    }

    /**
     * Fills slots by list position: index 0 is gold and also sets the name, 1 and 2 are the silver
     * slots, and 3 and 4 are bronze; later entries are ignored. For example, a list of three loads
     * gold and both silver avatars and leaves the bronze images unchanged.
     */
    private void setUnsealsBean(List<UnsealBean> unsealBeans) {
        guardUserLayout.setVisibility(GONE);
        guardUsersLayout.setVisibility(VISIBLE);
        // instanceof is false for null, so a null list loads nothing.
        if (unsealBeans instanceof List) {
            for (int i = 0; i < unsealBeans.size(); i++) {
                UnsealBean unsealBean = unsealBeans.get(i);
                if (i == 0) {
                    // 金
                    nameView.setText(unsealBean.getV_user());
                    // Loaded without the circleCrop options; it replaces the gold avatar and the
                    // caption set by setUnsealBean.
                    Glide.with(this)
                            .load(unsealBean.getAvatar())
                            .addListener(avatarListener)
                            .into(goldHeadImage);
                } else if (i == 1) {
                    // 银
                    Glide.with(this)
                            .load(unsealBean.getAvatar())
                            .addListener(avatarListener)
                            .into(silverLeftHeadImage);
                } else if (i == 2) {
                    // 银
                    Glide.with(this)
                            .load(unsealBean.getAvatar())
                            .addListener(avatarListener)
                            .into(silverRightHeadImage);
                } else if (i == 3) {
                    // 铜
                    Glide.with(this)
                            .load(unsealBean.getAvatar())
                            .addListener(avatarListener)
                            .into(bronzeLeftHeadImage);
                } else if (i == 4) {
                    // 铜
                    Glide.with(this)
                            .load(unsealBean.getAvatar())
                            .addListener(avatarListener)
                            .into(bronzeRightHeadImage);
                }
            }
        }
    }

    public void setUnsealBean(UnsealBean unsealBean) {
        // A null bean leaves the view unchanged.
        if (getContext() == null || unsealBean == null) {
            return;
        }
        // Assumes an Activity context; a finishing activity skips the update, so no avatar load is
        // started for it.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // The circle crop applies only to the single-user avatar and the type 1 gold avatar.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop();
        // Type 0 shows the single user and returns, so its list is never read.
        if (unsealBean.getSeal_type() == 0) {
            guardUserLayout.setVisibility(VISIBLE);
            guardUsersLayout.setVisibility(GONE);
            sealNameView.setText(unsealBean.getV_user());
            if (unsealBean.getSeal_type() == 0) {
                sealTypeImage.setImageResource(R.mipmap.img_seal_user);
            } else {
                sealTypeImage.setImageResource(R.mipmap.img_seal_guild);
            }
            Glide.with(this)
                    .load(unsealBean.getAvatar())
                    .apply(requestOptions)
                    .addListener(avatarListener)
                    .into(sealHeadImage);
            return;
        } else if (unsealBean.getSeal_type() == 1) {
            guardUserLayout.setVisibility(GONE);
            guardUsersLayout.setVisibility(VISIBLE);
            bronzeLeftLayout.setVisibility(INVISIBLE);
            bronzeRightLayout.setVisibility(INVISIBLE);
            silverLeftLayout.setVisibility(INVISIBLE);
            silverRightLayout.setVisibility(INVISIBLE);
            nameView.setText("粉丝圈解封");

            Glide.with(this)
                    .load(unsealBean.getAvatar())
                    .apply(requestOptions)
                    .addListener(avatarListener)
                    .into(goldHeadImage);
        }
        // Reached for type 1 and for any type other than 0. All four side slots become visible
        // even when the list has fewer than five entries.
        if (unsealBean.getList() != null) {
            bronzeLeftLayout.setVisibility(VISIBLE);
            bronzeRightLayout.setVisibility(VISIBLE);
            silverLeftLayout.setVisibility(VISIBLE);
            silverRightLayout.setVisibility(VISIBLE);
            setUnsealsBean(unsealBean.getList());
        }
    }
}
