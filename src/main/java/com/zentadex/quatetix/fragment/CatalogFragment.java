/*
 * Chapter list (catalog) fragment that shows chapters in a ListView. It reports a tapped chapter
 * through up to two listener interfaces and then removes itself. The host sets the chapters, the
 * current chapter position and the scroll row through setters, which also update the list and
 * adapter once they exist. The root view is built once and reused, so the scroll row saved by the
 * scroll listener is restored on each onCreateView. The download button checks login and
 * membership and then asks the host activity to cache chapters, so the host is expected to be
 * NewBookInfoActivity.
 */
package com.zentadex.quatetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.LoginActivity;
import com.zentadex.quatetix.VipActivity;
import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.adapter.CatalogAdapter;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.ConfirmDialog;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class CatalogFragment extends BaseFragment {
	/**
	 * Shared with the adapter. initViews hands this same list to CatalogAdapter, and setChapters
	 * swaps both this reference and the adapter's data.
	 */
	List<Chapter> chapters = new ArrayList<Chapter>();
	CatalogAdapter adapter;
	private ListView listView;
	private View rootView;
	Activity activity;
	ImageView quickGoView;
	/**
	 * Index of the current chapter in the order of chapters. A tap on the row at this index does
	 * nothing.
	 */
	private int position = 0;
	CatalogListener listener = null;
	/**
	 * First visible row. The scroll listener updates it and onCreateView restores it, so the
	 * scroll spot survives when the view is rebuilt.
	 */
	private int selection = 0;

	public int getSelection() {
		return selection;
	}

	/**
	 * Before the views exist, only the field is stored. onCreateView applies it later through
	 * listView.setSelection.
	 */
	public void setSelection(int selection) {
		this.selection = selection;
		if (listView != null) {
			listView.setSelection(selection);
		}
	}

	private ConfirmDialog memberDialog;
	/**
	 * When true, row r corresponds to chapter index size-1-r. For 10 chapters, row 2 is chapter 7.
	 */
	boolean reversed = false;

	public CatalogListener getListener() {
		return listener;
	}

	public void setListener(CatalogListener listener) {
		this.listener = listener;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<Chapter> getChapters() {
		return chapters;
	}

	/**
	 * If the adapter already exists, it gets the new list and is told to redraw. Otherwise
	 * initViews picks the list up when it creates the adapter.
	 */
	public void setChapters(List<Chapter> chapters) {
		this.chapters = chapters;
		if (adapter != null) {
			adapter.setData(chapters);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group,
			Bundle bundle) {
		activity = getActivity();
		// Inflating and wiring the views happens only once. Later calls reuse rootView, listView
		// and adapter.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.catalog_fragment, group, false);
			initViews();
		}
		// The membership dialog is rebuilt on every onCreateView, and pressing its confirm button
		// opens VipActivity.
		memberDialog = new ConfirmDialog(activity, "会员专享", "下载功能为会员专享<br>低至每月8元即可享受会员权益",
				"去开通");
		memberDialog.setListener(new ConfirmDialog.DialogListener() {
			@Override
			public void onSure(View v) {
				Intent intent = new Intent(activity, VipActivity.class);
				startActivity(intent);
			}
		});
		// A reused rootView may still belong to an earlier container. It must be detached before
		// it is returned, because a view can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		listView.setSelection(selection);

		return rootView;
	}

	private void initViews() {
		quickGoView = (ImageView) rootView.findViewById(R.id.iv_quickgo);
		quickGoView.setOnClickListener(this);
		listView = ((ListView) rootView.findViewById(R.id.lv_catalog));
		adapter = new CatalogAdapter(this.getActivity(), chapters);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int postion, long id) {
				// Converts the tapped row to a chapter index when reversed and compares it with
				// position. A tap on the current chapter is ignored and leaves the fragment open.
				// For example, with reversed set and 10 chapters, tapping row 2 stores position 7.
				if (position != (reversed ? chapters.size() - 1 - postion : postion)) {
					position = postion;
					if (reversed) {
						position = chapters.size() - 1 - position;
					}
					if (selectListener != null) {
						// Both listeners receive the chapter and v_chapter values of chapters at
						// the raw row index, and that raw row index, not the converted position.
						selectListener.openChapter(chapters.get(postion).getChapter(),
								chapters.get(postion).getV_chapter(), postion);
					}
					if (listener != null) {
						listener.onChapterSelected(chapters.get(postion).getChapter(),
								chapters.get(postion).getV_chapter(), postion);
					}
					// After a new chapter is chosen, the fragment removes itself.
					closeFragment();
				}

			}
		});
		rootView.findViewById(R.id.iv_back).setOnClickListener(this);
		rootView.findViewById(R.id.tv_download).setOnClickListener(this);
		listView.setOnScrollListener(new OnScrollListener(){
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								 int totalItemCount) {
				// Stores the first visible row on every scroll callback, so the value is ready
				// when the view is created again.
				selection=firstVisibleItem;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				closeFragment();
				break;
			case R.id.iv_quickgo:
				// Jumps to row 0 when reversed, otherwise to the last row, size-1. With an empty
				// list that index is -1.
				if (reversed) {
					listView.setSelection(0);
				} else {
					listView.setSelection(chapters.size() - 1);
				}
				break;
			case R.id.tv_download:
				// Order of checks: without a token, the user sees a toast and is sent to login. If
				// stored user info parses to a User whose is_member is not "1", the membership
				// dialog opens. In any other case, including when no user info is stored, the host
				// activity caches the chapters.
				if (StringUtils.isEmpty(UserPrefs.getToken(activity))) {
					Toast.makeText(activity, "请先登录", 2000).show();
					startActivity(new Intent(activity, LoginActivity.class));
				} else {
					if (!StringUtils.isEmpty(UserPrefs.getUserInfo(getActivity())) && !JSON.parseObject(UserPrefs.getUserInfo(getActivity()), User.class)
							.getIs_member().equals("1")) {
						// quickGoView is passed to the dialog's show method.
						memberDialog.show(quickGoView);
					} else {
						((NewBookInfoActivity) activity).cacheChapters();
					}
				}
				break;
		}

	}

	final void closeFragment() {
		// A nested fragment has to be removed through its parent's child manager. A top-level
		// fragment is removed through the activity's support manager.
		FragmentTransaction ft = null;
		if (this.getParentFragment() == null)
			ft = this.getActivity().getSupportFragmentManager()
					.beginTransaction();
		else
			ft = this.getParentFragment().getChildFragmentManager()
					.beginTransaction();

		ft.setCustomAnimations(R.anim.fragment_open,
				R.anim.fragment_close);
		ft.remove(this);
		ft.commit();
	}

	/** The earlier book page's listener: the chapter picked, with its name and place in the list. */
	public interface CatalogSelectListener {
		void openChapter(String chapterId, String chapterName, int position);
	}

	CatalogSelectListener selectListener = null;

	public void setCatalogSelectListener(CatalogSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * Called together with CatalogSelectListener on the same tap, with the same three values.
	 * Either listener may be null.
	 */
	public interface CatalogListener {
		/**
		 * The tapped row's chapter, its title and its place in the list.
		 */
		public void onChapterSelected(String chapter, String v_chapter,
									  int chapter_index);
	}
}
