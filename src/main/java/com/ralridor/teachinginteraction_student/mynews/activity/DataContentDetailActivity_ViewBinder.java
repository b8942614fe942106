/*
 * Adapter that ButterKnife calls to bind a DataContentDetailActivity; each bind call returns a new
 * DataContentDetailActivity_ViewBinding for the given target, finder and source.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataContentDetailActivity_ViewBinder implements ViewBinder<DataContentDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, DataContentDetailActivity target, Object source) {
        return new DataContentDetailActivity_ViewBinding<>(target, finder, source);
    }
}
