/*
 * Holds a private copy of the rows, which refreshData replaces wholesale before redrawing every
 * row. onCreateViewHolder records the parent's context and wraps the subclass's binding in a
 * BindingHolder. onBindViewHolder hands that binding and the row at position to the typed
 * bindView, which forwards to the untyped one unless a subclass overrides it.
 */
package com.evraria.lib_base.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T whose rows are view bindings. Subclasses create the
 * binding in getViewBinding and fill it in either bindView: the typed one, or the one taking a
 * plain ViewBinding and entity. obDataList tells observers after each refresh whether the list
 * holds any rows (false for an empty list).
 */
public abstract class BaseRvAdapter<T, VB> extends RecyclerView.Adapter<BaseRvAdapter.BindingHolder> {
    /**
     * The context of the RecyclerView, set before the first getViewBinding call.
     */
    protected Context context;
    /**
     * -1 stands for no selected row; the field is protected so subclasses can change it, and
     * getSSelectPosition reads it back.
     */
    protected int sSelectPosition = -1;
    private final List<T> dataList = new ArrayList<>();
    private final MutableLiveData<Boolean> obDataList = new MutableLiveData<>();

    public abstract ViewBinding getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    public void bindView(VB binding, T entity, int position) {
        // This forwarding lets a subclass override only the untyped overload, which by default
        // does nothing.
        bindView((ViewBinding) binding, (Object) entity, position);
    }

    public void bindView(ViewBinding binding, Object entity, int position) {
    }

    /**
     * Replaces the rows with a copy of list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<T> list) {
        dataList.clear();
        // A null list leaves the adapter empty, so refreshData(null) shows zero rows and posts
        // false to obDataList.
        if (list != null) {
            dataList.addAll(list);
        }
        // LiveData.setValue must run on the main thread, so refreshData must be called there too.
        obDataList.setValue(!dataList.isEmpty());
        notifyDataSetChanged();
    }

    public LiveData<Boolean> getObDataList() {
        return obDataList;
    }

    public int getSSelectPosition() {
        return sSelectPosition;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new BindingHolder(getViewBinding(viewType, LayoutInflater.from(context), parent));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // The VB cast is unchecked; a binding of another type fails only where a typed override
        // first uses it as VB.
        bindView((VB) holder.binding, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the binding that getViewBinding created for this row.
         */
        final ViewBinding binding;

        BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
