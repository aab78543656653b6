/*
 * Stand-in for the recyclerview-fastscroll library's FastScroller: a view drawing a handle at the
 * list's scroll position; dragging it scrolls the RecyclerView proportionally and shows a bubble
 * with the adapter's section title (when the adapter is a SectionTitleProvider).
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

/** Drag handle beside a RecyclerView. */
public class FastScroller extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private boolean dragging;
    private float dragFraction;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(0xFF757575);
        bubblePaint.setColor(0xFF9E9E9E);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Follows this list: the handle moves with its scrolling, dragging scrolls it. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        invalidate();
                    }
                });
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    public void setHandleColor(int color) {
        handlePaint.setColor(color);
        invalidate();
    }

    /** Takes the bubble text's size and colour from a TextAppearance style. */
    public void setBubbleTextAppearance(int textAppearanceResourceId) {
        // Only textSize and textColor are read from the style, so other TextAppearance attributes
        // such as the typeface are ignored here. The library instead applies the whole appearance
        // to its bubble text view.
        TypedArray a = getContext().obtainStyledAttributes(textAppearanceResourceId,
                new int[]{android.R.attr.textSize, android.R.attr.textColor});
        textPaint.setTextSize(a.getDimensionPixelSize(0, (int) textPaint.getTextSize()));
        textPaint.setColor(a.getColor(1, textPaint.getColor()));
        a.recycle();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private int itemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null
                ? 0 : recyclerView.getAdapter().getItemCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        } else {
            dragging = true;
            dragFraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            recyclerView.scrollToPosition(Math.round(dragFraction * (count - 1)));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float fraction = dragging ? dragFraction
                : count == 1 ? 0f : recyclerView.getFirstVisiblePosition() / (float) (count - 1);
        float handleWidth = 8 * density;
        float handleHeight = Math.min(40 * density, getHeight());
        float top = fraction * (getHeight() - handleHeight);
        canvas.drawRect(getWidth() - handleWidth, top, getWidth(), top + handleHeight, handlePaint);
        if (dragging) {
            float radius = Math.min(24 * density, (getWidth() - handleWidth) / 2);
            float cx = getWidth() - handleWidth - radius;
            float cy = Math.max(radius, Math.min(getHeight() - radius, top + handleHeight / 2));
            canvas.drawCircle(cx, cy, radius, bubblePaint);
            if (recyclerView.getAdapter() instanceof SectionTitleProvider) {
                String title = ((SectionTitleProvider) recyclerView.getAdapter())
                        .getSectionTitle(Math.round(dragFraction * (count - 1)));
                if (title != null) {
                    canvas.drawText(title, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2,
                            textPaint);
                }
            }
        }
    }
}
