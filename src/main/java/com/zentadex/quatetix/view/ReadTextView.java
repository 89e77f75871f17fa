/*
 * Draws one page of reading text character by character and, when badges are on, a count badge
 * beside each paragraph end. Each TextLine gives a character range of text, a line number (its x
 * minus startOffset) and a gap. A row's y is textSize * lineNumber + (lineNumber - 1) *
 * lineSpacing, plus the scroll, top and vertical offsets. Wherever a newline falls inside a row or
 * just after it, drawPage draws the next badge from pageInfo's counts and records the badge centre
 * in yOffsets. onTouchEvent hit-tests ACTION_DOWN against those centres and the badge column, then
 * reports the index to the listener.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.TextMeasure;
import com.zentadex.quatetix.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class ReadTextView extends View {
	public static final int DEFAULT_PADDING = 15;
	public static final int TOUCH_SLOP = 30;
	/**
	 * Distance of the badge column from the left or right edge, scaled by density in the full
	 * constructor.
	 */
	public static final int DEFAULT_BADGE_MARGIN = 20;

	private static final int DEFAULT_LINE_PADDING = 15;
	private Context context;
	private String text;
	private int clickableType;
	private float textSize;
	// 文字画笔
	private Paint textPaint = new Paint();
	private Paint countPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint highlightPaint = new Paint();
	private int textColorRes = 0;
	private int lineCount;
	private float lineSpacing = 30f;
	private List<TextLine> lines;
	private int dotRadius;
	private int badgeTextSize;
	private int touchSlop;
	private boolean hasTopOffset = false;
	private boolean useYOffset = true;
	private int extraOffset;
	private float verticalOffset;
	private PageInfo pageInfo;
	private int baselineOffset = 0;
	/**
	 * Centre y of each badge in the order first drawn; a position here is the id passed to
	 * onBadgeClick.
	 */
	private List<Float> yOffsets = new ArrayList<Float>();
	private OnBadgeClickListener listener;
	private int pageId;
	private float startOffset;
	private int scrollOffset;
	private int horizontalIndent;
	private int paddingTop;
	public boolean showBadges = false;
	public boolean alignRight;
	private int badgeMargin;

	public interface OnBadgeClickListener {
		public void onBadgeClick(int id, int pageId, int clickableType);
	}

	public ReadTextView(Context context) {
		super(context);
	}

	/**
	 * Some sizes are multiplied by the density: at density 2, dotRadius and badgeTextSize are 30
	 * px, touchSlop is 60 px and badgeMargin is 40 px. pageInfo must not be null.
	 */
	public ReadTextView(Context context, float textSize, int textColorRes,
			PageInfo pageInfo, String text, int PageId, int clickableType) {
		super(context);
		this.textSize = textSize;
		this.textColorRes = textColorRes;
		this.clickableType = clickableType;
		this.lines = pageInfo.getTextLines();
		dotRadius = (int) (15 * DisplayUtils.getDensity(context));
		badgeTextSize = (int) (15 * DisplayUtils.getDensity(context));
		touchSlop = (int) (30 * DisplayUtils.getDensity(context));
		badgeMargin = (int) (DEFAULT_BADGE_MARGIN * DisplayUtils
				.getDensity(context));
		startOffset = pageInfo.getStartOffset();
		horizontalIndent = DisplayUtils.dipToPx(context,
				ReadTextView.DEFAULT_PADDING);
		scrollOffset = 0;

		paddingTop = 0;
		// Row gap proportional to text size, e.g. 40 px text gives 22 px.
		lineSpacing = (float) (textSize * 0.55);
		this.pageInfo = pageInfo;
		this.context = context;
		hasTopOffset = pageInfo.hasTopOffset();
		useYOffset = pageInfo.isUseYOffset();
		this.text = text;
		extraOffset = DisplayUtils.dipToPx(context, 80);
		verticalOffset = pageInfo.getVerticalOffset();
		this.pageId = PageId;

		showBadges = UserPrefs.isShowBadges(context);
		alignRight = UserPrefs.isAlignRight(context);
		initPaints();

	}

	public OnBadgeClickListener getListener() {
		return listener;
	}

	public void setListener(OnBadgeClickListener listener) {
		this.listener = listener;
	}

	public List<Float> getYoffset() {
		return yOffsets;
	}

	public void setYoffset(List<Float> yOffsets) {
		this.yOffsets = yOffsets;
	}

	/**
	 * Fixed-text variant: 24 dp bold text, badges off, and rows pushed down by an 18 dp
	 * baselineOffset. pageInfo stays null, and drawPage reads it only when showBadges is true.
	 */
	public ReadTextView(Context context, int textColorRes, String text,
			List<TextLine> lines) {
		super(context);
		showBadges = false;
		horizontalIndent = DisplayUtils.dipToPx(context,
				ReadTextView.DEFAULT_PADDING);
		this.text = text;
		this.context = context;
		textSize = DisplayUtils.dipToPx(context, 24);
		this.textColorRes = textColorRes;
		this.lines = lines;
		baselineOffset = DisplayUtils.dipToPx(context, 18);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
		initPaints();
	}

	/**
	 * These two constructors leave lines null, so drawPage returns before drawing anything.
	 */
	public ReadTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReadTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * context and textColorRes must already be set, since the colour resource is resolved here.
	 */
	private void initPaints() {
		textPaint.setTextSize(textSize);
		textPaint.setColor(context.getResources().getColor(textColorRes));
		textPaint.setAntiAlias(true);
		countPaint.setTextSize(badgeTextSize);
		countPaint.setColor(context.getResources().getColor(R.color.white));
		countPaint.setAntiAlias(true);
		highlightPaint.setColor(Color.parseColor("#6dbffe"));
		highlightPaint.setAntiAlias(true);
		circlePaint.setColor(Color.parseColor("#d7d7d7"));
		circlePaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		drawPage(lines, text, canvas);

	}

	public void drawPage(List<TextLine> lines, String text, Canvas canvas) {

		if (lines == null || canvas == null || text == null
				|| text.equals(""))
			return;
		// Advances once for each badge drawn from a count; once the counts run out it stays put.
		int badgeNumIndex = 0;
		for (int i = 0; i < lines.size(); i++) {
			String currentWord;
			TextLine line = lines.get(i);
			int startIndex = line.getStart();
			int endIndex = line.getEnd();
			float gap = line.getGap();
			// Relative to this page's first line. Rows below 1 draw no text, but their badges are
			// still drawn.
			float lineNumber = line.getX() - startOffset;
			// Reversed ranges, or ranges past the end of text, are skipped whole.
			if (startIndex > endIndex || endIndex > text.length() - 1)
				continue;
			float currentX = 0;
			for (int j = startIndex; j <= endIndex; j++) {
				char currentChar = text.charAt(j);
				currentWord = String.valueOf(currentChar);
				if (currentWord == null || currentWord.equals(""))
					continue;
				if (currentChar == '\n') {
					// The newline itself draws as empty text. When it is not the row's first
					// character, the paragraph ends inside this row, so the badge goes here.
					currentWord = "";
					if (j != startIndex) {

						if (showBadges) {
							String countText;
							if (badgeNumIndex < pageInfo.getBadgeCounts()
									.size())

							{
								// A zero count gives empty text and a small grey dot; any other
								// count shows the number on a blue circle.
								if (pageInfo.getBadgeCounts().get(badgeNumIndex) == 0) {
									countText = "";
								} else {
									countText = ""
											+ String.valueOf(pageInfo
													.getBadgeCounts().get(
															badgeNumIndex));
								}
								// Counts of 100 or more show as 99+.
								if (countText.length() >= 3)
									countText = "99+";
								if (StringUtils.isEmpty(countText)) {
									// The dot's radius is 0.8 * dotRadius and its centre sits that
									// far above the row's y, so its bottom touches the line.
									canvas.drawCircle(
											alignRight ? getWidth()
													- badgeMargin : badgeMargin,
											textSize
													* lineNumber
													+ (lineNumber - 1)
													* lineSpacing
													+ scrollOffset
													+ (hasTopOffset ? extraOffset
															: 0)
													+ (useYOffset ? verticalOffset
															: 0) - dotRadius
													* 0.8f, dotRadius * 0.8f,
											circlePaint);
								} else {
									canvas.drawCircle(
											alignRight ? getWidth()
													- badgeMargin : badgeMargin,
											textSize
													* lineNumber
													+ (lineNumber - 1)
													* lineSpacing
													+ scrollOffset
													+ (hasTopOffset ? extraOffset
															: 0)
													+ (useYOffset ? verticalOffset
															: 0) - dotRadius,
											dotRadius, highlightPaint);
								}
								// The text shifts left a third of badgeTextSize per character,
								// using integer division, and sits a third of badgeTextSize below
								// the circle centre. e.g. a badgeTextSize of 30 with "12" gives x
								// = badgeMargin - 20.
								canvas.drawText(
										countText,
										alignRight ? getWidth()
												- badgeMargin
												- (countText.length()
														* badgeTextSize / 3)
												: badgeMargin
														- (countText.length()
																* badgeTextSize / 3),
										textSize * lineNumber
												+ (lineNumber - 1) * lineSpacing
												+ scrollOffset
												+ (hasTopOffset ? extraOffset
														: 0)
												+ (useYOffset ? verticalOffset
														: 0) - dotRadius
												+ (badgeTextSize / 3),
										countPaint);

								badgeNumIndex++;
							}else
							{
								// Once counts run out, each further paragraph end gets a grey dot.
								canvas.drawCircle(
										alignRight ? getWidth()
												- badgeMargin : badgeMargin,
										textSize
												* lineNumber
												+ (lineNumber - 1)
												* lineSpacing
												+ scrollOffset
												+ (hasTopOffset ? extraOffset
														: 0)
												+ (useYOffset ? verticalOffset
														: 0) - dotRadius
												* 0.8f, dotRadius * 0.8f,
										circlePaint);
							}
							

						}

						// Records the circle centre, y - dotRadius. The Float equality test stops
						// repeated draws of the same page from adding it again.
						if (!yOffsets
								.contains(textSize * lineNumber
										+ (lineNumber - 1) * lineSpacing
										+ scrollOffset
										+ (hasTopOffset ? extraOffset : 0)
										+ (useYOffset ? verticalOffset : 0)
										- dotRadius)) {
							yOffsets.add(textSize * lineNumber
									+ (lineNumber - 1) * lineSpacing
									+ scrollOffset
									+ (hasTopOffset ? extraOffset : 0)
									+ (useYOffset ? verticalOffset : 0)
									- dotRadius);
						}
					}
				}
				if (j > endIndex) {
					break;
				}
				if (j >= startIndex && j <= endIndex) {
					if (lineNumber >= 1) {

						// e.g. textSize 40, lineSpacing 22 and lineNumber 3, with no other
						// offsets, put the baseline at 120 + 44 = 164, plus baselineOffset.
						canvas.drawText(currentWord, currentX + horizontalIndent, textSize * lineNumber
								+ (lineNumber - 1) * lineSpacing
								+ scrollOffset
								+ (hasTopOffset ? extraOffset : 0)
								+ (useYOffset ? verticalOffset : 0)+baselineOffset, textPaint);
						// The next character starts this one's width minus the row gap further on;
						// a 40 px glyph with a gap of 2 advances x by 38.
						currentX = TextMeasure.measureWidth(currentWord,
								textPaint) + currentX - gap;
					}
				}

				if (j == endIndex) {
					try {
						// A newline right after the row's last character ends the paragraph on
						// this row. If the row ends at the last character of text, charAt throws
						// and the catch only logs, so no badge is drawn.
						if (text.charAt(lines.get(i).getEnd() + 1) == '\n') {

							if (showBadges) {
								String countText;
								if (badgeNumIndex < pageInfo.getBadgeCounts()
										.size())

								{
									if (pageInfo.getBadgeCounts().get(
											badgeNumIndex) == 0) {
										countText = "";
									} else {
										countText = ""
												+ String.valueOf(pageInfo
														.getBadgeCounts().get(
																badgeNumIndex));
									}
									if (countText.length() >= 3)
										countText = "99+";
									if (StringUtils.isEmpty(countText)) {
										canvas.drawCircle(
												alignRight ? getWidth()
														- badgeMargin
														: badgeMargin,
												textSize
														* lineNumber
														+ (lineNumber - 1)
														* lineSpacing
														+ scrollOffset
														+ (hasTopOffset ? extraOffset
																: 0)
														+ (useYOffset ? verticalOffset
																: 0) - dotRadius
														* 0.8f, dotRadius * 0.8f,
												circlePaint);
									} else {
										canvas.drawCircle(
												alignRight ? getWidth()
														- badgeMargin
														: badgeMargin, textSize
														* lineNumber
														+ (lineNumber - 1)
														* lineSpacing
														+ scrollOffset
														+ (hasTopOffset ? extraOffset
																: 0)
														+ (useYOffset ? verticalOffset
																: 0) - dotRadius,
												dotRadius, highlightPaint);
									}

									canvas.drawText(
											countText,
											alignRight ? getWidth()
													- badgeMargin
													- (countText.length()
															* badgeTextSize / 3)
													: badgeMargin
															- (countText
																	.length()
																	* badgeTextSize / 3),
											textSize * lineNumber
													+ (lineNumber - 1) * lineSpacing
													+ scrollOffset
													+ (hasTopOffset ? extraOffset
															: 0)
													+ (useYOffset ? verticalOffset
															: 0) - dotRadius
													+ (badgeTextSize / 3),
											countPaint);

									badgeNumIndex++;
								}else
								{
									canvas.drawCircle(
											alignRight ? getWidth()
													- badgeMargin : badgeMargin,
											textSize
													* lineNumber
													+ (lineNumber - 1)
													* lineSpacing
													+ scrollOffset
													+ (hasTopOffset ? extraOffset
															: 0)
													+ (useYOffset ? verticalOffset
															: 0) - dotRadius
													* 0.8f, dotRadius * 0.8f,
											circlePaint);
								}
							}

							

							if (!yOffsets
									.contains(textSize * lineNumber
											+ (lineNumber - 1) * lineSpacing
											+ scrollOffset
											+ (hasTopOffset ? extraOffset : 0)
											+ (useYOffset ? verticalOffset : 0)
											- dotRadius)) {
								yOffsets.add(textSize * lineNumber
										+ (lineNumber - 1) * lineSpacing
										+ scrollOffset
										+ (hasTopOffset ? extraOffset : 0)
										+ (useYOffset ? verticalOffset : 0)
										- dotRadius);
							}

						}
					} catch (Exception e) {
						Log.i("wenzi", e.getMessage());
					}

				}

			}
		}

	}

	public boolean onTouchEvent(MotionEvent event) {
		// Returning false here, or for a miss on ACTION_DOWN, means the rest of that gesture is
		// not delivered to this view.
		if (clickableType == 0 || !showBadges) {
			return false;
		}

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			float x = event.getX();
			float y = event.getY();
			// badges are drawn on the right or left edge depending on alignRight
			int badgeX = alignRight ? getWidth() - badgeMargin : badgeMargin;

			// A hit needs y within touchSlop of a centre and x within dotRadius + touchSlop of the
			// badge column. With badgeMargin 40, dotRadius 30 and touchSlop 60 on the left, x must
			// fall between -50 and 130. The first match wins.
			for (int i = 0; i < yOffsets.size(); i++) {
				if (yOffsets.get(i) - touchSlop < y
						&& yOffsets.get(i) + touchSlop > y
						&& badgeX + dotRadius + touchSlop > x
						&& badgeX - dotRadius - touchSlop < x) {
					if (listener != null) {
						try {

							// An exception from the listener is caught and shown as a toast.
							listener.onBadgeClick(i, pageId, clickableType);
						} catch (Exception e) {
							Toast.makeText(context, "数据有误", 2000).show();
						}

					}
					return true;
				}
			}
			break;

		}
		return false;
	}

}
