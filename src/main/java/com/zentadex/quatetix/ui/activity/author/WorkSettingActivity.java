/*
 * Screen where an author views and edits one work's settings: name, channel, classification, main
 * character, intro, tags, cover, signing and deletion. initData reads the book id and asks the
 * presenter for the work detail, and getWorkDetailSuccess fills the views and the edit fields from
 * it. Sub-screens started for a result, the class dialog and the channel sheet change those
 * fields. The title bar's done action sends them all to updateWorkInfo. Cover upload, cover
 * application, signing and deletion go through the presenter, and the view callbacks at the end
 * update the UI when those calls succeed.
 */
package com.zentadex.quatetix.ui.activity.author;

import app.contract.WorkDetailView;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.WorkPresenter;
import com.zentadex.quatetix.ui.adapter.WorkTagAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.dialog.WorkClassDialog;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import kotlin.Pair;

import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.lzy.imagepicker.ImagePicker;

/**
 * Implements WorkDetailView so the presenter made in createPresenter can report results back to
 * this instance through the success and bind methods below.
 */
public class WorkSettingActivity extends BaseMvpActivity<WorkDetailView, WorkPresenter> implements
        WorkDetailView {

    @BindView(R.id.tv_status)
    TextView mStatusTv;
    @BindView(R.id.tv_intro)
    TextView mIntroTv;
    @BindView(R.id.tv_fenlei)
    TextView mClassTv;
    @BindView(R.id.tv_main_character)
    TextView mMainCharacterTv;
    @BindView(R.id.tv_property)
    TextView mPropertyTv;
    /**
     * Custom layout that gets its tag views from setAdapter with a start index of 0 and a count
     * equal to the tag list size.
     */
    @BindView(R.id.ll_tag)
    ActivityLinearLayout mTagView;
    @BindView(R.id.tv_contract)
    TextView mContractTv;
    @BindView(R.id.tv_channel)
    TextView mChannelTv;
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.iv_bookcover)
    SimpleDraweeView mBookcoverIv;
    @BindView(R.id.tv_apply_prompt)
    TextView mApplyPromptTv;
    @BindView(R.id.tv_apply_cover)
    TextView mApplyCoverTv;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.rl_fenlei)
    RelativeLayout rlFenlei;

    /**
     * Read from the "book" extra; passed to every presenter call and to the property, status and
     * apply-cover screens.
     */
    private String mBookId;
    /**
     * Local path of the picked cover image, set in onActivityResult before decoding and uploading.
     */
    private String mFileUri;
    /**
     * Never reassigned, only cleared and refilled, so it stays the same list object that was
     * handed to WorkTagAdapter when the adapter was created.
     */
    private List<String> mTagsList = new ArrayList<>();
    private String mIntro;
    private String mSelectedClass;
    /**
     * Public works get a locked name field, and only they may upload or apply for a cover.
     */
    private boolean mIsPublic;
    /**
     * Assigned only in the branch where the detail reports approval in progress; forwarded to the
     * property screen.
     */
    private boolean mIsPublicApproving;
    private WorkTagAdapter mTagsAdapter;
    private boolean mIsFinish = false;
    private boolean mIsSign = false;
    /**
     * Null until the first detail load arrives, so the apply-cover click does nothing before then.
     */
    private WorkDetailBean mWorkDetailBean;
    /**
     * category, plot and role are the three classification parts sent on save; they start empty
     * and are replaced by the detail load or by the class dialog.
     */
    private String category = "";
    private String plot = "";
    private String role = "";
    private String mMainCharacter = "";
    /**
     * Slot 0 holds category, 1 role and 2 plot, each as a (field name, value) pair; passed to
     * WorkClassDialog as its "class" argument. For example, category A with plot B and no role
     * gives {0:(category,A), 2:(plot,B)}.
     */
    private HashMap<Integer, Pair<String, String>> classResult = new HashMap<>();
    /**
     * Starts empty, so until the detail loads the class dialog is told the long-form book type.
     */
    private String mTypeTag = "";

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();

        mBookId = intent.getStringExtra("book");

        // The result comes back through getWorkDetailSuccess.
        getPresenter().loadWorkDetail(mBookId);
    }


    /**
     * 选择图片
     */
    private void selectImage() {
        // Configures the picker instance for one image with no crop and no camera tile before
        // opening the grid; request code 1001 is the one onActivityResult checks.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(1);
        imagePicker.setCrop(false);//图片裁剪
        imagePicker.setShowCamera(false);//选择图片的时候显示拍照
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * 申请签约弹窗
     */
    private void showApplySignDialog() {
        // One listener serves both buttons; only the positive button calls checkWorkInfo, and
        // cancel just lets the dialog close.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getPresenter().checkWorkInfo(mBookId);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                default:
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认申请签约？");
        builder.setPositiveButton(getString(R.string.confirm), listener);
        builder.setNegativeButton(getString(R.string.cancel), listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 管道选择
     */
    private void showClassActionSheet() {
        // Position 0 and 1 only change the channel text; the value saved later is read back from
        // mChannelTv, so this text is the stored channel.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.mail))
                .addItem(getString(R.string.femail))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            //男频
                            mChannelTv.setText(getString(R.string.mail));
                            break;
                        case 1:
                            //女频
                            mChannelTv.setText(getString(R.string.femail));
                            break;
                        default:
                            break;
                    }
                }).build().show();
    }

    /**
     * 删除作品提示
     */
    private void showDeleteDialog() {
        // Deletion runs only on the positive button; cancel leaves the work untouched.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getPresenter().deleteWork(mBookId);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                default:
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("删除作品无法恢复，确定删除吗？");
        builder.setPositiveButton(getString(R.string.confirm), listener);
        builder.setNegativeButton(getString(R.string.cancel), listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void getWorkDetailSuccess(WorkDetailBean workDetailBean) {

        mWorkDetailBean = workDetailBean;

        // Cover and name come straight from the bean; other parts of the bean also go into fields
        // so later edits and the save use them.
        mBookcoverIv.setImageURI(workDetailBean.getCover_url());

        mNameEt.setText(workDetailBean.getV_book());

        mTypeTag = workDetailBean.getTypeTag();

        // Apply-cover status 2 shows the cancel label with a waiting prompt, and status 3 shows
        // the cancel label disabled and greyed with a making prompt. Other statuses keep the
        // layout's default label, and the click handler uses the same codes.
        if (workDetailBean.getApply_cover_status() == 2) {
            mApplyCoverTv.setText(R.string.cancel_application);
            mApplyPromptTv.setText(R.string.cover_status_waiting);
        } else if (workDetailBean.getApply_cover_status() == 3) {
            mApplyCoverTv.setText(R.string.cancel_application);
            mApplyCoverTv.setEnabled(false);
            mApplyCoverTv.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_gray_text, null));
            mApplyPromptTv.setText(R.string.cover_status_making);
        }

        mIntro = workDetailBean.getIntro();
        mSelectedClass = workDetailBean.getCategory();
        mIntroTv.setText(workDetailBean.getIntro());
        mChannelTv.setText(workDetailBean.getClass_a());

        mMainCharacter = workDetailBean.getMainCharacter();
        mMainCharacterTv.setText(mMainCharacter);


        category = workDetailBean.getCategory();
        plot = workDetailBean.getPlot();
        role = workDetailBean.getRole();

        // StringBuffer(String) throws on null, so category must be non-null here. Role and plot
        // are added with a " · " separator only when non-empty, e.g. category A, role empty, plot
        // B gives "A · B".
        StringBuffer stringBuffer = new StringBuffer(category);

        classResult.put(0, new Pair<>("category", category));

        if (!TextUtils.isEmpty(role)) {
            stringBuffer.append(" · " + role);
            classResult.put(1, new Pair<>("role", role));
        }
        if (!TextUtils.isEmpty(plot)) {
            stringBuffer.append(" · " + plot);
            classResult.put(2, new Pair<>("plot", plot));
        }

        mClassTv.setText(stringBuffer);

        // Once public, the name field no longer takes focus or clicks, so the saved name is the
        // loaded one.
        mIsPublic = workDetailBean.isIs_public();
        if (mIsPublic) {
            mPropertyTv.setText(getString(R.string.work_status_publiced));
            mNameEt.setEnabled(false);
            mNameEt.setFocusable(false);
            mNameEt.setClickable(false);
        } else if (workDetailBean.isIs_public_approving()) {
            mIsPublicApproving = workDetailBean.isIs_public_approving();
            mPropertyTv.setText(R.string.work_status_public_approving);
        } else {
            mPropertyTv.setText(R.string.work_status_not_publiced);
        }

        mIsSign = workDetailBean.isIs_sign();

        mIsFinish = workDetailBean.isIs_finish();

        // mIsFinish is also what the status screen receives.
        if (workDetailBean.isIs_finish()) {
            mStatusTv.setText(R.string.book_status_full);
        } else {
            mStatusTv.setText(R.string.book_status_updating);
        }

        // The trimmed tag string is split on commas, e.g. "a,b" gives [a, b], and an empty string
        // gives one empty entry, which the save loop skips.
        List<String> tags = Arrays.asList(workDetailBean.getTags().trim().split(","));
        mTagsList.clear();
        mTagsList.addAll(tags);

        // The first load creates the adapter; later loads refresh it. The layout's views are
        // removed before setAdapter so it shows only the current tags.
        if (mTagsAdapter == null) {
            mTagsAdapter = new WorkTagAdapter(WorkSettingActivity.this, mTagsList);
        } else {
            mTagsAdapter.refreshItems(mTagsList);
        }
        mTagView.removeAllViews();
        mTagView.setAdapter(mTagsAdapter, 0, mTagsList.size());
    }

    @Override
    public void initNavigation() {
        // Left icon closes the screen without saving; the right "done" text validates and saves.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.done))
                .setRightClickListener(v -> {
                    // An empty name stops the save with a toast before anything is sent.
                    if (StringUtils.isEmpty(mNameEt.getText().toString())) {
                        ToastUtils.show(getString(R.string.toast_work_name_cannot_be_empty));
                        return;
                    }
                    // Joins the non-empty tags with commas, e.g. [a, "", b] gives "a,b"; if every
                    // tag is empty, tag stays null and null is sent.
                    String tag = null;
                    for (String s : mTagsList) {
                        if (!StringUtils.isEmpty(s)) {
                            if (tag == null) {
                                tag = s;
                            } else {
                                tag = tag + "," + s;
                            }
                        }
                    }
                    // Channel is taken from the displayed text; the other values come from the
                    // fields kept current by the detail load, the dialog and the sub-screens. On
                    // success updateWorkInfoSuccess closes the screen.
                    getPresenter().updateWorkInfo(
                            mBookId,
                            mNameEt.getText().toString(),
                            mChannelTv.getText().toString(),
                            category,
                            mMainCharacter,
                            plot,
                            role,
                            mIntro,
                            tag,
                            mTypeTag);

                })
                .setTitle(getString(R.string.work_manage))
                .create();
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_manage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_setting;
    }

    @Override
    public void initContentView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cover picks come back with the picker's result code and request code 1001; any other
        // request code with that result code only shows a no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1001) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    return;
                }
                if (images != null && images.size() == 0) {
                    return;
                }
                // Only the first picked image is used.
                mFileUri = images.get(0).path;

                Bitmap bm = BitmapFactory.decodeFile(mFileUri);
                if (bm == null) {
                    return;
                } else {
                    // Only a 600 by 800 image is accepted, e.g. 600x800 passes while 800x600 or
                    // 1200x1600 shows a toast and nothing is uploaded.
                    if (bm.getWidth() != 600 || bm.getHeight() != 800) {
                        ToastUtils.show(getString(R.string.toast_select_image));
                        return;
                    }
                }
                mBookcoverIv.setImageBitmap(bm);

                File cover = new File(mFileUri);

                // The upload button stays unclickable while the upload runs;
                // uploadBookCoverSuccess makes it clickable again.
                findViewById(R.id.tv_upload_cover).setClickable(false);
                if (cover.length() > 0) {
                    getPresenter().uploadBookCover(mBookId, cover);
                }
            } else {
                ToastUtils.show(getString(R.string.toast_no_data));
            }
        }

        // This chain is checked by request code alone, separately from the picker branch above, so
        // the only guard on the returned data is the null check.
        if (requestCode == WorkTagsActivity.WOKR_TAGS) {
            if (data != null) {
                List<String> tags = (List<String>) data.getSerializableExtra("tags");
                mTagsList.clear();
                mTagsList.addAll(tags);

                if (mTagsAdapter == null) {
                    mTagsAdapter = new WorkTagAdapter(WorkSettingActivity.this, mTagsList);
                } else {
                    // Refreshes with the returned list, whose contents were just copied into
                    // mTagsList.
                    mTagsAdapter.refreshItems(tags);
                }
                mTagView.removeAllViews();
                mTagView.setAdapter(mTagsAdapter, 0, mTagsList.size());
            }
        } else if (requestCode == WorkIntroActivity.Companion.getRequestCode()) {
            if (data != null) {
                mIntro = data.getStringExtra("intro");
                mIntroTv.setText(mIntro);
            }
        } else if (requestCode == ApplyCoverActivity.APPLY_COVER) {
            // Returning from the apply-cover screen reloads the whole detail, so the apply button
            // and prompt reflect the new status.
            getPresenter().loadWorkDetail(mBookId);
        } else if (requestCode == WorkClassActivity.WOKR_CLASSES) {
            if (data != null) {
                // The class screen returns only the category; role, plot and classResult keep
                // their current values.
                category = data.getStringExtra("class");
                mClassTv.setText(category);
            }
        } else if (requestCode == MainCharacterActivity.Companion.getRequestCode()) {
            if (data != null) {
                mMainCharacter = data.getStringExtra("main_character");
                mMainCharacterTv.setText(mMainCharacter);
            }
        }
    }


    @OnClick({R.id.rl_intro, R.id.tv_delete, R.id.rl_status, R.id.rl_property,
            R.id.ll_tag, R.id.rl_channel, R.id.iv_tips,
            R.id.tv_contract, R.id.tv_upload_cover, R.id.tv_apply_cover,
            R.id.rl_fenlei, R.id.rl_main_character})
    public void onViewClicked(View view) {
        // Every id listed in the OnClick annotation is routed through this switch.
        switch (view.getId()) {
            case R.id.iv_tips:
                ActivityNavigator.startActivityByClass(CoverTipsActivity.class);
                break;
            case R.id.tv_apply_cover:

                if (mWorkDetailBean == null) {
                    return;
                }

                // 判断作品状态
                if (!mIsPublic) {
                    ToastUtils.show(getString(R.string.toast_work_not_public_cannot_upload_cover));
                    return;
                }


                // 撤销申请
                if (mWorkDetailBean.getApply_cover_status() == 2) {
                    getPresenter().cancelApply(mWorkDetailBean.getApply_order_id());
                } else {
                    if (mWorkDetailBean.getApply_cover_status() == 4) {
                        ToastUtils.show(getString(R.string.toast_work_Inadequate_public_words));
                        return;
                    } else if (mWorkDetailBean.getApply_cover_status() == 5) {
                        ToastUtils.show(getString(R.string.toast_work_has_applied_for_in_three_month));
                        return;
                    }
                    Intent intent = new Intent(WorkSettingActivity.this, ApplyCoverActivity.class);
                    intent.putExtra("book", mBookId);
                    ActivityNavigator.startActivityForResult(intent, ApplyCoverActivity.APPLY_COVER);
                }

                break;
            case R.id.rl_channel:
                showClassActionSheet();
                break;
            case R.id.tv_upload_cover:
                //上传新的封面
                if (mIsPublic) {
                    Disposable disposable = new RxPermissions(this)
                            .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    selectImage();
                                }
                            });

                    addDisposable(disposable);
                } else {
                    ToastUtils.show(getString(R.string.toast_work_not_public_cannot_upload_cover));
                }
                break;
            case R.id.rl_intro:
                // 作品简介
                Intent i = new Intent(WorkSettingActivity.this, WorkIntroActivity.class);
                // The intro extra is added only when an intro is known; the screen's result comes
                // back in onActivityResult.
                if (mIntro != null) {
                    i.putExtra("intro", mIntro);
                }
                ActivityNavigator.startActivityForResult(i, WorkIntroActivity.Companion.getRequestCode());
                break;
            case R.id.rl_main_character:
                // 主角
                Intent k = new Intent(WorkSettingActivity.this, MainCharacterActivity.class);
                // The current main character is sent only when non-empty.
                if (!StringUtils.isEmpty(mMainCharacter)) {
                    k.putExtra("main_character", mMainCharacter);
                }
                ActivityNavigator.startActivityForResult(k, MainCharacterActivity.Companion.getRequestCode());
                break;
            case R.id.tv_contract:
                showApplySignDialog();
                break;
            case R.id.rl_property:
                // 作品属性
                Intent p = new Intent(WorkSettingActivity.this, WorkPropertyActivity.class);
                p.putExtra("book", mBookId);
                p.putExtra("is_sign", mIsSign);
                p.putExtra("is_public", mIsPublic);
                p.putExtra("is_public_approving", mIsPublicApproving);
                ActivityNavigator.startActivityForResult(p, WorkPropertyActivity.WOKR_PROPERTY);
                break;
            case R.id.rl_status:
                // The status screen gets the finish flag; its request code has no branch in
                // onActivityResult here.
                Intent s = new Intent(WorkSettingActivity.this, WorkStatusActivity.class);
                s.putExtra("book", mBookId);
                s.putExtra("is_finish", mIsFinish);
                ActivityNavigator.startActivityForResult(s, WorkStatusActivity.WOKR_STATUS);
                break;
            case R.id.ll_tag:
                // 标签
                Intent tag = new Intent(WorkSettingActivity.this, WorkTagsActivity.class);
                // mTagsList is an ArrayList, so it can go into the intent as Serializable; the
                // edited list returns under the "tags" extra.
                if (mTagsList != null) {
                    tag.putExtra("tags", (Serializable) mTagsList);
                }
                ActivityNavigator.startActivityForResult(tag, WorkTagsActivity.WOKR_TAGS);
                break;
            case R.id.rl_fenlei:
                // 选择分类
                WorkClassDialog workClassDialog = new WorkClassDialog();
                Bundle bundle = new Bundle();
                bundle.putString("subsite", mChannelTv.getText().toString());
                bundle.putSerializable("class", classResult);

                if (mTypeTag.startsWith("短篇")) {
                    bundle.putString("bookType", "短篇小说");
                } else {
                    bundle.putString("bookType", "长篇小说");
                }

                workClassDialog.setArguments(bundle);
                workClassDialog.setOnConfirmBtnClickListener(map -> {

                    // Confirming resets all three parts and the slot map, then refills them from
                    // the returned map. Keys other than category, role and plot are ignored, and a
                    // part missing from the map stays empty.
                    category = "";
                    role = "";
                    plot = "";

                    classResult.clear();

                    // 遍历map
                    for (Map.Entry<String, String> entry : map.entrySet()) {

                        String key = entry.getKey();

                        switch (key) {
                            case "category":
                                category = entry.getValue();
                                classResult.put(0, new Pair<>("category", category));
                                break;
                            case "role":
                                role = entry.getValue();
                                classResult.put(1, new Pair<>("role", role));
                                break;
                            case "plot":
                                plot = entry.getValue();
                                classResult.put(2, new Pair<>("plot", plot));
                                break;
                            default:
                                break;
                        }
                    }

                    // Builds the label the same way as the detail load, skipping empty parts, e.g.
                    // {category: X, plot: Y} gives "X · Y".
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(category)) {
                        stringBuffer.append(category);
                    }
                    if (!TextUtils.isEmpty(role)) {
                        stringBuffer.append(" · " + role);
                    }
                    if (!TextUtils.isEmpty(plot)) {
                        stringBuffer.append(" · " + plot);
                    }
                    mClassTv.setText(stringBuffer.toString());
                });
                workClassDialog.show(getSupportFragmentManager(), "workClass");
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadBookCoverSuccess() {
        // Makes the upload button clickable again; onActivityResult turned it off.
        findViewById(R.id.tv_upload_cover).setClickable(true);
    }

    @Override
    public void updateWorkInfoSuccess() {
        ToastUtils.show(getString(R.string.toast_modify_success));
        // The screen closes only after the save succeeds; a failed save keeps the edits on screen.
        ActivityNavigator.finishCurrentActivity();
    }

    @Override
    public void cancelApplyCoverSuccess() {
        // Setting status 1 locally makes the next apply click take the apply path instead of
        // cancelling again.
        mWorkDetailBean.setApply_cover_status(1);
        ToastUtils.show(getString(R.string.toast_revocation_success));
        mApplyCoverTv.setEnabled(true);
        mApplyCoverTv.setText(R.string.apply_for_cover_label);
        mApplyPromptTv.setText(R.string.apply_for_cover_free);
    }

    @Override
    public void bindBookSignStatus(Integer bookSign) {
        // Code 1 makes the contract button usable. Codes 2 to 5 grey the text and show a fixed
        // state label, and any other code leaves it unchanged. bookSign is unboxed for each
        // comparison, so it must be non-null.
        if (bookSign == 1) {
            mContractTv.setClickable(true);
            mContractTv.setEnabled(true);
        } else if (bookSign == 2) {
            mContractTv.setTextColor(ContextCompat.getColor(this, R.color.gray_normal));
            mContractTv.setText("审核中");
        } else if (bookSign == 3) {
            mContractTv.setTextColor(ContextCompat.getColor(this, R.color.gray_normal));
            mContractTv.setText("签约商谈中");
        } else if (bookSign == 4) {
            mContractTv.setTextColor(ContextCompat.getColor(this, R.color.gray_normal));
            mContractTv.setText("已签约");
        } else if (bookSign == 5) {
            mContractTv.setTextColor(ContextCompat.getColor(this, R.color.gray_normal));
            mContractTv.setText("申请失败");
        }
    }

    @Override
    public WorkPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results arrive at the callbacks
        // above.
        return new WorkPresenter(this);
    }
}
