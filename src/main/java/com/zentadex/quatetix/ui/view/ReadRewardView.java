/*
 * Shows a reward button over a background image on a reader page, styled from four public static
 * fields shared by every instance. initView inflates the layout, sets a default button color and
 * corner radius, subscribes to RxBus code 1 on the main thread so that each event reruns
 * updateView, and then calls updateView once. updateView does nothing until text is set, releases
 * the view when the activity is finishing, and otherwise applies the text, the colors and the
 * Glide background image. A touch on the button only marks it pressed.
 */
package com.zentadex.quatetix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.data.manager.ReadSettingManager;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReadRewardView extends RelativeLayout {

    /**
     * These fields are static, so one instance's release clears the styling for every instance.
     */
    public static String imageUrl;
    public static String text;
    public static String backgroundColor;
    public static String textColor;

    private Context context;
    protected CompositeDisposable disposables;

    private Button rewardButton;
    ImageView rewardBgView;

    ReadBookCoverView.OnViewLoadListener listener;

    public interface OnViewLoadListener {
        void onLoaded();
    }

    public void setOnViewLoadListener(ReadBookCoverView.OnViewLoadListener listener) {
        this.listener = listener;
    }

    public ReadRewardView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * ACTION_UP acts in any page mode and ACTION_DOWN only in scroll mode; a hit sets the pressed
     * state and consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (isTouchInside(rewardButton, event.getX(), event.getY())) {
                    rewardButton.setPressed(true);
                    return true;
                }

                break;
            case MotionEvent.ACTION_DOWN:

                if (ReadSettingManager.getInstance().getPageMode() != PageMode.SCROLL) {
                    return false;
                }

                if (isTouchInside(rewardButton, event.getX(), event.getY())) {
                    rewardButton.setPressed(true);
                    return true;
                }

                break;

            default:
                break;
        }

        return false;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * After initView, disposables is always non-null because of the RxBus subscription, so the
     * first release clears the static fields.
     */
    public void release() {
        if (disposables != null) {
            imageUrl = null;
            text = null;
            backgroundColor = null;
            textColor = null;

            disposables.dispose();
        }
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_read_reward, this);

        rewardBgView = findViewById(R.id.iv_reward_bg);
        rewardButton = findViewById(R.id.btn_reward);
        rewardButton.setTextColor(Color.parseColor("#7e3e1c"));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(20));
        gradientDrawable.setColor(Color.parseColor("#f9dc32"));
        rewardButton.setBackground(gradientDrawable);

        // The subscription has no error handler, and its events are observed on the main thread
        // because updateView touches views.
        addDisposable(RxBus.getInstance().toObservableByCode(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    updateView();
                }));

        updateView();
    }

    private void updateView() {

        if (StringUtils.isEmpty(text)) {
            return;
        }

        if (context == null) {
            return;
        }

        // The cast requires the view to have been built with an Activity; any other Context throws
        // ClassCastException here.
        Activity activity = (Activity) context;

        if (activity.isFinishing()) {
            release();
            return;
        }

        rewardButton.setText(text);
        // textColor must be a parseable color whenever text is set, because Color.parseColor
        // throws IllegalArgumentException otherwise.
        rewardButton.setTextColor(Color.parseColor(textColor));

        // When no background color is given, the previous background stays, which is initially the
        // default one set in initView.
        if (StringUtils.isEmpty(backgroundColor) == false) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(20));
            gradientDrawable.setColor(Color.parseColor(backgroundColor));
            rewardButton.setBackground(gradientDrawable);
        }

        Glide.with(this)
                .load(imageUrl)
                .listener(new ReadRewardLoadCallback(this))
                .into(rewardBgView);
    }

    /**
     * Only rewardButton can match. Its own layout bounds are used without a page offset, and the
     * edges count as inside.
     */
    private boolean isTouchInside(View view, float x, float y) {
        if (view == null) {
            return false;
        }

        if (view != rewardButton) {
            return false;
        }

        int top = view.getTop();
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();

        return !((x < left || x > right) || (y < top || y > bottom));
    }
}
