/*
 * Chat input bar with an emoticon panel. The constructor inflates the layout and binds the edit
 * text, the send and emoticon buttons and a FuncLayout. It then adds the emoticon page view under
 * FUNC_KEY_EMOTICON and registers this class as listener for page changes, toolbar clicks, func
 * changes and the edit text's back key. Soft-keyboard callbacks from AutoHeightLayout keep the
 * panel height and the emoticon icon in step. BACK is handled in two ways: onBackKeyClick arms a
 * one-shot flag that dispatchKeyEvent consumes, and handleKeyEvent serves callers in full-screen
 * mode. registerKeyboardListener must be called separately to tie the bar's visibility to the
 * keyboard.
 */
package com.quatetix.emoticonskeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

public class EmotiocnsKeyBoard extends AutoHeightLayout implements EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {
    /**
     * Key under which initFuncViews adds the emoticon panel. onFuncChange, handleKeyEvent and the
     * keyboard listener compare against it.
     */
    public static final int FUNC_KEY_EMOTICON = 1;

    /**
     * Set by onBackKeyClick() when the edit text reports BACK while the panel is shown; dispatchKeyEvent
     * then swallows exactly one BACK and clears it.
     */
    protected boolean backHandled = false;
    protected LayoutInflater inflater;

    private ImageView btnEmoticon;
    Button btnSend;
    private FuncLayout funcLayout;

    EmoticonsEditText etChat;

    protected EmoticonsToolBarView emoticonsToolBarView;
    private EmoticonsFuncView emoticonsFuncView;
    private EmoticonsIndicatorView emoticonsIndicatorView;

    public EmotiocnsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_keyboard, this);
        // bindViews must run before init, because initFuncViews adds to funcLayout and
        // initEditListeners attaches to etChat.
        bindViews();
        init();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Non-BACK keys pass straight through. For BACK, a pending flag from onBackKeyClick comes
        // first, then an open panel is closed, and only otherwise is the event passed on.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (backHandled) {
            backHandled = false;
            return true;
        }
        if (funcLayout.isShown()) {
            hideFuncLayout();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public ImageView getBtnEmoticon() {
        return btnEmoticon;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public int getCurrentFuncKey() {
        return funcLayout.getCurrentFuncKey();
    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return emoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return emoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return emoticonsToolBarView;
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    @Override
    public void requestChildFocus(final View child, final View focused) {
        // Focus requests from children are dropped in full screen, as reported by
        // EmoticonsKeyboardUtils.isFullScreen. getContext must be an Activity, or the cast throws
        // ClassCastException.
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return;
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    @Override
    public boolean requestFocus(final int direction, final Rect previouslyFocusedRect) {
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            // Returning false tells the caller that focus was not taken.
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        // A null adapter or a null list adds no toolbar items. The adapter, even if null, is still
        // passed to emoticonsFuncView.
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    emoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        emoticonsFuncView.setAdapter(pageSetAdapter);
    }

    protected void setFuncViewHeight(int height) {
        // The cast requires funcLayout's parent to be a LinearLayout. super.onSoftPop bypasses
        // this class's onSoftPop override, so the panel is not forced visible and the icon is not
        // reset.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) funcLayout.getLayoutParams();
        params.height = height;
        funcLayout.setLayoutParams(params);
        super.onSoftPop(height);
    }

    protected void init() {
        initFuncViews();
        initEditListeners();
    }

    public void hideFuncLayout() {
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
        resetEmoticonIcon();
    }

    public void resetEmoticonIcon() {
        btnEmoticon.setImageResource(R.drawable.panel_emotion);
    }

    protected View createFuncView() {
        // Inflated without a parent. initFuncViews adds it to funcLayout before looking up the
        // emoticon views inside it.
        return inflater.inflate(R.layout.view_func_emoticon_userdef, null);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int style) {
        funcLayout.updateHeight(style);
    }

    protected void initFuncViews() {
        View view = createFuncView();
        funcLayout.addFuncView(FUNC_KEY_EMOTICON, view);

        // These lookups find views inside the panel only because the line above added it under
        // funcLayout.
        emoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        emoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        emoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        emoticonsFuncView.setOnIndicatorListener(this);
        emoticonsToolBarView.setOnToolBarItemClickListener(this);
        funcLayout.setOnFuncChangeListener(this);
    }

    protected void initEditListeners() {
        etChat.setOnTouchListener(new ChatTouchListener(this));
        etChat.addTextChangedListener(new ChatTextWatcher(this));
    }

    public void addFuncView(int key, View view) {
        funcLayout.addFuncView(key, view);
    }

    @Override
    public void onSoftClose() {
        super.onSoftClose();
        // Toggles: hide the panel when funcLayout.isOnlyShowSoftKeyboard() is true, otherwise refresh the icon for
        // the current func key.
        if (funcLayout.isOnlyShowSoftKeyboard()) {
            hideFuncLayout();
        } else {
            onFuncChange(funcLayout.getCurrentFuncKey());
        }
    }

    @Override
    public void onSoftPop(int h) {
        super.onSoftPop(h);
        funcLayout.setVisibility(true);
        // Integer.MIN_VALUE matches no func key, so only the emoticon icon is reset
        onFuncChange(Integer.MIN_VALUE);
    }

    protected void showFuncView(int key) {
        // Passes the current soft-keyboard state from isSoftKeyboardPop and the edit text to
        // funcLayout.toggleFuncView.
        funcLayout.toggleFuncView(key, isSoftKeyboardPop(), etChat);
    }

    @Override
    public void onBackKeyClick() {
        // With the panel hidden, nothing is flagged and BACK follows normal dispatch.
        if (funcLayout.isShown()) {
            backHandled = true;
            sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        }
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        emoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onFuncChange(int key) {
        // The icon is reset first, so any key other than FUNC_KEY_EMOTICON leaves the default
        // image.
        resetEmoticonIcon();
        if (key == FUNC_KEY_EMOTICON) {
            btnEmoticon.setImageResource(R.mipmap.panel_emotion_press);
        }
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Keeps the toolbar selection on the page set the pager moved to, matched by UUID.
        emoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        emoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int position, int count, PageSetEntity pageSetEntity) {
        emoticonsIndicatorView.playBy(position, count, pageSetEntity);
    }

    public boolean handleKeyEvent(KeyEvent event) {
        // A null event is ignored and reported as not handled.
        if (event == null) {
            return false;
        } else {
            // In full screen with the panel shown, BACK is always consumed. Only when the emoticon
            // panel is current are the text and hint cleared, the bar hidden and the panel closed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())
                    && funcLayout.isShown()) {
                if (getCurrentFuncKey() == FUNC_KEY_EMOTICON) {
                    getEtChat().setText("");
                    getEtChat().setHint("");
                    setVisibility(View.GONE);
                    hideFuncLayout();
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? etChat.getShowSoftInputOnFocus() : etChat.isFocused())) {
                etChat.onKeyDown(event.getKeyCode(), event);
            }
        }
        return false;
    }

    public void setFuncChangeListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcLayout.addOnKeyBoardListener(listener);
    }

    /**
     * 注册软件盘监听
     */
    public void registerKeyboardListener() {

        // getContext is cast to Activity; the null check only covers a null context.
        final Activity context = (Activity) getContext();
        if (context == null) {
            return;
        }
        QMUIKeyboardHelper.setVisibilityEventListener(context, (boolean isShown, int keyboardHeight) -> {
            // On show, the bar becomes visible and etChat is focused 100 ms later. On hide, the
            // bar is hidden unless the emoticon panel is current, so the panel stays visible when
            // the keyboard closes while emoticons are chosen.
            if (isShown) {
                setVisibility(VISIBLE);
                postDelayed(() -> {
                    if (etChat == null) {
                        return;
                    }
                    etChat.requestFocus();
                }, 100);
            } else {
                if (getCurrentFuncKey() != FUNC_KEY_EMOTICON) {
                    setVisibility(GONE);
                }
            }
            return false;
        });
    }

    protected void bindViews() {
        etChat = (EmoticonsEditText) findViewById(R.id.et_chat);
        btnSend = (Button) findViewById(R.id.btn_send);
        // Send starts disabled, and nothing in this class enables it.
        btnSend.setEnabled(false);
        btnEmoticon = (ImageView) findViewById(R.id.btn_emoticon);
        funcLayout = (FuncLayout) findViewById(R.id.ly_kvml);

        // Both click handlers receive this keyboard so they can call its methods.
        btnSend.setOnClickListener(new SendButtonClickListener(this));
        btnEmoticon.setOnClickListener(new EmoticonButtonClickListener(this));
        // Back-key callbacks from the edit text arrive in onBackKeyClick().
        etChat.setOnBackKeyClickListener(this);
    }

}
