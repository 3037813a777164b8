/*
 * Base RecyclerView adapter that diffs submitted lists on a background thread and binds every row
 * with one data-bound layout. submitList records the caller's list, then hands a copy to the
 * AsyncListDiffer. The differ's AdapterListUpdateCallback applies the resulting inserts, removals,
 * moves and changes to this adapter.
 */
package ui.base;

import app.converter.ui.PendingRunnable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter whose displayed items come from an AsyncListDiffer. getItemCount and getItem read the
 * differ's current list, while items keeps the last list passed to submitList.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer asyncDiffer;

    public RecyclerView recyclerView;

    public List items;

    public abstract int getItemLayoutId();

    /**
     * This constructor and the no-argument one chain to the two-argument constructor, then start
     * items as an empty list; the two-argument one leaves items null and ignores its int.
     */
    public BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        this(diffCallback, 0);
        items = new ArrayList();
    }

    public BaseListAdapter() {
        // DiffCallback type 0 compares items by reference.
        this(new DiffCallback(0), 0);
        items = new ArrayList();
    }

    public BaseListAdapter(DiffUtil.ItemCallback diffCallback, int i) {
        // This listener does nothing; list changes reach the adapter only through the update
        // callback.
        AsyncListDiffer.ListListener listChangeListener = (previous, current) -> { };
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // Shared background executor for diffing, created on first use (by the config's builder)
        AsyncDifferConfig diffConfig = new AsyncDifferConfig.Builder(diffCallback).build();
        asyncDiffer = new AsyncListDiffer(updateCallback, diffConfig);
        asyncDiffer.addListListener(listChangeListener);
    }

    /**
     * Returns null for an index outside the current list, such as -1 or getItemCount(), instead of
     * throwing.
     */
    public final Object getItem(int i) {
        if (i >= 0 && i < getItemCount()) {
            return this.asyncDiffer.getCurrentList().get(i);
        }
        return null;
    }

    public void submitList(List list) {
        items = list;
        // A fresh ArrayList is needed because AsyncListDiffer ignores a submit of the list
        // instance it already holds, and later edits to the caller's list would never be diffed.
        this.asyncDiffer.submitList(new ArrayList(list), new PendingRunnable(this, 14));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.asyncDiffer.getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    /**
     * The view type is ignored, so every row uses getItemLayoutId.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        Context context = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), this.getItemLayoutId(), parent, false);
        return new BindingViewHolder(binding);
    }
}
