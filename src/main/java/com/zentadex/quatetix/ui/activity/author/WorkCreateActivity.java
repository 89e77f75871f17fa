/*
 * Collects the details of a new work (type, name, optional inviter, channel, class, main
 * character, tags, intro and a zhengwen yes/no) and submits them with WorkModel.createWork.
 * initData creates the model and then requests the zhengwen flag and the type list. The rows open
 * bottom sheets, a WorkClassDialog, or child screens whose replies come back through
 * onActivityResult into fields. Picking a type clears the class fields, since the class dialog is
 * given the type name and the class row refuses to open until a type exists. createWork checks the
 * fields in a fixed order, builds the parameter map, and on success finishes with RESULT_OK.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.adapter.WorkTagAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.dialog.WorkClassDialog;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 创建作品
 */

public class WorkCreateActivity extends BaseActivity {

    public final static int WOKR_CREATE_REQUESTCODE = 1001;
    @BindView(R.ViewIds.et_name)
    EditText mNameEt;
    @BindView(R.ViewIds.et_inviter)
    EditText mInviterEt;
    @BindView(R.ViewIds.tv_book_type)
    TextView mBookTypeTv;
    @BindView(R.ViewIds.tv_channel)
    TextView mChannelTv;
    @BindView(R.ViewIds.tv_fenlei)
    TextView mFenleiTv;
    @BindView(R.ViewIds.rl_fenlei)
    RelativeLayout rlFenlei;
    @BindView(R.ViewIds.ll_tag)
    ActivityLinearLayout mTagLl;
    @BindView(R.ViewIds.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.ViewIds.tv_intro)
    TextView mIntroTv;
    @BindView(R.ViewIds.tv_main_character)
    TextView mMainCharacterTv;
    @BindView(R.ViewIds.rl_zhengwen)
    View mZhengwenView;
    @BindView(R.ViewIds.tv_zw)
    TextView mZhengwenTv;
    private WorkModel mWorkModel;
    private String mSelectedClass;
    /**
     * Tag list from WorkTagsActivity; null until the first reply, and it may hold empty strings,
     * which createWork skips.
     */
    private List<String> mSelectData;
    /**
     * Kept apart from the text view so the intro screen can be reopened with the current text.
     */
    private String mIntro;

    /**
     * Raw type entries holding "id" and "name"; null until the first answer and read only through
     * a sheet position.
     */
    private List<Map<String, String>> mBookTypeList;

    /**
     * Starts empty rather than null, so the type row can test isEmpty before any answer has
     * arrived.
     */
    private List<String> mBookTypeStrList = new ArrayList<>();

    /**
     * Type id sent as book_type, while bookTypeName is what the class dialog receives and what the
     * class row checks.
     */
    private String mBookType;
    /**
     * category, plot and role default to "" rather than null, so the TextUtils checks and the
     * parameter map never see null from them.
     */
    private String category = "";
    private String plot = "";
    private String role = "";
    private String mMainCharacter = "";
    private String bookTypeName;

    /**
     * The last dialog choice keyed by slot (0 category, 1 role, 2 plot), handed back to the dialog
     * under "class" each time it opens.
     */
    private HashMap<Integer, Pair<String, String>> classResult = new HashMap<>();
    /**
     * Sent as "0" or "1"; it stays 0 when the zhengwen row is never shown or never tapped.
     */
    private int mZhengwen = 0;
    /**
     * Created on the first tag reply and refreshed on later ones.
     */
    private WorkTagAdapter mTagsAdapter;

    private void createWork() {

        // The checks run in this order, and only the first failure is shown, so with both type and
        // name empty the user sees the type message.
        if (StringUtils.isEmpty(mBookType)) {
            ToastUtils.show(getString(R.string.toast_select_work_type));
        } else if (StringUtils.isEmpty(mNameEt.getText().toString())) {
            ToastUtils.show(getString(R.string.toast_work_name_cannot_be_empty));
        } else if (TextUtils.isEmpty(category)) {
            ToastUtils.show(getString(R.string.toast_work_class_cannot_be_empty));
        } else if (TextUtils.isEmpty(mMainCharacter)) {
            ToastUtils.show(getString(R.string.toast_work_main_character_cannot_be_empty));
        } else if (mSelectData == null || StringUtils.isEmpty(TextUtils.join("", mSelectData))) {
            ToastUtils.show(getString(R.string.toast_work_tag_cannot_be_empty));
        } else if (StringUtils.isEmpty(mIntroTv.getText().toString())) {
            ToastUtils.show(getString(R.string.toast_work_intro_cannot_be_empty));
        } else {

            // Builds a comma list that skips blanks: ["a", "", "b"] becomes "a,b".
            String tags = null;
            for (String tag : mSelectData) {
                if (StringUtils.isEmpty(tag)) {
                    continue;
                }
                if (tags == null) {
                    tags = tag;
                } else {
                    tags += "," + tag;
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put("book_type", mBookType);
            params.put("v_book", mNameEt.getText().toString());
            // Sends the channel label text exactly as shown, not a position.
            params.put("class_a", mChannelTv.getText().toString());
            params.put("category", category);
            params.put("vip_roles", mMainCharacter);
            params.put("plot", plot);
            params.put("role", role);
            params.put("intro", mIntroTv.getText().toString());
            params.put("tags", tags);
            // The inviter key is included only when something was typed.
            if (!StringUtils.isEmpty(mInviterEt.getText().toString())) {
                params.put("inviter", mInviterEt.getText().toString());
            }
            // Sends "0" or "1".
            params.put("zhengwen", "" + mZhengwen);

            // On success RESULT_OK is set before finishing so the caller sees it; on error only
            // the message is shown, and every field is kept so the user can retry.
            addDisposable(mWorkModel.createWork(params)
                    .subscribe(result -> {
                                ToastUtils.show(getString(R.string.create_success));
                                setResult(RESULT_OK);
                                ActivityNavigator.finishCurrentActivity();
                            },
                            error -> {
                                ToastUtils.show(error.getMessage());
                            }));
        }

    }

    /**
     * 获取作品类型
     */
    private void getBookTypes() {
        // The two lists stay index-aligned, so a sheet position picks both the label and its
        // id/name map. Each answer replaces the names. On error the type sheet stays empty until
        // the type row asks again.
        addDisposable(mWorkModel.getBookTypes()
                .subscribe(maps -> {
                            mBookTypeList = maps;
                            mBookTypeStrList.clear();
                            for (Map<String, String> map : maps) {
                                // Each name is appended in server order, keeping index i of both
                                // lists for the same entry.
                                mBookTypeStrList.add(map.get("name"));
                            }

                        },
                        error -> {
                            ToastUtils.show(error.getMessage());
                        }));
    }


    /**
     * Shows the zhengwen row only when the answer is "1"; any other answer, or an error, leaves
     * its visibility as it is, and errors are dropped silently.
     */
    private void getHaveZhengwen() {
        addDisposable(mWorkModel.getHaveZhengwen()
                .subscribe(aBoolean -> {
                            if ("1".equals(aBoolean)) {
                                mZhengwenView.setVisibility(View.VISIBLE);
                            }
                        },
                        error -> {
                        }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_work_create;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_create);
    }

    @Override
    public void initContentView() {
    }

    @Override
    public void initData() {
        super.initData();

        // The model must exist before either request below, since both requests use it; the two
        // requests run independently of each other.
        mWorkModel = new WorkModel();

        getHaveZhengwen();
        getBookTypes();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.work_create))
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are routed by requestCode only and resultCode is never read, so any reply
        // carrying data is accepted; a back press normally returns null data, which every branch
        // ignores.
        if (requestCode == WorkTagsActivity.WOKR_TAGS) {
            if (data != null) {
                // The extra is cast without a check to the String list that WorkTagsActivity is
                // expected to send.
                List<String> selectData = (List<String>) data.getSerializableExtra("tags");
                this.mSelectData = selectData;
                if (mTagsAdapter == null) {
                    mTagsAdapter = new WorkTagAdapter(this, selectData);
                } else {
                    mTagsAdapter.refreshItems(selectData);
                }
                // Old tag views are removed first so the new adapter's views replace them instead
                // of being appended.
                mTagLl.removeAllViews();
                mTagLl.setAdapter(mTagsAdapter, 0, selectData.size());
            }

        } else if (requestCode == WorkIntroActivity.Companion.getRequestCode()) {
            if (data != null) {
                mIntro = data.getStringExtra("intro");
                mIntroTv.setText(mIntro);
            }
        } else if (requestCode == WorkClassActivity.WOKR_CLASSES) {
            if (data != null) {

                // Only the label changes here; the submitted class comes from category, which the
                // dialog sets.
                mSelectedClass = data.getStringExtra("class");

                mFenleiTv.setText(mSelectedClass);

            }

        } else if (requestCode == MainCharacterActivity.Companion.getRequestCode()) {
            if (data != null) {
                // Overwrites the default "", which is what lets createWork's main-character check
                // pass.
                mMainCharacter = data.getStringExtra("main_character");
                mMainCharacterTv.setText(mMainCharacter);
            }
        }
    }

    @OnClick({R.ViewIds.rl_book_type, R.ViewIds.rl_channel, R.ViewIds.rl_fenlei, R.ViewIds.rl_tag, R.ViewIds.rl_intro,
            R.ViewIds.rl_main_character, R.ViewIds.rl_zhengwen, R.ViewIds.tv_create})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.ViewIds.rl_book_type:
                // If the type list has not arrived, the first tap asks for it again instead of
                // opening an empty sheet; the user taps again once the list has loaded.
                if (mBookTypeStrList.isEmpty()) {
                    getBookTypes();
                    return;
                }
                showBookTypeActionSheet();
                break;
            case R.ViewIds.rl_channel:
                showClassActionSheet();
                break;
            case R.ViewIds.rl_main_character:
                Intent intent4 = new Intent(this, MainCharacterActivity.class);
                if (!StringUtils.isEmpty(mMainCharacter)) {
                    intent4.putExtra("main_character", mMainCharacter);
                }
                ActivityNavigator.startActivityForResult(intent4, MainCharacterActivity.Companion.getRequestCode());
                break;
            case R.ViewIds.rl_fenlei:
                // The dialog needs the type name, so the class row stays closed until a type has
                // been picked.
                if (bookTypeName == null) {
                    ToastUtils.show(getString(R.string.toast_select_work_type));
                    return;
                }

                // 创建弹出对话框
                WorkClassDialog dialog = new WorkClassDialog();
                // 设置参数
                Bundle bundle = new Bundle();
                // The dialog receives the channel label text, the type name and the previous
                // slots.
                bundle.putString("subsite", mChannelTv.getText().toString());
                bundle.putString("bookType", bookTypeName);
                bundle.putSerializable("class", classResult);
                dialog.setArguments(bundle);

                // 设置回调
                dialog.setOnConfirmBtnClickListener(wClass -> {
                    // All three values and classResult are reset before reading the reply, so a
                    // key missing from the dialog's map ends up empty; keys other than the three
                    // cases are ignored.
                    category = "";
                    role = "";
                    plot = "";
                    classResult.clear();
                    Set<Map.Entry<String, String>> entries = wClass.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        switch (entry.getKey()) {
                            case "category":
                                category = entry.getValue();
                                classResult.put(0, new Pair<>("category", category));
                                break;
                            case "plot":
                                plot = entry.getValue();
                                classResult.put(2, new Pair<>("plot", plot));
                                break;
                            case "role":
                                role = entry.getValue();
                                classResult.put(1, new Pair<>("role", role));
                                break;
                        }
                    }
                    // Joins the non-empty parts with " · ": category "A", role "" and plot "C"
                    // give "A · C", while an empty category with role "R" gives " · R".
                    StringBuffer showBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(category)) {
                        showBuffer.append(category);
                    }
                    if (!TextUtils.isEmpty(role)) {
                        showBuffer.append(" · " + role);
                    }
                    if (!TextUtils.isEmpty(plot)) {
                        showBuffer.append(" · " + plot);
                    }
                    mFenleiTv.setText(showBuffer.toString());
                });
                // 显示对话框
                dialog.show(getSupportFragmentManager(), "workClass");
                break;
            case R.ViewIds.rl_tag:
                Intent intent1 = new Intent(this, WorkTagsActivity.class);
                // Passes the current tags so the tag screen can open with them already chosen.
                if (mSelectData != null) {
                    intent1.putExtra("tags", (Serializable) mSelectData);
                }
                ActivityNavigator.startActivityForResult(intent1, WorkTagsActivity.WOKR_TAGS);
                break;
            case R.ViewIds.rl_intro:
                Intent intent = new Intent(this, WorkIntroActivity.class);
                // Passes the previous intro so it can be edited rather than retyped.
                if (mIntro != null) {
                    intent.putExtra("intro", mIntro);
                }
                ActivityNavigator.startActivityForResult(intent, WorkIntroActivity.Companion.getRequestCode());
                break;
            case R.ViewIds.rl_zhengwen:
                showZhengwenActionSheet();
                break;
            case R.ViewIds.tv_create:
                createWork();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a sheet from the names; the chosen position indexes both mBookTypeStrList and
     * mBookTypeList.
     */
    private void showBookTypeActionSheet() {
        int size = mBookTypeStrList.size();
        String[] names = new String[size];
        mBookTypeStrList.toArray(names);
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < size; i++) {
            builder.addItem(names[i]);
        }

        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();

            mBookTypeTv.setText(mBookTypeStrList.get(position));
            Map<String, String> bookType = mBookTypeList.get(position);

            // The id is what gets submitted; the name feeds the class dialog and unlocks the class
            // row.
            mBookType = bookType.get("id");
            bookTypeName = bookType.get("name");

            // A new type clears any class chosen under the previous type, so a stale category
            // cannot be submitted.
            category = "";
            role = "";
            plot = "";
            classResult.clear();
            mFenleiTv.setText("");
        }).build().show();
    }

    /**
     * The channel is kept only as the text in mChannelTv, which createWork sends as class_a;
     * position 0 and 1 map to the two labels.
     */
    private void showClassActionSheet() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.mail))
                .addItem(getString(R.string.femail))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        mChannelTv.setText(getString(R.string.mail));
                    } else if (position == 1) {
                        mChannelTv.setText(getString(R.string.femail));
                    }
                }).build().show();
    }

    /**
     * Position 0 sets mZhengwen to 1 and position 1 sets it to 0, with the label updated to match.
     */
    private void showZhengwenActionSheet() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.yes))
                .addItem(getString(R.string.no))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        mZhengwenTv.setText(getString(R.string.yes));
                        mZhengwen = 1;
                    } else if (position == 1) {
                        mZhengwenTv.setText(getString(R.string.no));
                        mZhengwen = 0;
                    }
                }).build().show();
    }
}
