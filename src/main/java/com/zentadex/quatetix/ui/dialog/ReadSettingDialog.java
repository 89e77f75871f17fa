/*
 * Bottom sheet of reading settings with two hand-inflated panels in a ViewPager, each page marked
 * by a dot. loadSettings copies the stored preferences into fields, and initViews finds the panel
 * controls and marks the current choices from those fields. setListeners wires each control so
 * that a tap moves its group's highlight and sends the value to the shared PageController, which
 * also supplies the menu background colour. Brightness and auto-brightness go to BrightnessUtils
 * and ReadSettingManager instead. On Android M and later, turning auto-brightness on first needs
 * the write-settings permission, which is requested through the owning activity.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.ReadSettings.ReadSettingManager;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.adapter.ReadAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.widget.rangeseekbar.CustomRangeSeekBar;
import com.zentadex.quatetix.widget.readview.page.PageController;

import java.util.ArrayList;
import java.util.List;

public class ReadSettingDialog extends BaseDialog{

    private static final String TAG = "ReadSettingDialog";
    private static final int MAX_FONT_SIZE = 24;
    private static final int DEFAULT_FONT_SIZE = 16;

    /**
     * Bound by ReadSettingDialog_ViewBinding; its background is repainted from pageLoader whenever
     * the page style changes.
     */
    @BindView(R.id.ll_read_setting_menu)
    View mSettingView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.v_dot_one)
    View mDotOneView;
    @BindView(R.id.v_dot_two)
    View mDotTwoView;

    /**
     * The two ViewPager pages: the left holds brightness, font, flip type and backgrounds, and the
     * right holds line space, paragraph mode and volume flip.
     */
    private View leftPanel;
    private View rightPanel;
    private List<View> pageViews;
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
    private ImageView paragraph1View;
    private ImageView paragraph2View;
    private ImageView paragraph3View;
    private ImageView volumeFlipView;

    private ReadSettingManager settings;

    private boolean autoBrightness;//是否跟随系统亮度
    private int brightness;//屏幕亮度
    private int fontSize;//字体大小
    private PageStyle pageStyle;//当前模式
    /**
     * Only 12 and 8 light an icon; any other stored value leaves both line-space icons unselected.
     */
    private int lineSpace;
    private PageMode pageMode;
    /**
     * Values 1, 0 and 2 light paragraph1View, paragraph2View and paragraph3View in that order.
     */
    private int paragraphMode;
    private boolean volumeFlip;

    private FragmentActivity activity;
    private PageController pageLoader;
    private ReadMoreSettingDialogFragment moreSettingFragment;

    /**
     * Request code for the write-settings screen; the result arrives in the activity's
     * onActivityResult, not in this dialog.
     */
    public static final int REQUEST_WRITE_SETTINGS = 1;

    /**
     * pageLoader must not be null, because updateSelections and the listeners call it without a
     * check.
     */
    public ReadSettingDialog(@NonNull FragmentActivity activity,PageController pageLoader) {
        super(activity, R.style.ReadSettingDialog);

        this.activity = activity;
        this.pageLoader = pageLoader;


    }

    @Override
    protected void configureWindow() {
        // Full width, height wrapped to the content, and anchored to the bottom of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
    @Override
    protected void loadSettings() {
        // initViews and updateSelections read these fields, so they must be loaded first.
        this.settings = ReadSettingManager.getInstance();
        this.autoBrightness = settings.isAutoBrightness();
        this.brightness = settings.getBrightness();
        this.fontSize = settings.getFontSize();
        this.pageStyle = settings.getPageStyle();
        this.lineSpace = settings.getLineSpace();
        this.pageMode = settings.getPageMode();
        this.paragraphMode=settings.getParagraphMode();
        this.volumeFlip = settings.isVolumeFlip();
    }

    @Override
    protected void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because the ViewPager adapter attaches them later.
        leftPanel = inflater.inflate(R.layout.layout_read_setting_left,null);
        rightPanel = inflater.inflate(R.layout.layout_read_setting_right,null);

        brightnessSeekBar = leftPanel.findViewById(R.id.sb_read_setting_brightness);
        fontSeekBar = leftPanel.findViewById(R.id.sb_read_setting_font);
        autoBrightnessButton = leftPanel.findViewById(R.id.btn_read_setting_auto_brightness);
        simulationView = leftPanel.findViewById(R.id.iv_read_setting_fliptype_simulation);
        coverView = leftPanel.findViewById(R.id.iv_read_setting_fliptype_cover);
        scrollView = leftPanel.findViewById(R.id.iv_read_setting_fliptype_scroll);
        noneView = leftPanel.findViewById(R.id.iv_read_setting_fliptype_none);
        bg1View = leftPanel.findViewById(R.id.iv_read_setting_bg1);
        bg2View = leftPanel.findViewById(R.id.iv_read_setting_bg2);
        bg3View = leftPanel.findViewById(R.id.iv_read_setting_bg3);
        bg4View = leftPanel.findViewById(R.id.iv_read_setting_bg4);
        lineSpace1View = rightPanel.findViewById(R.id.iv_read_setting_linespace1);
        lineSpace2View = rightPanel.findViewById(R.id.iv_read_setting_linespace2);
        paragraph1View = rightPanel.findViewById(R.id.iv_read_setting_paragraph1);
        paragraph2View = rightPanel.findViewById(R.id.iv_read_setting_paragraph2);
        paragraph3View = rightPanel.findViewById(R.id.iv_read_setting_paragraph3);
        volumeFlipView = rightPanel.findViewById(R.id.iv_read_setting_volume_flip);

        pageViews = new ArrayList<>();
        pageViews.add(leftPanel);
        pageViews.add(rightPanel);

        // List order sets the page order: index 0 is the left panel and index 1 is the right
        // panel, which is what the dot listener assumes.
        ReadAdapter pagerAdapter = new ReadAdapter(pageViews);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDotOneView.setSelected(position==0);
                mDotTwoView.setSelected(position==1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is shown first, so the first dot starts selected.
        mDotOneView.setSelected(true);
        mDotTwoView.setSelected(false);
        brightnessSeekBar.setProgress(brightness);
        fontSeekBar.setProgrees(fontSize);
        autoBrightnessButton.setSelected(autoBrightness);
        volumeFlipView.setSelected(volumeFlip);
        // Runs after the fields and views are ready, because it reads both of them.
        this.updateSelections();
    }

    /**
     * Marks one option per group from the loaded fields. For example, pageMode COVER selects only
     * coverView, and a lineSpace of 10 selects neither line-space icon.
     */
    private void updateSelections() {
        bg1View.setSelected(this.pageStyle== PageStyle.BG_0);
        bg2View.setSelected(this.pageStyle==PageStyle.BG_1);
        bg3View.setSelected(this.pageStyle==PageStyle.BG_2);
        bg4View.setSelected(this.pageStyle==PageStyle.BG_3);

        simulationView.setSelected(this.pageMode==PageMode.SIMULATION);
        coverView.setSelected(this.pageMode==PageMode.COVER);
        scrollView.setSelected(this.pageMode==PageMode.SCROLL);
        noneView.setSelected(this.pageMode==PageMode.NONE);

        lineSpace1View.setSelected(this.lineSpace==12);
        lineSpace2View.setSelected(this.lineSpace==8);

        paragraph1View.setSelected(this.paragraphMode==1);
        paragraph2View.setSelected(this.paragraphMode==0);
        paragraph3View.setSelected(this.paragraphMode==2);

        // Asks pageLoader for the colour, so the menu matches the current page style.
        mSettingView.setBackgroundColor(pageLoader.getBackgroundColor());
    }

    private Drawable loadDrawable(int colorId){
        return ContextCompat.getDrawable(getContext(),colorId);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_setting;
    }

    @Override
    protected void setListeners() {
        //亮度调节
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //取消自动调节
                int progess = seekBar.getProgress();
                // Moving the bar by hand turns auto-brightness off, both on the button and in
                // storage.
                if (autoBrightnessButton.isSelected()) {
                    autoBrightnessButton.setSelected(false);
                    ReadSettingManager.getInstance().setAutoBrightness(false);
                }
                //设置当前 Activity 的亮度
                BrightnessUtils.setBrightness(activity, progess);
                //存储亮度的进度条
                ReadSettingManager.getInstance().setBrightness(progess);
            }
        });
        //字体大小调节
        fontSeekBar.setOnRangeRulerChangeListener(size -> pageLoader.setFontSize(size));

        // Passes the button's current state; setAutoBrightness works out the new state as its
        // inverse.
        autoBrightnessButton.setOnClickListener(v-> this.setAutoBrightness(v.isSelected()));
        // Tapping the option that is already selected returns early, so the same mode is not
        // applied again; the same guard is on every option except volume flip.
        simulationView.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            this.setPageMode(PageMode.SIMULATION);

        });
        coverView.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            this.setPageMode(PageMode.COVER);

        });
        scrollView.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            this.setPageMode(PageMode.SCROLL);
        });
        noneView.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            this.setPageMode(PageMode.NONE);
        });
        bg1View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setPageStyle(0);
        });
        bg2View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setPageStyle(1);
        });
        bg3View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setPageStyle(2);
        });
        bg4View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setPageStyle(3);
        });
        // Line space is handled inline; 12 and 8 are the same values updateSelections tests.
        lineSpace1View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            lineSpace2View.setSelected(false);
            v.setSelected(true);
            pageLoader.setLineSpace(12);
        });
        lineSpace2View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            lineSpace1View.setSelected(false);
            v.setSelected(true);
            pageLoader.setLineSpace(8);
        });

        paragraph1View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setParagraphMode(1);
        });
        paragraph2View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setParagraphMode(0);
        });
        paragraph3View.setOnClickListener(v->{
            if(v.isSelected()){
                return;
            }
            setParagraphMode(2);
        });

        // Volume flip is a plain toggle with no guard; it is saved to settings and not sent to
        // pageLoader.
        volumeFlipView.setOnClickListener(v->{
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            ReadSettingManager.getInstance().setVolumeFlip(v.isSelected());
        });
        }

    /**
     * Clears all four flip icons, selects only the chosen one, then stores the mode and applies
     * it.
     */
    private void setPageMode(PageMode pageMode){
        simulationView.setSelected(false);
        coverView.setSelected(false);
        scrollView.setSelected(false);
        noneView.setSelected(false);

        switch (pageMode){
            case SIMULATION:
                simulationView.setSelected(true);
                break;
            case COVER:
                coverView.setSelected(true);
                break;
            case SCROLL:
                scrollView.setSelected(true);
                break;
            case NONE:
                noneView.setSelected(true);
                break;
        }
        this.pageMode=pageMode;
        pageLoader.setPageMode(pageMode);
    }

    /**
     * Clears all four background icons and selects one; any style outside 0 to 3 falls back to 0,
     * e.g. 5 selects bg1View and sends 0.
     */
    private void setPageStyle(int style){
        bg1View.setSelected(false);
        bg2View.setSelected(false);
        bg3View.setSelected(false);
        bg4View.setSelected(false);

        switch (style){
            case 0:
                bg1View.setSelected(true);break;
            case 1:
                bg2View.setSelected(true);break;
            case 2:
                bg3View.setSelected(true);break;
            case 3:
                bg4View.setSelected(true);break;
            default:
                style=0;
                bg1View.setSelected(true);
                break;
        }
        // The style must be applied before the colour is read back, or the menu would keep the
        // previous colour.
        pageLoader.setPageStyle(style);
        mSettingView.setBackgroundColor(pageLoader.getBackgroundColor());
        // Broadcasts an RxEvent with code 6 and an empty payload to RxBus subscribers.
        RxBus.getInstance().post(new RxEvent(6,""));
    }

    /**
     * Any value other than 0, 1 or 2 lights paragraph1View, but the raw value is still stored and
     * sent to pageLoader.
     */
    private void setParagraphMode(int paragraphMode){
        paragraph1View.setSelected(false);
        paragraph2View.setSelected(false);
        paragraph3View.setSelected(false);
        switch (paragraphMode){
            case 0:
                paragraph2View.setSelected(true);break;
            case 1:
                paragraph1View.setSelected(true);break;
            case 2:
                paragraph3View.setSelected(true);break;
            default:
                paragraph1View.setSelected(true);break;
        }

        this.paragraphMode=paragraphMode;
        pageLoader.setParagraphMode(paragraphMode);
    }

    /**
     * On Android M and later without write-settings permission, the button is cleared and the
     * system screen for this package is opened instead of toggling. Otherwise the state is
     * inverted: off becomes on and applies the system brightness, while on becomes off and applies
     * the seek bar's progress.
     */
    private void setAutoBrightness(boolean isCurrentlySelected){
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M&&!Settings.System.canWrite(getContext())) {
            //访问设置项
            autoBrightnessButton.setSelected(false);
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            activity.startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
        } else {
            //切换亮度
            boolean selected = !isCurrentlySelected;
            if(selected){
                BrightnessUtils.setBrightness(activity, BrightnessUtils.getSystemBrightness(activity));
            }else{
                BrightnessUtils.setBrightness(activity, brightnessSeekBar.getProgress());
            }
            autoBrightnessButton.setSelected(selected);
            //存储
            ReadSettingManager.getInstance().setAutoBrightness(selected);
        }
    }

    /**
     * Returns quietly if called before the views are bound.
     */
    public void refreshBackground(){
        if(mSettingView==null){
            return;
        }
        mSettingView.setBackgroundColor(pageLoader.getBackgroundColor());
    }
    /**
     * Reports the button's on-screen state, not the stored setting, and false before the views
     * exist.
     */
    public boolean isAutoBrightness(){
        if(autoBrightnessButton==null){
            return false;
        }
        return autoBrightnessButton.isSelected();
    }
}
