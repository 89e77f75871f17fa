/*
 * Edits one chapter of a book, either a new one or an existing draft whose text is fetched from
 * the server when an id is passed and no restored copy exists. Buttons and the back key both route
 * into the same decision. They compare the editor, the title and the intro against the loaded
 * chapterContent and the title extra, then save, ask, or simply close. Intro, link and
 * timed-publish settings come back from child screens through onActivityResult. save() sends them
 * all with the indented body in one request, guarded by the saving flag. Editing state survives
 * recreation through onSaveInstanceState and the restore block in onCreate.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zentadex.quatetix.entity.ChapterContent;
import com.zentadex.quatetix.entity.ChapterContentInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.StatusBarUtil;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class CreateChapterActivity extends BaseActivity {

	/**
	 * Request codes that let onActivityResult tell the intro/link reply from the timer reply.
	 */
	private static final int REQUEST_INTRO = 101;
	private static final int REQUEST_TIMER = 102;

	/**
	 * Page name reported to analytics in onResume and onPause.
	 */
	private String pageName = "关于页面";

	/**
	 * volumeChapter holds the original title; the back handlers compare the title field against
	 * this raw string to detect edits.
	 */
	private String bookId, volumeChapter = "";
	String chapterId;
	private EditText nameEdit;
	private Dialog dialog;
	EditText contentEdit;
	LinearLayout warnLayout;

	String intro = "";
	String status = "";
	String link;

	/**
	 * Timed-publish settings; save() joins dateStr and hourStr into the draft time only while
	 * timerEnabled is true.
	 */
	boolean timerEnabled = false;
	String dateStr = "";
	String hourStr = "";

	/**
	 * Baseline for change detection, filled from a load or from saved state; a null chapter
	 * content inside it is how onCreate tells that nothing was loaded or restored.
	 */
	ChapterContent chapterContent = new ChapterContent();
	/**
	 * Sticky: once a back press finds a change it stays true for the life of the activity, even if
	 * the edit is later undone.
	 */
	private boolean modified = false;
	/**
	 * Sent with every save request; nothing in this class changes it.
	 */
	private String publishState = "0";
	/**
	 * saveOption is sent with each save: tv_option sets MODE_OPTION, while tv_save and
	 * back-triggered saves reset it to MODE_DEFAULT.
	 */
	private static final String MODE_DEFAULT = "0";
	private static final String MODE_OPTION = "1";
	String saveOption = MODE_DEFAULT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_chapter_activity);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtil.setTranslucentStatus(this);
		}

		chapterId = getIntent().getStringExtra("chapter");
		volumeChapter = getIntent().getStringExtra("vchapter");
		bookId = getIntent().getStringExtra("book");
		// status is later compared with equals(), so the caller must pass it; an empty string
		// marks a new chapter.
		status = getIntent().getStringExtra("status");

		// A single dialog is reused for the first-chapter warning; showWarn puts warnLayout into
		// it.
		dialog = new AlertDialog.Builder(this).create();

		initViews();

		// This must run after initViews(), because contentEdit is only assigned there.
		if (savedInstanceState != null) {
			link = savedInstanceState.getString("link");
			timerEnabled = savedInstanceState.getBoolean("isTimer");
			dateStr = savedInstanceState.getString("dateStr");
			hourStr = savedInstanceState.getString("hourStr");
			intro = savedInstanceState.getString("ps");
			contentEdit.setText(savedInstanceState.getString("content"));
			chapterContent = (ChapterContent) savedInstanceState
					.getSerializable("chaptercontent");
		}

		// Fetch from the server only when an id was passed and nothing was restored. With nothing
		// restored and no id, the id becomes "0", the value checked just below to decide on the
		// warning.
		if (StringUtils.isEmpty(chapterId) || chapterContent.getChapter_content() != null) {
			if (chapterContent.getChapter_content() == null) {
				chapterId = "0";
			}
		} else {
			loadChapter();
		}

		// The warning keeps appearing for new chapters until the user turns it off through
		// tv_cancel.
		if (chapterId.equals("0") && UserPrefs.isChapterWarnEnabled(this)) {
			showWarn();
		}

	}

	private void loadChapter() {
		// Asynchronous: the reply is parsed as ChapterContentInfo and handled later by
		// ChapterLoadListener.
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getChapterContentUrl(this, bookId, chapterId),
				new ChapterLoadListener(this, ChapterContentInfo.class), false,
				true);
	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		// Every button here shares this activity's onClick, which dispatches on the view id.
		findViewById(R.id.iv_back).setOnClickListener(this);

		findViewById(R.id.tv_save).setOnClickListener(this);
		findViewById(R.id.iv_warn).setOnClickListener(this);
		findViewById(R.id.iv_ps).setOnClickListener(this);
		findViewById(R.id.iv_timer).setOnClickListener(this);
		findViewById(R.id.iv_analysis).setOnClickListener(this);
		findViewById(R.id.tv_option).setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.et_content);
		nameEdit = (EditText) findViewById(R.id.et_name);
		// The title extra is decoded from HTML before it is shown.
		nameEdit.setText(Html.fromHtml(volumeChapter));

		// Inflated without a parent because showWarn sets it as the dialog's content; its two
		// buttons also go through onClick.
		warnLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.create_chapter_warn, null);
		warnLayout.findViewById(R.id.tv_cancel).setOnClickListener(this);
		warnLayout.findViewById(R.id.tv_done).setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.iv_back:
			// Unpublished or rejected drafts: ask before leaving if the body, title or intro
			// differs from what was loaded.
			if (status.equals("未发布") || status.equals("未通过")) {
				// 编辑状态，增加保存提示
				if (chapterContent.getChapter_content() != null
						&& !StringUtils.isEmpty(chapterContent.getChapter_content()
								.getContent())) {
					// The body counts only when a non-empty body was loaded, so a draft loaded
					// with an empty body is never flagged by its body.
					if (!chapterContent.getChapter_content().getContent()
							.equals(contentEdit.getText().toString())) {
						modified = true;
					}
				}

				if (!volumeChapter.equals(nameEdit.getText().toString())) {
					modified = true;
				}

				if (chapterContent.getChapter_content() != null
						&& !StringUtils.isEmpty(chapterContent.getChapter_content()
								.getPs())) {
					// Same rule for the intro: checked only when the loaded ps is non-empty; for
					// example a loaded ps "a" against intro "b" sets modified.
					if (!intro.equals(chapterContent.getChapter_content()
							.getPs())) {
						modified = true;
					}
				}

				if (modified) {
					saveOption = MODE_DEFAULT;
					showSaveConfirm();
				} else {
					finish();
				}
			}

			else if (status.equals("")) {
				// New chapter: close if both fields are empty, show a message if only one is,
				// otherwise save with the default option.
				if (StringUtils.isEmpty(nameEdit.getText().toString())
						&& StringUtils.isEmpty(contentEdit.getText().toString())) {
					finish();
				} else {
					if (StringUtils.isEmpty(nameEdit.getText().toString())) {
						showMessage("标题为空，不保存退出");
					} else {
						if (StringUtils.isEmpty(contentEdit.getText().toString())) {
							showMessage("内容为空，不保存退出");
						} else {
							saveOption = MODE_DEFAULT;
							if (!saving) {
								save();
							}
						}
					}
				}
			} else {
				// Any other status, such as approved, closes without saving.
				finish();
			}
			break;
		case R.id.tv_done:
			// Closes the warning but keeps it on; tv_cancel below also turns it off for later
			// visits.
			dialog.dismiss();
			break;
		case R.id.tv_cancel:
			UserPrefs.setChapterWarnEnabled(this, false);
			dialog.dismiss();
			break;
		case R.id.iv_warn:
			showWarn();
			break;
		case R.id.tv_save:
			// Approved chapters cannot be saved as drafts.
			if (status.equals("已通过")) {
				showToast("已通过章节不可以保存草稿", this);
			} else {
				if (StringUtils.isEmpty(nameEdit.getText().toString())
						|| StringUtils.isEmpty(contentEdit.getText().toString())) {
					showToast("内容或标题不能为空", this);
				} else {
					saveOption = MODE_DEFAULT;
					// The saving check stops a second tap from sending a duplicate request.
					if (!saving) {
						save();
					}
				}
			}
			break;
		case R.id.iv_ps:
			intent.setClass(this, WorkIntroActivity.class);
			intent.putExtra("type", 1);
			// The current intro and link are sent so the screen starts from them; its reply is
			// read in onActivityResult under REQUEST_INTRO.
			intent.putExtra("intro", intro);
			intent.putExtra("link", link);
			startActivityForResult(intent, REQUEST_INTRO);
			break;
		case R.id.iv_timer:
			// Timed publishing is offered only for chapters that are not yet approved.
			if (!status.equals("已通过")) {
				intent.setClass(this, WorkTimerActivity.class);
				intent.putExtra("isTimer", timerEnabled);
				intent.putExtra("date", dateStr);
				intent.putExtra("hour", hourStr);
				startActivityForResult(intent, REQUEST_TIMER);
			} else {
				showToast("已通过章节不能再定时发布", this);
			}
			break;
		case R.id.iv_analysis:
			analyze();
			break;
		case R.id.tv_option:
			// Same save path as tv_save, but with MODE_OPTION and without the empty-field checks.
			saveOption = MODE_OPTION;
			if (!saving) {
				save();
			}
			break;
		}
	}

	/**
	 * Sends the indented body, the same text save() uploads, to the analysis endpoint.
	 */
	private void analyze() {
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getAnalysisUrl(this, getIndentedContent()),
				new AnalysisCallback(this), false, true);
	}

	/**
	 * Set by save(); while true, the buttons skip further saves and the back key is refused.
	 * Nothing in this class sets it back to false.
	 */
	boolean saving = false;

	/**
	 * Collects title, indented body, intro, link, timer and options into one request. With the
	 * timer on, dateStr "D" and hourStr "H" give the draft time "D H"; with it off the draft time
	 * is empty.
	 */
	final void save() {
		saving = true;
		String content = getIndentedContent();
		String title = nameEdit.getText().toString();
		String draftTime = "";
		if (timerEnabled) {
			draftTime = dateStr + " " + hourStr;
		}
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getSaveChapterUrl(this, bookId, chapterId, title, content, intro, link,
						draftTime, saveOption, publishState),
				new SaveCallback(this, title), false, true);
	}

	/**
	 * Normalises paragraph indentation: leading ASCII spaces on each line and every pair of U+3000
	 * ideographic spaces, wherever it sits, are dropped. Then each line gets exactly one pair back
	 * and a trailing newline, so indenting twice does not double it. Because split drops trailing
	 * empty pieces, trailing blank lines are lost, while an empty body still yields one indented
	 * empty line.
	 */
	private String getIndentedContent() {
		String str = "";
		String content = contentEdit.getText().toString();
		content = content.replaceAll("(?m)^ +", "");
		content = content.replace("\u3000\u3000", "");
		String[] contents = content.split("\n");
		for (int i = 0; i < contents.length; i++) {
			str += ("\u3000\u3000" + contents[i] + "\n");
		}

		return str;
	}

	private void showWarn() {
		// show() must come first: an AlertDialog builds its own content when first shown, which
		// would replace warnLayout if it were set earlier.
		dialog.show();
		dialog.setContentView(warnLayout);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		// resultCode is not checked; any returned intent replaces the stored values.
		if (requestCode == REQUEST_INTRO) {
			if (i != null) {
				intro = i.getStringExtra("intro");
				link = i.getStringExtra("link");
			}
		} else if (requestCode == REQUEST_TIMER) {
			if (i != null) {
				timerEnabled = i.getBooleanExtra("isTimer", false);
				// Trimmed because save() joins date and hour with a single space.
				dateStr = i.getStringExtra("date").trim();
				hourStr = i.getStringExtra("hour").trim();
			}
		}

	}

	private void showSaveConfirm() {
		// One listener handles both the confirm and the cancel button.
		SaveConfirmListener dialogListener = new SaveConfirmListener(this);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("是否保存修改");
		alert.setPositiveButton("确认", dialogListener);
		alert.setNegativeButton("取消", dialogListener);
		alert.create().show();
	}

	private void showMessage(String content) {
		MessageDialogListener dialogListener = new MessageDialogListener(this);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(content);
		alert.setPositiveButton("确认", dialogListener);
		alert.setNegativeButton("取消", dialogListener);
		alert.create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key runs the same decision as the iv_back branch of onClick, but is refused
			// while a save is running.
			if (saving) {
				showToast("保存中请稍后", this);
				return false;
			}
			if (status.equals("未发布") || status.equals("未通过")) {
				// 编辑状态，增加保存提示
				if (chapterContent.getChapter_content() != null
						&& !StringUtils.isEmpty(chapterContent.getChapter_content()
								.getContent())) {
					if (!chapterContent.getChapter_content().getContent()
							.equals(contentEdit.getText().toString())) {
						modified = true;
					}
				}

				if (!volumeChapter.equals(nameEdit.getText().toString())) {
					modified = true;
				}

				if (chapterContent.getChapter_content() != null
						&& !StringUtils.isEmpty(chapterContent.getChapter_content()
								.getPs())) {
					if (!intro.equals(chapterContent.getChapter_content()
							.getPs())) {
						modified = true;
					}
				}

				if (modified) {
					saveOption = MODE_DEFAULT;
					showSaveConfirm();
				} else {
					finish();
				}
			}

			else if (status.equals("")) {
				if (StringUtils.isEmpty(nameEdit.getText().toString())
						&& StringUtils.isEmpty(contentEdit.getText().toString())) {
					finish();
				} else {
					if (StringUtils.isEmpty(nameEdit.getText().toString())) {
						showMessage("标题为空，不保存退出");
					} else {
						if (StringUtils.isEmpty(contentEdit.getText().toString())) {
							showMessage("内容为空，不保存退出");
						} else {
							saveOption = MODE_DEFAULT;
							if (!saving) {
								save();
							}
						}
					}
				}
			} else {
				finish();
			}
			break;

		}
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keys must match those read in onCreate's restore block; storing chapterContent lets a
		// recreated activity skip fetching the chapter again.
		outState.putString("link", link);
		outState.putBoolean("isTimer", timerEnabled);
		outState.putString("dateStr", dateStr);
		outState.putString("hourStr", hourStr);
		outState.putString("ps", intro);
		outState.putString("content", contentEdit.getText().toString());
		outState.putSerializable("chaptercontent", chapterContent);

		super.onSaveInstanceState(outState);
	}
}
