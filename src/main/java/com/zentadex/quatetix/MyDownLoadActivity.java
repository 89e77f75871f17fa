/*
 * Manages books stored locally: it lists the downloaded books from CatalogDao, opens one in the
 * reader, deletes one through the swipe menu, and downloads a book's chapters. The download path
 * runs requestCatalog (catalog request with CatalogCallback), then startDownload (GiftApi request
 * from the last stored chapter), then downloadChapters, which starts a DownloadThread on the
 * returned contents. A share popup picks a channel and launches ShareActivity with selectedBook's
 * details.
 */
package com.zentadex.quatetix;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentadex.quatetix.adapter.DownLoadAdapter;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.db.CatalogDao;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.CatalogInfo;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Download;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.GiftApi;
import com.zentadex.quatetix.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载
 * 
 */
public class MyDownLoadActivity extends BaseActivity {
	/** 书籍列表,下载列表 */
	private SwipeMenuListView downloadList;
	/**
	 * Loaded once in onCreate from chapterStore; deleteBook removes entries from this list by
	 * position.
	 */
	List<BookDetail> downloadedBooks = new ArrayList<BookDetail>();
	private List<BookDetail> pendingBooks = new ArrayList<BookDetail>();
	/** 下载列表的适配器 */
	DownLoadAdapter downloadAdapter = null;
	/** 搜索输入框 */
	private ClearEditText searchInput;
	/** 无网络提示 */
	private View noNetLayout;
	private TextView netProblemText;
	private ImageView backIcon;
	/** 分享弹窗 */
	private View shareView;
	/**
	 * Created lazily in showSharePopup and dismissed in onPause.
	 */
	private PopupWindow sharePopup;
	/** 要分享的书 */
	private BookDetail selectedBook;
	/** 存储章节的数据库 */
	CatalogDao chapterStore;
	/** 存储书籍的数据库 */
	private BookDao bookStore;
	private String pageName = "MyDownLoadActivity";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydownload_activity);
		chapterStore = new CatalogDao(this);
		bookStore = new BookDao(this);
		downloadedBooks = chapterStore.getDownloadedBooks();
		initViews();
		showDownloads();
	}

	/** 显示下载列表 */
	private void showDownloads() {
		// With no downloads, a toast appears and no_net_lay is shown, carrying the text 空空如也~ that
		// initViews sets. No item click listener is attached in that case.
		if (downloadedBooks == null || downloadedBooks.size()==0){
			showToast("您尚无下载记录，去看看发现好文", this);
			noNetLayout.setVisibility(View.VISIBLE);
			return;
		}
		// The adapter is built only once around downloadedBooks.
		if (downloadAdapter == null) {
			downloadAdapter = new DownLoadAdapter(this, downloadedBooks);
			downloadList.setAdapter(downloadAdapter);
		}
		downloadList.setOnItemClickListener(new DownloadItemClickListener(this));
	}

	/** 绑定监听器等 */
	private void initViews() {
		setTitleText("我的下载");
		backIcon = (ImageView) findViewById(R.id.iv_back);
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		downloadList = (SwipeMenuListView) findViewById(R.id.lv_download);
		noNetLayout = findViewById(R.id.no_net_lay);
		netProblemText = (TextView) findViewById(R.id.tv_net_problem);
		netProblemText.setText("空空如也~");

		DownloadMenuCreator creator = new DownloadMenuCreator(this);
		downloadList.setMenuCreator(creator);
		downloadList
				.setOnMenuItemClickListener(new DownloadMenuItemListener(this));
		searchInput = (ClearEditText) findViewById(R.id.et_search);

		// 弹窗设置
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated once with no parent. Every button in it routes to onClick.
		shareView = inflater.inflate(R.layout.share_popwindow, null);
		shareView.findViewById(R.id.tv_wechat).setOnClickListener(this);
		shareView.findViewById(R.id.tv_weibo).setOnClickListener(this);
		shareView.findViewById(R.id.tv_pyq).setOnClickListener(this);
		shareView.findViewById(R.id.tv_qq).setOnClickListener(this);
		shareView.findViewById(R.id.tv_qzone).setOnClickListener(this);
		shareView.findViewById(R.id.btn_cancel).setOnClickListener(this);

	}

	/** 请求书籍目录 */
	protected void requestCatalog(final String title) {
		showProgress();
		// The title argument doubles as the book id in the catalog URL and is also handed to the
		// callback as the title.
		final String bookId = title;
		List<Chapter> chapters = new ArrayList<Chapter>();
		RequestManager.getInstance().sendRequest(
				this,
				0,
				ApiUrls.getCatalogUrl(this,
						bookId),
				new CatalogCallback(this, CatalogInfo.class, chapters, title),
				false, true);
	}

	/** 开始下载框中的下载按钮 */
	protected void startDownload(final String bookId) {
		// Download starts from 0 when no chapters are stored. Otherwise it starts from the stored
		// last chapter; for example, a last chapter "57" requests from 57.
		int maxDownloadedChapter = 0;
		List<Chapter> tempList = chapterStore.getChapters(bookId);
		if (tempList != null && tempList.size() > 0) {
			// Both this value and bookId go through Integer.parseInt, which throws
			// NumberFormatException on non-numeric text.
			maxDownloadedChapter = Integer.parseInt(chapterStore
					.getLastChapter(bookId));
		}
		GiftApi.requestDownload(this, Integer.parseInt(bookId),
				maxDownloadedChapter, new DownloadStartCallback(this, bookId));
	}

	/**
	 * Bound to the main looper, so any work posted to it runs on the UI thread.
	 */
	Handler handler = new Handler(android.os.Looper.getMainLooper());

	/** 打开本地已下载的书籍 */
	protected void openBook(String book) {
		// A missing or empty chapter list means nothing local can be opened, so the user is asked
		// to download again.
		List<Chapter> chapters = chapterStore.getChapters(book);
		if (chapters == null || chapters.size() <= 0) {
			showToast("数据升级，请重新下载",this);
		} else {
			BookDetail data = bookStore.getBook(book);
			// The reader opens at the first stored chapter.
			String curChapter = chapters.get(0).getChapter();
			Intent intent = new Intent(this, NewReadBookActivity.class);
			intent.putExtra("book", book);
			intent.putExtra("chapter", curChapter);
			// vbook is added only when BookDao holds the book.
			if (data != null) {
				intent.putExtra("vbook", data.getV_book());
			}
			startActivity(intent);
		}
	}

	@Override
	public void onClick(final View v) {
		// The share intent is built on every click, including back and cancel. selectedBook's id
		// is parsed as an int, which throws on non-numeric text.
		Intent intent = new Intent(this, ShareActivity.class);
		if (selectedBook != null) {
			intent.putExtra("book",
					Integer.parseInt(selectedBook.getBook()));
			intent.putExtra("bookCover", selectedBook.getCover_img_url());
			intent.putExtra("bookName", selectedBook.getV_book());
			intent.putExtra("bookintro", selectedBook.getIntro());
		}
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_wechat:
			// The type numbers 1 to 5 tell ShareActivity which channel was picked.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.tv_pyq:
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.tv_weibo:
			intent.putExtra("type", 3);
			startActivity(intent);
			break;
		case R.id.tv_qzone:
			intent.putExtra("type", 4);
			startActivity(intent);
			break;
		case R.id.tv_qq:
			intent.putExtra("type", 5);
			startActivity(intent);
			break;
		case R.id.btn_cancel:
			sharePopup.dismiss();
			break;
		default:
			break;
		}

	}

	/** 删除下载文件,position:下载列表中中的序号 */
	public void deleteBook(final int position) {
		// position must be a valid index into downloadedBooks. Only chapterStore is changed;
		// bookStore keeps its entry.
		final String book = downloadedBooks.get(position).getBook();
		chapterStore.delete(book);
		downloadedBooks.remove(position);
		downloadAdapter.notifyDataSetChanged();
		showToast("删除成功",this);
	}

	/** 分享弹窗 */
	private void showSharePopup() {
		// The popup fills the screen and is focusable. It is created once and then reused.
		if (sharePopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			sharePopup = new PopupWindow(shareView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, true);
			// A background drawable must be set for a PopupWindow to close on outside touches and
			// the back key.
			sharePopup.setBackgroundDrawable(new BitmapDrawable());
			sharePopup.setAnimationStyle(R.style.popupAnimation);
		}
		// backIcon only supplies the window token; the popup is centered.
		sharePopup.showAtLocation(backIcon, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onPause() {
		// Dismissing here keeps the popup from staying attached to the window after the activity
		// is paused.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	/** 下载一本书的所有章节 */
	protected void downloadChapters(final String book, final Download data) {
		// DownloadThread receives this activity, the chapter list and the Download data, and it
		// runs on its own thread.
		List<Chapter> chapters = data.getContents();
		DownloadThread thread = new DownloadThread(this, chapters,
				book, data);
		thread.start();
	}
}
