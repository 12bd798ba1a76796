/*
 * Carries a layout manager and a four-argument row callback between a screen and its list code;
 * both values are only stored and read back.
 */
package com.evraria.lib_base.model;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * What a screen hands its BaseRvAdapter: the layout manager to use while the list has rows, and
 * the callback that fills a row's binding (binding, item, position, selected position).
 */
public class BindViewAdapterConfig<VB, T> {
    /**
     * Stays null until setLayoutManger is called.
     */
    private RecyclerView.LayoutManager layoutManger;
    /**
     * Defaults to a no-op that returns Unit, so getBindView yields a callable value unless
     * onBindView is given null.
     */
    private Function4<VB, T, Integer, Integer, Unit> bindView = (binding, item, position, selectPosition) -> Unit.INSTANCE;

    public RecyclerView.LayoutManager getLayoutManger() {
        return layoutManger;
    }

    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        this.layoutManger = layoutManger;
    }

    public Function4<VB, T, Integer, Integer, Unit> getBindView() {
        return bindView;
    }

    public void onBindView(Function4<VB, T, Integer, Integer, Unit> bindView) {
        this.bindView = bindView;
    }
}
