package com.ralridor.teachinginteraction_student.main.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that are handed their rows through setDatas. datas is never null, so
 * getItemCount can use it before the first page arrives. Subclasses cast the rows they read.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List datas = new ArrayList();

    /**
     * Set by the caller from the server total; subclasses decide what a footer shows with it.
     */
    protected boolean isEnd;

    /**
     * Keeps the given list itself; callers notify the adapter after changing it.
     */
    public void setDatas(List datas) {
        this.datas = datas;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
