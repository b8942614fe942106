/*
 * Binds the activity's annotated view fields and its back-button click for ButterKnife. The
 * constructor looks up each view by id in the source and assigns it to the target's fields, then
 * wires the back view to the target's onClick. unbind reverses this, nulling the fields, clearing
 * the listener and dropping the target. Binding must come first, and unbind may run only once.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralridor.jxhd.student.R;

public  class DataContentDetailActivity_ViewBinding<T extends DataContentDetailActivity> implements Unbinder {
    protected T target;

    private View topBackView;

    public DataContentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, so a layout that drops any of these ids fails at bind time.
        target.dataBaseTitleId = finder.findRequiredViewAsType(source, R.id.data_base_title_id, "field 'dataBaseTitleId'", TextView.class);
        target.dataBaseContentId = finder.findRequiredViewAsType(source, R.id.data_base_content_id, "field 'dataBaseContentId'", TextView.class);
        target.dataBaseId = finder.findRequiredViewAsType(source, R.id.data_base_id, "field 'dataBaseId'", ListView.class);
        target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
        target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
        target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.pageId = finder.findRequiredViewAsType(source, R.id.page_id, "field 'pageId'", TextView.class);
        target.pdfId = finder.findRequiredViewAsType(source, R.id.pdf_id, "field 'pdfId'", RelativeLayout.class);
        target.headContentId = finder.findRequiredViewAsType(source, R.id.head_content_id, "field 'headContentId'", RelativeLayout.class);
        target.svDataId = finder.findRequiredViewAsType(source, R.id.sv_data_id, "field 'svDataId'", ScrollView.class);

        View view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
        // Kept so that unbind can remove the click listener.
        topBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dataBaseTitleId = null;
        target.dataBaseContentId = null;
        target.dataBaseId = null;
        target.topTitleId = null;
        target.jianjie = null;
        target.pdfView = null;
        target.pageId = null;
        target.pdfId = null;
        target.headContentId = null;
        target.svDataId = null;

        // Removing the listener stops the view from holding a reference back to the target.
        topBackView.setOnClickListener(null);
        topBackView = null;

        this.target = null;
    }
}
