/*
 * Presents reader settings in a bottom panel split across two swipeable pages. The first page
 * holds brightness, font size, page-turn mode and background; the second holds line spacing,
 * paragraph comments, volume-key paging and auto-read. initData copies the stored values from
 * ReadSettings, initListeners inflates both pages, finds their controls and shows that snapshot in
 * them, and initAfterViews attaches the handlers, so each step relies on the one before. Handlers
 * push changes to the BasePageReader controller, to ReadSettings, or to both, and background
 * changes are also posted on RxBus. The selected flag of each option view holds that group's
 * current choice and also stops the current choice from being applied again.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.adapter.ReadAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.ui.component.readview.reader.BasePageReader;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.widget.SwitchButton;
import com.zentadex.quatetix.widget.rangeseekbar.CustomRangeSeekBar;

import java.util.ArrayList;
import java.util.List;

import app.session.ReadSettings;

/**
 * Read settings dialog.
 */
public class ReaderSettingDialog extends BaseDialog {

    /**
     * Request code passed to startActivityForResult when opening the system screen that grants
     * permission to change system settings; the host activity receives it back in its result
     * callback.
     */
    public static final int WRITE_SETTINGS_REQUEST_CODE = 1;

    private static final String TAG2 = "ReadSettingDialog";

    @BindView(R.id.ll_read_setting_menu)
    View mSettingView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.v_dot_one)
    View mDotOneView;
    @BindView(R.id.v_dot_two)
    View mDotTwoView;

    /**
     * Host activity, used to change screen brightness and to start the permission screen.
     */
    private FragmentActivity activity;
    /**
     * Receives font, style, page-mode, spacing, comment and auto-read changes from the handlers
     * below.
     */
    private BasePageReader readerController;

    private View leftView;
    private View rightView;

    private SeekBar brightnessSeekBar;
    private CustomRangeSeekBar fontSeekBar;
    private ImageButton autoBrightnessButton;
    private ImageView simulationView;
    private ImageView coverView;
    private ImageView scrollView;
    private ImageView noneView;
    private ImageView bg1View;
    private ImageView bg2View;
    private ImageView bg3View;
    private ImageView bg4View;
    private ImageView lineSpace1View;
    private ImageView lineSpace2View;
    private SwitchButton ideaSwitch;
    private SwitchButton volumeSwitch;
    private ImageButton autoReadButton;

    /**
     * Pager pages in order: index 0 is leftView and index 1 is rightView, which matches the two
     * indicator dots.
     */
    private List<View> pages;

    /**
     * Snapshot of the stored settings taken in initData. Of these fields only pageMode is
     * reassigned later, by setPageMode.
     */
    private boolean autoBrightness;
    private int brightness;
    private int fontSize;
    private PageStyle pageStyle;
    private PageMode pageMode;
    private int lineSpace;
    private boolean volumeKeyTurnPage;
    private boolean ideaEnabled;
    private ReadSettings config;

    public ReaderSettingDialog(@NonNull FragmentActivity activity, BasePageReader readerController) {
        super(activity, R.style.ReadSettingDialog);
        this.activity = activity;
        this.readerController = readerController;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_setting;
    }

    @Override
    protected void initData() {
        config = ReadSettings.getInstance();
        autoBrightness = config.isBrightnessAuto();
        brightness = config.getBrightness();
        fontSize = config.getTextSize();
        pageStyle = config.getPageStyle();
        lineSpace = config.getIntervalSize();
        pageMode = config.getPageMode();
        volumeKeyTurnPage = config.isVolumeTurnPage();
        ideaEnabled = config.isIdeaVisible();
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initListeners() {
        LayoutInflater inflater = getLayoutInflater();
        // Both pages are inflated with no parent and handed to the pager below, so every control
        // exists before any state is applied to it.
        leftView = inflater.inflate(R.layout.layout_read_setting_left, null);
        rightView = inflater.inflate(R.layout.layout_reader_setting_right, null);

        brightnessSeekBar = leftView.findViewById(R.id.sb_read_setting_brightness);
        fontSeekBar = leftView.findViewById(R.id.sb_read_setting_font);
        autoBrightnessButton = leftView.findViewById(R.id.btn_read_setting_auto_brightness);
        simulationView = leftView.findViewById(R.id.iv_read_setting_fliptype_simulation);
        coverView = leftView.findViewById(R.id.iv_read_setting_fliptype_cover);
        scrollView = leftView.findViewById(R.id.iv_read_setting_fliptype_scroll);
        noneView = leftView.findViewById(R.id.iv_read_setting_fliptype_none);
        bg1View = leftView.findViewById(R.id.iv_read_setting_bg1);
        bg2View = leftView.findViewById(R.id.iv_read_setting_bg2);
        bg3View = leftView.findViewById(R.id.iv_read_setting_bg3);
        bg4View = leftView.findViewById(R.id.iv_read_setting_bg4);

        lineSpace1View = rightView.findViewById(R.id.iv_read_setting_linespace1);
        lineSpace2View = rightView.findViewById(R.id.iv_read_setting_linespace2);
        ideaSwitch = rightView.findViewById(R.id.switch_idea);
        volumeSwitch = rightView.findViewById(R.id.switch_volume);
        autoReadButton = rightView.findViewById(R.id.btn_auto_read);

        pages = new ArrayList<>();
        pages.add(leftView);
        pages.add(rightView);
        ReadAdapter adapter = new ReadAdapter(pages);
        mViewPager.setAdapter(adapter);
        // Keeps the indicator dots in step with the visible page: position 0 selects the first dot
        // and position 1 the second.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDotOneView.setSelected(position == 0);
                mDotTwoView.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected does not fire for the page shown first, so the first dot is selected by
        // hand here.
        mDotOneView.setSelected(true);
        mDotTwoView.setSelected(false);

        brightnessSeekBar.setProgress(brightness);
        fontSeekBar.setProgrees(fontSize);
        autoBrightnessButton.setSelected(autoBrightness);
        ideaSwitch.setOpened(ideaEnabled);
        volumeSwitch.setOpened(volumeKeyTurnPage);
        // Marks the chosen background, page mode and line spacing, then colours the panel.
        refreshState();
    }

    @Override
    protected void initAfterViews() {
        // Brightness is applied only when the drag ends, not on every progress change.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // 设置当前 Activity 的亮度
                if (autoBrightnessButton.isSelected()) {
                    // A manual drag overrides automatic brightness, and the stored auto flag is
                    // cleared as well a few lines below.
                    autoBrightnessButton.setSelected(false);
                }
                BrightnessUtils.setBrightness(activity, progress);
                // 存储亮度的进度条
                ReadSettings.getInstance().setBrightness(progress);
                ReadSettings.getInstance().setBrightnessAuto(false);
            }
        });

        autoBrightnessButton.setOnClickListener(this::onAutoBrightnessClick);
        // 字体大小调节
        fontSeekBar.setOnRangeRulerChangeListener(this::onFontSizeChanged);
        simulationView.setOnClickListener(this::onFlipSimulationClick);
        coverView.setOnClickListener(this::onFlipCoverClick);
        scrollView.setOnClickListener(this::onFlipScrollClick);
        noneView.setOnClickListener(this::onFlipNoneClick);
        bg1View.setOnClickListener(this::onBg1Click);
        bg2View.setOnClickListener(this::onBg2Click);
        bg3View.setOnClickListener(this::onBg3Click);
        bg4View.setOnClickListener(this::onBg4Click);

        lineSpace1View.setOnClickListener(this::onLineSpace1Click);
        lineSpace2View.setOnClickListener(this::onLineSpace2Click);
        // This switch only forwards its state to the controller and writes nothing to ReadSettings
        // here, unlike the volume switch below.
        ideaSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void onStateOff(SwitchButton sb) {
                sb.toggleSwitch(false);
                readerController.setParagraphCommentEnabled(false);
            }

            @Override
            public void onStateOn(SwitchButton sb) {
                sb.toggleSwitch(true);
                readerController.setParagraphCommentEnabled(true);
            }
        });

        // Volume-key paging is persisted to ReadSettings as soon as the switch changes.
        volumeSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void onStateOff(SwitchButton sb) {
                ReadSettings.getInstance().setVolumeTurnPage(false);
                sb.toggleSwitch(false);
            }

            @Override
            public void onStateOn(SwitchButton sb) {
                ReadSettings.getInstance().setVolumeTurnPage(true);
                sb.toggleSwitch(true);
            }
        });

        autoReadButton.setOnClickListener(this::onAutoReadClick);
    }

    /**
     * 设置当前 Activity 的亮度
     */
    private void onAutoBrightnessClick(View view) {
        // Passes the button's current selection, which toggleAutoBrightness inverts.
        toggleAutoBrightness(view.isSelected());
    }

    /**
     * 字体大小调节
     */
    private void onFontSizeChanged(int progress) {
        // Each ruler change goes straight to the controller.
        readerController.applyFontSize(progress);
    }

    /**
     * 设置翻页模式
     */
    private void onFlipSimulationClick(View view) {
        // Clicking the mode that is already selected does nothing, so the controller is not asked
        // to switch to the same mode again.
        if (view.isSelected()) return;
        setPageMode(PageMode.SIMULATION);
    }

    private void onFlipCoverClick(View view) {
        if (view.isSelected()) return;
        setPageMode(PageMode.COVER);
    }

    private void onFlipScrollClick(View view) {
        if (view.isSelected()) return;
        setPageMode(PageMode.SCROLL);
    }

    private void onFlipNoneClick(View view) {
        if (view.isSelected()) return;
        setPageMode(PageMode.NONE);
    }

    /**
     * 设置背景
     */
    private void onBg1Click(View view) {
        // As with page mode, clicking the background that is already selected is ignored.
        if (view.isSelected()) return;
        setPageStyle(PageStyle.BG_0);
    }

    private void onBg2Click(View view) {
        if (view.isSelected()) return;
        setPageStyle(PageStyle.BG_1);
    }

    private void onBg3Click(View view) {
        if (view.isSelected()) return;
        setPageStyle(PageStyle.BG_2);
    }

    private void onBg4Click(View view) {
        if (view.isSelected()) return;
        setPageStyle(PageStyle.BG_3);
    }

    /**
     * 间距调节
     */
    private void onLineSpace1Click(View view) {
        // The two spacing buttons act as a radio pair: choosing one clears the other. The values
        // 12 and 8 are the same ones refreshState compares against the stored interval size.
        if (view.isSelected()) return;
        lineSpace2View.setSelected(false);
        view.setSelected(true);
        readerController.applyThemeIndex(12);
    }

    private void onLineSpace2Click(View view) {
        if (view.isSelected()) return;
        lineSpace1View.setSelected(false);
        view.setSelected(true);
        readerController.applyThemeIndex(8);
    }

    /**
     * 自动阅读
     */
    private void onAutoReadClick(View view) {
        // Starts auto-read on the controller and closes this panel.
        readerController.setAutoRead(true);
        dismiss();
    }

    /**
     * Keeps exactly one background option selected, applies the style to the reader and recolours
     * the panel with that style's background. It then posts two events on the default RxBus, the
     * first carrying the style. The parameter shadows the field, so the pageStyle field keeps its
     * initData value.
     */
    private void setPageStyle(PageStyle pageStyle) {
        bg1View.setSelected(pageStyle == PageStyle.BG_0);
        bg2View.setSelected(pageStyle == PageStyle.BG_1);
        bg3View.setSelected(pageStyle == PageStyle.BG_2);
        bg4View.setSelected(pageStyle == PageStyle.BG_3);
        readerController.applyPageStyle(pageStyle);
        mSettingView.setBackgroundColor(ContextCompat.getColor(getContext(), pageStyle.getBgColor()));
        RxBus.getDefault().post(new RxEvent(6, pageStyle));
        RxBus.getDefault().post(new RxEvent(7));
    }

    /**
     * Uses the same single-selection pattern for page mode, but here the field is updated before
     * the controller switches mode.
     */
    private void setPageMode(PageMode pageMode) {
        simulationView.setSelected(pageMode == PageMode.SIMULATION);
        coverView.setSelected(pageMode == PageMode.COVER);
        scrollView.setSelected(pageMode == PageMode.SCROLL);
        noneView.setSelected(pageMode == PageMode.NONE);
        this.pageMode = pageMode;
        readerController.setPageMode(pageMode);
    }

    /**
     * Selects each option from the snapshot fields. When no value matches, as with a stored
     * interval size of 10, neither spacing button is selected.
     */
    private void refreshState() {
        // 背景 Style
        bg1View.setSelected(pageStyle == PageStyle.BG_0);
        bg2View.setSelected(pageStyle == PageStyle.BG_1);
        bg3View.setSelected(pageStyle == PageStyle.BG_2);
        bg4View.setSelected(pageStyle == PageStyle.BG_3);

        // 翻页模式
        simulationView.setSelected(pageMode == PageMode.SIMULATION);
        coverView.setSelected(pageMode == PageMode.COVER);
        scrollView.setSelected(pageMode == PageMode.SCROLL);
        noneView.setSelected(pageMode == PageMode.NONE);

        // 间距
        lineSpace1View.setSelected(lineSpace == 12);
        lineSpace2View.setSelected(lineSpace == 8);

        boolean themePicked = ReadSettings.getInstance().isNightMode();
        // In night mode the panel takes the night background colour; otherwise it takes the
        // current style's colour.
        mSettingView.setBackgroundColor(
                ContextCompat.getColor(getContext(),
                        themePicked ? PageStyle.NIGHT.getBgColor() : pageStyle.getBgColor()));
    }

    /**
     * The parameter is the button's state before the click. Example: with auto on, true is
     * inverted to false, so brightness is set from the slider's progress and auto is stored as
     * false. Without permission to write system settings, the button is deselected and the
     * permission screen for this package opens, and nothing is stored.
     */
    private void toggleAutoBrightness(boolean autoBrightness) {
        if (Settings.System.canWrite(getContext())) {
            // 切换自动亮度
            autoBrightness = !autoBrightness;
            if (autoBrightness) {
                // 获取系统亮度
                int systemBrightness = BrightnessUtils.getScreenBrightness(activity);
                BrightnessUtils.setBrightness(activity, systemBrightness);
            } else {
                BrightnessUtils.setBrightness(activity, brightnessSeekBar.getProgress());
            }
            autoBrightnessButton.setSelected(autoBrightness);
            ReadSettings.getInstance().setBrightnessAuto(autoBrightness);
        } else {
            autoBrightnessButton.setSelected(false);
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            activity.startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE);
        }
    }

    /**
     * Returns false while the views have not been created yet.
     */
    public boolean isAutoBrightnessSelected() {
        if (autoBrightnessButton == null) {
            return false;
        }
        return autoBrightnessButton.isSelected();
    }

    /**
     * Ignored until the view has been bound, because mSettingView is null before that.
     */
    public void setSettingBackground(int color) {
        if (mSettingView == null) {
            return;
        }
        mSettingView.setBackgroundColor(color);
    }
}
