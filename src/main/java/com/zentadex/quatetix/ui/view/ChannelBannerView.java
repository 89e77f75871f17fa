/*
 * A Tangram cell view that shows a looping image carousel built from the cell's "banners" JSON
 * array. The constructors inflate the layout and bind mBannerView. cellInited parses the banners,
 * builds the adapter, starts looping and installs a click handler that logs an analytics event and
 * then opens either a VIEW intent or SchemeActivity. The parsed list is shared by the adapter and
 * the click handler, so a click position indexes the same list the images came from.
 */
package com.zentadex.quatetix.ui.view;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChannelBannerView extends FrameLayout implements ITangramViewLifeCycle {


    /**
     * ButterKnife.bind in initView fills this from R.id.look_banner; it is null after unbinding.
     */
    @BindView(R.id.look_banner)
    Banner mBannerView;


    public ChannelBannerView(Context context) {
        super(context);
        initView();
    }


    public ChannelBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChannelBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors call this. The layout is inflated into this view itself, and binding
     * must come after inflation or look_banner would not be found.
     */
    private void initView() {
        inflate(getContext(), R.layout.header_look_banner, this);
        ButterKnife.bind(this);
    }


    /**
     * cellInited replaces this list, and the click handler reads the field at click time rather
     * than keeping its own copy.
     */
    private List<BannerBean> banners;

    @Override
    public void cellInited(BaseCell cell) {
        JSONArray mbanners;
        try {
            // org.json throws JSONException when the key is absent or is not an array. That skips
            // the adapter setup, but the click handler and lifecycle registration below still run.
            mbanners = cell.extras.getJSONArray("banners");
            // A null array returns before the click handler and the lifecycle callback are
            // installed.
            if (mbanners==null) return;
            banners = JsonUtils.parseList(mbanners.toString(), BannerBean.class);
            mBannerView.setAdapter(new BannerImageLoader(banners));
            // 6 s between slides (Banner 2.x takes milliseconds)
            mBannerView.setLoopTime(6 * 1000);
            mBannerView.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBannerView.setOnBannerListener((data, position) -> {
            // position indexes the adapter's list, which is this same banners list; for example,
            // the second slide gives position 1.
            BannerBean bannerBean = banners.get(position);
            if(bannerBean==null) return;
            // banner 的点击统计
            if (position==0){
                MobclickAgent.onEvent(getContext(),"banner1_click_home");
            }else if (position==1){
                MobclickAgent.onEvent(getContext(),"banner2_click_home");
            }else if (position==2){
                MobclickAgent.onEvent(getContext(),"banner3_click_home");
            }
            // Ad banners open their action URI in whatever installed app handles a VIEW intent; a
            // null action does nothing.
            if (bannerBean.isIs_ad()) {
                if (bannerBean.getAction() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(bannerBean.getAction());
                intent.setData(uri);
                // This flag lets startActivity run from a context that is not an Activity without
                // throwing.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this action.
                }
            } else {
                // Non-ad banners pass the action string, unparsed, to SchemeActivity as the "uri"
                // extra, tagged with from=home.
                Intent intent = new Intent(getContext(),SchemeActivity.class);
                intent.putExtra("uri", bannerBean.getAction());
                intent.putExtra("extra_params", "from=home");
                ActivityNavigator.startActivityWithIntent(SchemeActivity.class, intent);
            }
        });
        // The callback is registered only once per view.
        registerLifecycleCallbacks();
    }


    /**
     * This is set before the callback is registered, so any later call returns at once.
     */
    private boolean mLifecycleRegistered;

    private void registerLifecycleCallbacks() {
        if (mLifecycleRegistered) return;
        mLifecycleRegistered = true;
        // The callback is registered on the application object, so it lives beyond this view until
        // the owning activity is destroyed.
        QuateTixApplication.getInstance().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    // Captured when the callback is created; the view's context must be an
                    // Activity, or this cast throws ClassCastException.
                    Activity initActivity = (Activity) getContext();
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Only the destruction of the activity that owns this view removes the
                        // callback; the destruction of any other activity is ignored.
                        if (activity == initActivity) {
                            //解绑切断回调
                            QuateTixApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                }
        );
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Resumes autoplay each time Tangram binds this view to a cell.
        mBannerView.start();
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // Stops autoplay on unbind, so a carousel that is no longer bound does not keep advancing.
        mBannerView.stop();
    }



    /**
     * onBindView casts the view: each must be the one created by onCreateHolder.
     */
    static class BannerImageLoader extends BannerImageAdapter<BannerBean> {
        BannerImageLoader(List<BannerBean> banners) {
            super(banners);
        }

        @Override
        public void onBindView(BannerImageHolder holder, BannerBean bannerBean, int position, int size) {
            ((SimpleDraweeView) holder.imageView).setImageURI(bannerBean.getImg_url());
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each slide is a WrapContentDraweeView sized to fill the carousel.
            ImageView imageView = new WrapContentDraweeView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerImageHolder(imageView);
        }
    }
}
