/*
 * Stand-in for the Android support library's RecyclerView: a platform ListView whose Adapter is a
 * BaseAdapter that makes one ViewHolder per row view (onCreateViewHolder) and binds it to each row
 * shown (onBindViewHolder). notifyDataSetChanged is BaseAdapter's, which refreshes the list.
 * Only vertical lists.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.Map;
import java.util.WeakHashMap;

/** A vertical list of the rows of its Adapter. */
public class RecyclerView extends ListView {

    /** Rows of a RecyclerView, made and bound through ViewHolders. */
    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {

        private final Map<View, VH> holders = new WeakHashMap<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public final int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Reuses the row view's holder when its view type matches, else makes a new one. */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            VH holder = convertView == null ? null : holders.get(convertView);
            if (holder == null || holder.viewType != viewType) {
                holder = onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
                holders.put(holder.itemView, holder);
            }
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    /** Holds one row view and the views inside it. */
    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Places the rows; here only vertical lists exist. */
    public abstract static class LayoutManager {
    }

    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The Adapter given to setAdapter (ListView's setAdapter takes it as a ListAdapter). */
    @Override
    public Adapter getAdapter() {
        return (Adapter) super.getAdapter();
    }

    /**
     * Stored only: rows are always ListView's vertical list, whereas the support RecyclerView lays
     * out nothing until a manager is set.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Brings the row at position to the top of the list. */
    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
