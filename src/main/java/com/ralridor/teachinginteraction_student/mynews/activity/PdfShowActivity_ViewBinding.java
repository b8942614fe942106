/*
 * Looks up the PDF viewer and page-label views in the given source and stores them in the
 * activity's fields. unbind clears those fields, so the activity no longer holds the views.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralridor.jxhd.student.R;

public class PdfShowActivity_ViewBinding<T extends PdfShowActivity> implements Unbinder {
  protected T target;

  public PdfShowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pageId = finder.findRequiredViewAsType(source, R.id.page_id, "field 'pageId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pdfView = null;
    target.pageId = null;

    this.target = null;
  }
}
