/*
 * Bottom-anchored reader settings dialog with two swipeable panels. The left panel covers
 * brightness, font size, page-turn mode and background; the right covers line spacing, two
 * switches and auto-read. initData snapshots the current values from readerConfig's frame
 * provider. initListeners inflates the panels, finds their controls, installs the pager and
 * applies the snapshot. initAfterViews attaches the control listeners. That order is required,
 * because each later step dereferences fields set by the earlier one. Each control writes its
 * change to the ReaderSettings singleton, and some also fire an overridable hook, a bus event or a
 * local broadcast.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.util.ViewUtils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.adapter.ReadAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.SwitchButton;
import com.zentadex.quatetix.widget.rangeseekbar.CustomRangeSeekBar;
import com.quatetix.reader.readerlib.ReaderClient;

import java.util.ArrayList;
import java.util.List;

public class ReaderSettingMenuDialog extends BaseDialog {


  /**
   * The four annotated fields are package-private so the generated binding in this package can
   * assign them.
   */
  @BindView(R.ViewIds.v_dot_one)
  View mDotOneView;

  @BindView(R.ViewIds.v_dot_two)
  View mDotTwoView;

  @BindView(R.ViewIds.ll_read_setting_menu)
  View mSettingView;

  @BindView(R.ViewIds.view_pager)
  ViewPager mViewPager;

  private PageStyle pageStyle;
  /**
   * Request code passed to startActivityForResult when the write-settings screen is opened, so the
   * activity can recognise the result.
   */
  public static final int REQUEST_WRITE_SETTINGS = 1;

  /**
   * The panel controls live in layouts inflated for the pager rather than in the dialog layout, so
   * they are found by hand in initListeners.
   */
  private SeekBar brightnessSeekBar;
  private ImageButton autoBrightnessButton;
  private CustomRangeSeekBar fontSizeSeekBar;
  private ImageView flipSimulationView, flipCoverView, flipScrollView, flipNoneView;
  private ImageView bgOneView, bgTwoView, bgThreeView, bgFourView;
  private ImageView lineSpaceOneView, lineSpaceTwoView;

  private View leftPanelView;
  private View rightPanelView;
  private SwitchButton ideaSwitch;
  private SwitchButton volumeSwitch;
  private ImageButton autoReadButton;
  private List<View> pages;

  /**
   * Source of the settings snapshot in initData; its frame provider must be a ReaderSettings.
   */
  private ReaderClient readerConfig;
  private Activity activity;
  /**
   * The fields from here down hold the snapshot taken in initData, which initListeners and
   * refreshSelection apply to the controls.
   */
  private int brightness;
  private int fontSize;
  private boolean autoBrightnessOn;
  private float lineSpace;
  private int pageTurnMode;
  private boolean volumeSwitchOn;
  private boolean ideaSwitchOn;

  public ReaderSettingMenuDialog(@NonNull Activity activity, ReaderClient config) {
    super(activity, R.style.ReadSettingDialog);
    this.activity = activity;
    this.readerConfig = config;
  }

  /**
   * The three public hooks have empty bodies; a subclass overrides them to react to style,
   * page-turn or auto-read changes.
   */
  public void onPageStyleChanged(PageStyle style) {

  }

  public void onPageTurnModeChanged(int pageTurnMode) {

  }

  public void onAutoReadRequested() {

  }

  private void onAutoReadClick(View view) {
    onAutoReadRequested();
    // The hook runs first, then the menu closes.
    dismiss();
  }

  private void onFlipSimulationClick(View view) {
    // Tapping the already-selected option does nothing, so the setting is not rewritten and the
    // hook does not fire again. Simulation maps to mode 1, cover to 2, scroll to 3 and none to 4.
    if (view.isSelected()) {
      return;
    }
    setPageTurnMode(1);
  }

  private void onFlipCoverClick(View view) {
    if (view.isSelected()) {
      return;
    }
    setPageTurnMode(2);
  }

  private void onFlipScrollClick(View view) {
    if (view.isSelected()) {
      return;
    }
    setPageTurnMode(3);
  }

  private void onFlipNoneClick(View view) {
    if (view.isSelected()) {
      return;
    }
    setPageTurnMode(4);
  }

  private void onBgOneClick(View view) {
    // Same no-op rule for backgrounds: the four views map in order to BG_0 through BG_3.
    if (view.isSelected()) {
      return;
    }
    setPageStyle(PageStyle.BG_0);
  }

  private void onBgTwoClick(View view) {
    if (view.isSelected()) {
      return;
    }
    setPageStyle(PageStyle.BG_1);

  }

  private void onBgThreeClick(View view) {
    if (view.isSelected()) {
      return;
    }
    setPageStyle(PageStyle.BG_2);
  }

  private void onBgFourClick(View view) {
    if (view.isSelected()) {
      return;
    }
    setPageStyle(PageStyle.BG_3);
  }

  // Changing the system brightness needs the WRITE_SETTINGS permission; ask for it when missing.
  private void setAutoBrightness(boolean autoBrightness) {
    // canWrite reports whether this app holds the system-settings write permission.
    if (Settings.System.canWrite(getContext())) {
      // The caller passes the button's current selection, so the new state is its opposite. For
      // example, selected true gives false, which applies the slider value.
      autoBrightness = !autoBrightness;
      if (autoBrightness) {
        // Turning auto on applies the current system brightness to the activity.
        BrightnessUtils.setBrightness(activity, BrightnessUtils.getSystemBrightness(activity));
      } else {
        BrightnessUtils.setBrightness(activity, brightnessSeekBar.getProgress());
      }
      autoBrightnessButton.setSelected(autoBrightness);
      ReaderSettings.getInstance().setBrightnessAuto(autoBrightness);
    } else {
      // Without permission the button is shown off, nothing is saved, and the user is sent to the
      // system write-settings screen for this package.
      autoBrightnessButton.setSelected(false);
      Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
      intent.setData(Uri.parse("package:" + getContext().getPackageName()));
      activity.startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
    }
  }

  /**
   * Selects exactly one of the four views for modes 1 to 4; any other value leaves none selected
   * but is still saved and passed to the hook.
   */
  private void setPageTurnMode(int mode) {
    flipSimulationView.setSelected(mode == 1);
    flipCoverView.setSelected(mode == 2);
    flipScrollView.setSelected(mode == 3);
    flipNoneView.setSelected(mode == 4);
    pageTurnMode = mode;
    ReaderSettings.getInstance().setPageTurnMode(mode);
    onPageTurnModeChanged(mode);
  }

  private void setPageStyle(PageStyle pageStyle) {
    bgOneView.setSelected(pageStyle == PageStyle.BG_0);
    bgTwoView.setSelected(pageStyle == PageStyle.BG_1);
    bgThreeView.setSelected(pageStyle == PageStyle.BG_2);
    bgFourView.setSelected(pageStyle == PageStyle.BG_3);
    ReaderSettings.getInstance().setPageStyle(pageStyle);
    // Recolors the menu at once so it matches the chosen background.
    mSettingView.setBackgroundColor(ContextCompat.getColor(getContext(), pageStyle.getBgColor()));

    // The bus event is posted before the hook runs.
    RxBus.getDefault().post(new RxEvent(7));
    onPageStyleChanged(pageStyle);
  }

  /**
   * Syncs every selection indicator and the menu background from the snapshot fields, without
   * saving anything.
   */
  private void refreshSelection() {
    bgOneView.setSelected(pageStyle == PageStyle.BG_0);
    bgTwoView.setSelected(pageStyle == PageStyle.BG_1);
    bgThreeView.setSelected(pageStyle == PageStyle.BG_2);
    bgFourView.setSelected(pageStyle == PageStyle.BG_3);

    flipSimulationView.setSelected(pageTurnMode == 1);
    flipCoverView.setSelected(pageTurnMode == 2);
    flipScrollView.setSelected(pageTurnMode == 3);
    flipNoneView.setSelected(pageTurnMode == 4);

    // An exact float comparison is used; mode 1 gives 1.0f and mode 2 gives 2.0f, so each selects
    // its view.
    lineSpaceOneView.setSelected(lineSpace == 1.0f);
    lineSpaceTwoView.setSelected(lineSpace == 2.0f);

    int themeStyle = ReaderSettings.getInstance().getTheme();

    PageStyle realPageStyle = pageStyle;
    // Theme style 5 shows the night background.
    if (themeStyle == 5) {
      realPageStyle = PageStyle.NIGHT;
    }


    mSettingView.setBackgroundColor(ContextCompat.getColor(getContext(), realPageStyle
        .getBgColor()));
  }

  private void onFontSizeChanged(int value) {
    // The ruler gives dp. The title is 4 dp larger, and both are converted to pixels: for example
    // 18 gives a body of dpToPx(18) and a title of dpToPx(22).
    final int textSize = ScreenUtils.dpToPx(value);
    final int titleSize = ScreenUtils.dpToPx(value + 4);
    ReaderSettings.getInstance().setTitleTextSize(titleSize);
    ReaderSettings.getInstance().setParagraphTextSize(textSize);
    // The new sizes are saved and also broadcast locally under these action and extra keys, so
    // receivers get them without reading settings.
    Intent intent = new Intent("reader_lib_action_text_size_changed");
    intent.putExtra("key_current_title_size", titleSize);
    intent.putExtra("key_current_para_size", textSize);
    ViewUtils.sendLocalBroadcast(getContext(), intent);
  }

  private void onAutoBrightnessClick(View view) {
    // Passes the button's current state; setAutoBrightness inverts it.
    setAutoBrightness(view.isSelected());
  }

  private void onLineSpaceOneClick(View view) {
    if (view.isSelected()) {
      return;
    }
    // Only two spacing options exist, so selecting one clears the other by hand before saving mode
    // 1.
    lineSpaceTwoView.setSelected(false);
    view.setSelected(true);
    ReaderSettings.getInstance().setLineSpacingMode(1);
  }

  private void onLineSpaceTwoClick(View view) {
    if (view.isSelected()) {
      return;
    }
    // Mirror of the first option, saving mode 2.
    lineSpaceOneView.setSelected(false);
    view.setSelected(true);
    ReaderSettings.getInstance().setLineSpacingMode(2);
  }

  public boolean isAutoBrightnessOn() {
    // Reports off when called before initListeners has found the button.
    if (autoBrightnessButton == null) {
      return false;
    }
    return autoBrightnessButton.isSelected();
  }

  public void setMenuBackground(int color) {
    // Guards calls made before the binding has filled the menu view.
    if (mSettingView == null) {
      return;
    }
    mSettingView.setBackgroundColor(color);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.dialog_read_setting;
  }

  @Override
  protected void initAfterViews() {
    brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      // Brightness is applied and saved only when the drag ends, not on every progress step.
      // Moving the slider also turns auto brightness off, both on the button and in settings.
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (autoBrightnessButton.isSelected()) {
          autoBrightnessButton.setSelected(false);
        }
        BrightnessUtils.setBrightness(activity, progress);
        ReaderSettings.getInstance().setScreenBrightness(progress);
        ReaderSettings.getInstance().setBrightnessAuto(false);
      }
    });

    autoBrightnessButton.setOnClickListener(this::onAutoBrightnessClick);

    fontSizeSeekBar.setOnRangeRulerChangeListener(this::onFontSizeChanged);

    flipSimulationView.setOnClickListener(this::onFlipSimulationClick);
    flipCoverView.setOnClickListener(this::onFlipCoverClick);
    flipScrollView.setOnClickListener(this::onFlipScrollClick);
    flipNoneView.setOnClickListener(this::onFlipNoneClick);

    bgOneView.setOnClickListener(this::onBgOneClick);
    bgTwoView.setOnClickListener(this::onBgTwoClick);
    bgThreeView.setOnClickListener(this::onBgThreeClick);
    bgFourView.setOnClickListener(this::onBgFourClick);

    lineSpaceOneView.setOnClickListener(this::onLineSpaceOneClick);
    lineSpaceTwoView.setOnClickListener(this::onLineSpaceTwoClick);

    // The switch is toggled from inside its own callback and the idea flag is saved.
    ideaSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
      @Override
      public void onStateOff(SwitchButton view) {
        view.toggleSwitch(false);
        ReaderSettings.getInstance().setIdeaVisible(false);
      }

      @Override
      public void onStateOn(SwitchButton view) {
        view.toggleSwitch(true);
        ReaderSettings.getInstance().setIdeaVisible(true);
      }
    });

    // Same pattern for volume-key page turning: save the flag, then toggle the switch.
    volumeSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
      @Override
      public void onStateOff(SwitchButton view) {
        ReaderSettings.getInstance().setVolumeTurnPage(false);
        view.toggleSwitch(false);
      }

      @Override
      public void onStateOn(SwitchButton view) {
        ReaderSettings.getInstance().setVolumeTurnPage(true);
        view.toggleSwitch(true);
      }
    });

    autoReadButton.setOnClickListener(this::onAutoReadClick);
  }

  @Override
  protected void initData() {
    // Throws ClassCastException if the frame provider is not a ReaderSettings.
    ReaderSettings readerSettings = (ReaderSettings) readerConfig.getFrameProvider();
    autoBrightnessOn = readerSettings.isBrightnessAuto();
    brightness = readerSettings.getScreenBrightness();
    // Stored pixel size is converted back to dp, the inverse of onFontSizeChanged, so the ruler
    // works in dp.
    fontSize = ScreenUtils.pxToDp(readerSettings.getParagraphTextSize());
    pageStyle = readerSettings.getPageStyle();
    lineSpace = readerSettings.getLineSpacingMode();
    pageTurnMode = readerSettings.getPageTurnMode();
    volumeSwitchOn = readerSettings.isVolumeTurnPage();
    ideaSwitchOn = readerSettings.isIdeaVisible();
  }

  @Override
  protected void initListeners() {

    LayoutInflater inflater = getLayoutInflater();
    // Inflated with no parent because the pager adapter attaches the pages.
    leftPanelView = inflater.inflate(R.layout.layout_read_setting_left, null);
    rightPanelView = inflater.inflate(R.layout.layout_reader_setting_right, null);

    brightnessSeekBar = leftPanelView.findViewById(R.ViewIds.sb_read_setting_brightness);
    fontSizeSeekBar = leftPanelView.findViewById(R.ViewIds.sb_read_setting_font);
    autoBrightnessButton = leftPanelView.findViewById(R.ViewIds.btn_read_setting_auto_brightness);
    flipSimulationView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_fliptype_simulation);
    flipCoverView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_fliptype_cover);
    flipScrollView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_fliptype_scroll);
    flipNoneView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_fliptype_none);

    bgOneView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_bg1);
    bgTwoView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_bg2);
    bgThreeView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_bg3);
    bgFourView = leftPanelView.findViewById(R.ViewIds.iv_read_setting_bg4);

    lineSpaceOneView = rightPanelView.findViewById(R.ViewIds.iv_read_setting_linespace1);
    lineSpaceTwoView = rightPanelView.findViewById(R.ViewIds.iv_read_setting_linespace2);
    ideaSwitch = rightPanelView.findViewById(R.ViewIds.switch_idea);
    volumeSwitch = rightPanelView.findViewById(R.ViewIds.switch_volume);
    autoReadButton = rightPanelView.findViewById(R.ViewIds.btn_auto_read);

    // Page 0 is the left panel and page 1 the right, matching the two dot indicators.
    pages = new ArrayList<>();
    pages.add(leftPanelView);
    pages.add(rightPanelView);
    ReadAdapter commonPagerAdapter = new ReadAdapter(pages);
    mViewPager.setAdapter(commonPagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Keeps the dots in step with the visible panel.
        mDotOneView.setSelected(i == 0);
        mDotTwoView.setSelected(i == 1);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // The pager starts on page 0, so the first dot is lit.
    mDotOneView.setSelected(true);
    mDotTwoView.setSelected(false);
    brightnessSeekBar.setProgress(brightness);
    fontSizeSeekBar.setProgrees(fontSize);
    autoBrightnessButton.setSelected(autoBrightnessOn);
    ideaSwitch.setOpened(ideaSwitchOn);
    volumeSwitch.setOpened(volumeSwitchOn);

    // Runs last, after every control it touches has been found.
    refreshSelection();
  }

  @Override
  protected void initViews() {

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams params = dialogWindow.getAttributes();
    // Full width, content height and bottom gravity place the menu along the bottom of the screen.
    params.width = ActionBar.LayoutParams.MATCH_PARENT;
    params.height = ActionBar.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(params);
  }
}
