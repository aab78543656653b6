/*
 * Draws and drives a letter index over a RecyclerView whose adapter is a SectionIndexer. Sections
 * are read afresh on each draw and touch, so new adapter data changes the bar with no extra call.
 * onInterceptTouchEvent claims a touch that starts on the bar, onTouchEvent turns its position
 * into currentSection and scrolls, and dispatchDraw paints the bar, letters and preview from that
 * field. Sizes stay in dp and sp until drawing, so each setter just stores a value and calls
 * invalidate.
 */
package sectionindexer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

/**
 * A RecyclerView with an index bar along its right edge showing the sections of its adapter
 * (a SectionIndexer). Touching a letter scrolls the list to that letter's first row, draws the
 * letter in the highlight colour and shows it large in a preview box in the middle of the list.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    // Defaults: the look the Contacts screen sets.
    private float textSizeSp = 12;
    private float barWidthDp = 40;
    private float barMarginDp = 0;
    private float cornerRadiusDp = 0;
    private int previewPaddingDp = 0;
    private int barColor = Color.parseColor("#33334c");
    /**
     * Multiplied by 255 when drawing: 0.4 gives alpha 102.
     */
    private float barAlpha = 0.4f;
    private int textColor = Color.WHITE;
    private int highlightColor = Color.parseColor("#33334c");
    private boolean barVisible = true;
    private boolean highlightVisible = true;

    /** The section being touched, or -1. */
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        previewPaint.setColor(Color.BLACK);
        previewPaint.setAlpha(96);
        previewTextPaint.setColor(Color.WHITE);
    }

    /**
     * Turns dp into pixels for this screen, e.g. 40 dp at density 2 gives 80 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * An adapter that is null or not a SectionIndexer gives no sections, so the bar is drawn empty
     * and touches on it never scroll.
     */
    private String[] sections() {
        if (getAdapter() instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) getAdapter()).getSections();
            String[] names = new String[sections.length];
            for (int i = 0; i < sections.length; i++) {
                names[i] = String.valueOf(sections[i]);
            }
            return names;
        }
        return new String[0];
    }

    /** The index bar's place in this view for its current size, margin and width. */
    private RectF bar() {
        float margin = dp(barMarginDp);
        // E.g. width 1080 px, margin 0 and a bar width of 80 px give the span 1000 to 1080 at full
        // height.
        barRect.set(getWidth() - margin - dp(barWidthDp), margin, getWidth() - margin, getHeight() - margin);
        return barRect;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!barVisible) {
            return;
        }
        String[] sections = sections();
        RectF bar = bar();
        barPaint.setColor(barColor);
        // setColor also sets the alpha, so the alpha must be applied after it.
        barPaint.setAlpha((int) (255 * barAlpha));
        canvas.drawRoundRect(bar, dp(cornerRadiusDp), dp(cornerRadiusDp), barPaint);
        if (sections.length == 0) {
            return;
        }
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        // Each section gets an equal slice, and its baseline lies half a text size below the
        // slice's middle: a 1300 px bar, 26 sections and 24 px text put section 2's baseline 100 +
        // 37 = 137 px below the bar's top.
        float sectionHeight = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            textPaint.setColor(highlightVisible && i == currentSection ? highlightColor : textColor);
            float x = bar.centerX() - textPaint.measureText(sections[i]) / 2;
            float y = bar.top + sectionHeight * i + (sectionHeight + textPaint.getTextSize()) / 2;
            canvas.drawText(sections[i], x, y, textPaint);
        }
        if (currentSection >= 0 && currentSection < sections.length) {
            previewTextPaint.setTextSize(dp(50));
            float padding = dp(previewPaddingDp);
            // The preview is a square of side 50 dp plus twice the padding, centred in the view;
            // its baseline sits 0.85 of the text size below the padding.
            float size = previewTextPaint.getTextSize() + 2 * padding;
            float left = (getWidth() - size) / 2;
            float top = (getHeight() - size) / 2;
            canvas.drawRoundRect(new RectF(left, top, left + size, top + size), dp(5), dp(5), previewPaint);
            canvas.drawText(sections[currentSection],
                    left + (size - previewTextPaint.measureText(sections[currentSection])) / 2,
                    top + padding + previewTextPaint.getTextSize() * 0.85f, previewTextPaint);
        }
    }

    /**
     * A touch down on the index bar, and each move after it, picks the section under the finger
     * and scrolls to its first row; other touches go to the list.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (barVisible) {
            int action = ev.getActionMasked();
            // A move counts only after a down on the bar has set currentSection, so a drag that
            // starts in the list and crosses the bar keeps scrolling the list.
            if ((action == MotionEvent.ACTION_DOWN && bar().contains(ev.getX(), ev.getY()))
                    || (action == MotionEvent.ACTION_MOVE && currentSection >= 0)) {
                String[] sections = sections();
                if (sections.length > 0) {
                    RectF bar = bar();
                    // E.g. y 260 px on a 1300 px bar with 26 sections gives slice 5; a finger
                    // above or below the bar is clamped to the first or last section.
                    int section = (int) ((ev.getY() - bar.top) / (bar.height() / sections.length));
                    currentSection = Math.max(0, Math.min(sections.length - 1, section));
                    // The cast holds because sections are non-empty only for a SectionIndexer
                    // adapter.
                    scrollToPosition(((SectionIndexer) getAdapter()).getPositionForSection(currentSection));
                    invalidate();
                }
                // A touch on the bar is consumed even when there are no sections, so the list does
                // not scroll under it.
                return true;
            }
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && currentSection >= 0) {
                currentSection = -1;
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting the down on the bar keeps the rows under it from taking the gesture and
        // sends it to onTouchEvent.
        if (barVisible && ev.getActionMasked() == MotionEvent.ACTION_DOWN && bar().contains(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIndexTextSize(int sp) {
        textSizeSp = sp;
        invalidate();
    }

    public void setIndexBarColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as a
        // colour without its '#'.
        barColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarCornerRadius(int dp) {
        cornerRadiusDp = dp;
        invalidate();
    }

    /** Opacity of the bar, from 0 (clear) to 1 (solid). */
    public void setIndexBarTransparentValue(float value) {
        barAlpha = value;
        invalidate();
    }

    public void setIndexbarMargin(float dp) {
        barMarginDp = dp;
        invalidate();
    }

    public void setIndexbarWidth(float dp) {
        barWidthDp = dp;
        invalidate();
    }

    public void setPreviewPadding(int dp) {
        previewPaddingDp = dp;
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarVisibility(boolean shown) {
        // Hiding the bar also turns off its touch handling, since both touch methods check this
        // flag.
        barVisible = shown;
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean shown) {
        // This only affects the letter colour; the preview still shows while a section is touched.
        highlightVisible = shown;
        invalidate();
    }
}
