// Stand-in for androidx (not served by any registry here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Lays out one row per item, in the manager's orientation. As in the real view, rows are made and
 * bound when the view is laid out, not inside setAdapter.
 */
public class RecyclerView extends LinearLayout {

    public static final int NO_POSITION = -1;

    private Adapter<ViewHolder> adapter;
    private boolean stale;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        setOrientation(layout.orientation);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<? extends ViewHolder> adapter) {
        removeAllViews();
        this.adapter = (Adapter<ViewHolder>) adapter;
        adapter.recyclerView = this;
        markStale();
    }

    /**
     * Ignored in this stub; RecyclerView records the flag as a layout hint.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Ignored here; RecyclerView keeps that many off-screen rows cached.
     */
    public void setItemViewCacheSize(int size) {
    }

    void markStale() {
        stale = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub creates and binds a row for every item, unlike RecyclerView, which lays out
        // only rows that fit on screen and reuses them.
        if (stale && adapter != null) {
            stale = false;
            int count = adapter.getItemCount();
            while (getChildCount() > count) {
                removeViewAt(getChildCount() - 1);
            }
            for (int position = 0; position < count; position++) {
                ViewHolder holder;
                if (position < getChildCount()) {
                    holder = (ViewHolder) getChildAt(position).getTag();
                } else {
                    holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                    holder.itemView.setTag(holder);
                    addView(holder.itemView);
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public abstract static class LayoutManager {
        int orientation;
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return View.NO_ID;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.markStale();
            }
        }
    }
}
