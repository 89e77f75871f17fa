/*
 * Full-screen dialog for extra reading options: page-flip mode, paragraph mode and volume-key page
 * turning. initData copies the stored settings from ReadSettingManager, and initView builds the
 * title bar, selects the tabs that match those values and installs listeners. Tab changes go to
 * the PageController given in the constructor and are dropped when it is null. The checkbox writes
 * straight to the settings and mutes or unmutes system audio.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.ReadSettings.ReadSettingManager;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.utils.AudioUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.widget.readview.page.PageController;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 更多阅读设置
 *
 */
public class ReadMoreSettingDialogFragment extends BaseDialogFragment {


    /**
     * These three fields are filled by ReadMoreSettingDialogFragment_ViewBinding from the layout
     * ids and set back to null on unbind.
     */
    @BindView(R.id.pagemode_layout)
    SegmentTabLayout mPagemodeLayout;
    @BindView(R.id.paragraph_mode_layout)
    SegmentTabLayout mParagraphModeLayout;
    @BindView(R.id.cb_keyturn)
    CheckBox mTurnPageCb;

    /**
     * Null when the no-argument constructor is used; both tab listeners then change only the tab
     * highlight.
     */
    private PageController pageLoader;
    /**
     * Array order is the tab index, and initView maps indices 0 to 3 to SIMULATION, COVER, SCROLL
     * and NONE.
     */
    private String[] pageModeLabels = {"仿真","覆盖","滑动","无"};
    private String[] paragraphModeLabels = {"左", "右", "无"};
    private ReadSettingManager settings;
    private PageMode pageMode;
    private AudioManager audioManager;
    /**
     * Read once in initData and used only to set the checkbox's starting state.
     */
    private boolean volumeFlip;

    public ReadMoreSettingDialogFragment() {

    }

    public ReadMoreSettingDialogFragment(PageController pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // Kept so that the checkbox listener can mute and unmute through AudioUtils.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void configureWindow() {
        // Fills the whole screen with a translucent status bar, and the decor padding is zeroed so
        // the content reaches the edges.
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initData() {
        super.initData();
        // initView switches on pageMode, so these values must be loaded before it runs; a null
        // pageMode in that switch would throw NullPointerException.
        this.settings = ReadSettingManager.getInstance();
        this.pageMode = settings.getPageMode();
        this.volumeFlip = settings.isVolumeFlip();
    }

    @Override
    protected void initView(View view) {
        // The layout root must be a ViewGroup, because the title bar is built into it and status
        // bar padding is added to its first child.
        ViewGroup titleGroup = (ViewGroup) view;
        new TitleBar.TitleBarBuilder(getActivity(), titleGroup).setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view1 -> dismiss()).setTitle("更多设置").build();
        StatusBarUtils.addStatusBarPadding(getActivity(),titleGroup.getChildAt(0));

        mPagemodeLayout.setTabData(pageModeLabels);
        switch (pageMode) {
            case SIMULATION:
                mPagemodeLayout.setCurrentTab(0);
                break;
            case COVER:
                mPagemodeLayout.setCurrentTab(1);
                break;
            case SCROLL:
                mPagemodeLayout.setCurrentTab(2);
                break;
            case NONE:
                mPagemodeLayout.setCurrentTab(3);
                break;
            default:
        }

        mPagemodeLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Starts as SIMULATION, so any position outside 0 to 3 still yields a valid mode.
                PageMode pageMode = PageMode.SIMULATION;
                switch (position) {
                    case 0:
                        pageMode = PageMode.SIMULATION;
                        break;
                    case 1:
                        pageMode = PageMode.COVER;
                        break;
                    case 2:
                        pageMode = PageMode.SCROLL;
                        break;
                    case 3:
                        pageMode = PageMode.NONE;
                        break;
                }
                if (pageLoader != null) {
                    pageLoader.setPageMode(pageMode);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mParagraphModeLayout.setTabData(paragraphModeLabels);
        // tab 0 is mode 1, tab 1 is mode 0, tab 2 is mode 2
        switch (settings.getParagraphMode()){
            case 0:
                mParagraphModeLayout.setCurrentTab(1);
                break;
            case 1:

                mParagraphModeLayout.setCurrentTab(0);break;
            case 2:
                mParagraphModeLayout.setCurrentTab(2);break;
        }
        mParagraphModeLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Starts at 0, so tab 1 yields mode 0 and only tabs 0 and 2 need their own case;
                // this mirrors the mapping used for the starting tab.
                int paragraphMode = 0;
                switch (position){
                    case 0:
                        paragraphMode=1;break;
                    case 2:
                        paragraphMode=2;break;
                }

                if (pageLoader != null) {
                    pageLoader.setParagraphMode(paragraphMode);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTurnPageCb.setChecked(volumeFlip);
        // Saves the choice at once and mutes the audio manager while volume-key flipping is on,
        // unmuting it when turned off; nothing is sent to pageLoader.
        mTurnPageCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settings.setVolumeFlip(isChecked);
            if (isChecked) {
                AudioUtils.mute(audioManager);
            } else {
                AudioUtils.unmute(audioManager);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_more_setting;
    }

}
