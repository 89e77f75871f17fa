package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Link;
import com.zentadex.quatetix.entity.TuiJianWei;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtil;
import com.zentadex.quatetix.util.TextMeasure;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a chapter out in pages for the reader's pager: breaks each paragraph (text between
 * newlines) into lines that fill the screen's width, measured with the page's paint, and cuts the
 * lines into pages of the screen's height as ReadTextView places them. The first page leaves room
 * for the seal's name when the chapter has one; the car link and the recommendation follow the
 * text on the last page (or a page of their own), and a tap on them reaches the reader's clicks.
 */
public class ReadPageBuilder {
	/** Room kept above each page for the chapter's title and below it for the progress. */
	private static final int TITLE_SPACE = 30;

	private Context context;
	private int textSize;
	private int textColorRes;
	private String content;
	private String jieName;
	private String jieHead;
	private Link carLink;
	private TuiJianWei tuiJianWei;

	public ReadPageBuilder(Context context, int textSize, int textColorRes, String content,
			String jieName, String jieHead, Link carLink, TuiJianWei tuiJianWei) {
		this.context = context;
		this.textSize = textSize;
		this.textColorRes = textColorRes;
		this.content = content;
		this.jieName = jieName;
		this.jieHead = jieHead;
		this.carLink = carLink;
		this.tuiJianWei = tuiJianWei;
	}

	public List<View> buildPages() {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int indent = DisplayUtils.dipToPx(context, ReadTextView.DEFAULT_PADDING);
		int space = DisplayUtils.dipToPx(context, TITLE_SPACE);
		List<TextLine> lines = breakLines(paint, dm.widthPixels - 2 * indent);

		// ReadTextView puts line n's baseline at textSize * n + (n - 1) * lineSpacing (+ 80dp on a
		// page with room at its top); a line fits while its descent stays on the page.
		float lineSpacing = (float) (textSize * 0.55);
		float height = dm.heightPixels - 2 * space - paint.descent();
		boolean header = !StringUtil.isEmpty(jieName);
		float topRoom = DisplayUtils.dipToPx(context, 80);
		List<View> pages = new ArrayList<View>();
		int at = 0;
		float used = 0;
		while (at < lines.size() || pages.isEmpty()) {
			boolean top = pages.isEmpty() && header;
			int fit = Math.max(1, (int) ((height - (top ? topRoom : 0) + lineSpacing)
					/ (textSize + lineSpacing)));
			int end = Math.min(lines.size(), at + fit);
			PageInfo info = new PageInfo(new ArrayList<TextLine>(lines.subList(at, end)), at, top);
			FrameLayout page = page(info, pages.size(), space);
			if (top) {
				page.addView(jieHeader(), new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, (int) topRoom, Gravity.TOP));
				((FrameLayout.LayoutParams) page.getChildAt(1).getLayoutParams()).topMargin = space;
			}
			used = (top ? topRoom : 0) + (end - at) * (textSize + lineSpacing);
			pages.add(page);
			at = end;
		}
		View extras = extras();
		if (extras != null) {
			FrameLayout last = (FrameLayout) pages.get(pages.size() - 1);
			if (used + 4 * textSize > height) {
				last = page(new PageInfo(new ArrayList<TextLine>(), lines.size(), false), pages.size(),
						space);
				pages.add(last);
			}
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
			params.bottomMargin = space;
			last.addView(extras, params);
		}
		return pages;
	}

	/**
	 * The chapter's lines: each paragraph's first line starts at the newline before it; a line
	 * that the width ends is spread to fill it, a paragraph's last line is not.
	 */
	private List<TextLine> breakLines(Paint paint, float width) {
		List<TextLine> lines = new ArrayList<TextLine>();
		int start = 0;
		float lineWidth = 0;
		for (int i = 0; i < content.length(); i++) {
			char c = content.charAt(i);
			if (c == '\n' && i > start) {
				lines.add(new TextLine(start, i - 1, 0, lines.size() + 1));
				start = i;
				lineWidth = 0;
			}
			float w = c == '\n' ? 0 : TextMeasure.measureWidth(String.valueOf(c), paint);
			if (lineWidth + w > width && i > start) {
				int count = i - start;
				float gap = count > 1 ? (lineWidth - width) / (count - 1) : 0;
				lines.add(new TextLine(start, i - 1, gap, lines.size() + 1));
				start = i;
				lineWidth = 0;
			}
			lineWidth += w;
		}
		if (start < content.length()) {
			lines.add(new TextLine(start, content.length() - 1, 0, lines.size() + 1));
		}
		return lines;
	}

	private FrameLayout page(PageInfo info, int pageId, int space) {
		FrameLayout page = new FrameLayout(context);
		ReadTextView text = new ReadTextView(context, textSize, textColorRes, info, content, pageId, 0);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		params.topMargin = space;
		page.addView(text, params);
		return page;
	}

	/** The seal's head and name ("name 0" shows the name alone). */
	private View jieHeader() {
		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		ImageView head = new ImageView(context);
		int size = DisplayUtils.dipToPx(context, 40);
		header.addView(head, new LinearLayout.LayoutParams(size, size));
		ImageLoader.getInstance().displayImage(jieHead, head, ImageOptions.getDefaultOptions());
		TextView name = new TextView(context);
		name.setText(jieName.split(" ")[0]);
		name.setTextColor(context.getResources().getColor(textColorRes));
		header.addView(name);
		return header;
	}

	/** The car link and the recommendation, with the ids the reader's clicks answer; null without either. */
	private View extras() {
		if (carLink == null && (tuiJianWei == null || StringUtil.isEmpty(tuiJianWei.getTitle()))) {
			return null;
		}
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		if (carLink != null) {
			box.addView(extra(R.id.tv_car, carLink.getText()));
		}
		if (tuiJianWei != null && !StringUtil.isEmpty(tuiJianWei.getTitle())) {
			box.addView(extra(R.id.rl_tvroom, tuiJianWei.getTitle()));
		}
		return box;
	}

	private TextView extra(int id, String text) {
		TextView view = new TextView(context);
		view.setId(id);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, textSize / 2, 0, textSize / 2);
		view.setTextColor(context.getResources().getColor(textColorRes));
		if (context instanceof View.OnClickListener) {
			view.setOnClickListener((View.OnClickListener) context);
		}
		return view;
	}
}
