/*
 * Binds ShoppingActivity's title text and WebView fields and makes the top_back_id view call the
 * activity's no-argument onClick(). Only the back view is kept here, as the one listener unbind()
 * must remove; unbind() also clears both fields and throws on a second call.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ShoppingActivity_ViewBinding<T extends ShoppingActivity> implements Unbinder {
  protected T target;

  private View view2131756063;

  public ShoppingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.wbShoppingId = finder.findRequiredViewAsType(source, R.id.wb_shopping_id, "field 'wbShoppingId'", WebView.class);
    View view;
    // The back view is not stored in the activity; it is found only to attach the listener, and
    // onClick() is not told which view fired.
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.wbShoppingId = null;

    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    this.target = null;
  }
}
