/*
 * Binds the name screen's four views into a MineFixNameActivity. The back arrow and the right-hand
 * button get debounced listeners that forward to target.onClick, while the title and the edit
 * field are only assigned. unbind clears the fields and listeners once and throws if called again.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineFixNameActivity_ViewBinding<T extends MineFixNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the two listeners after the target's fields are nulled.
   */
  private View imgLeftView;

  private View tvRightView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another class, so
   * the layout must contain all four ids.
   */
  public MineFixNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // 返回
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 标题
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // 编辑按钮
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtName = null;

    // Each listener captures target, so removing it keeps the views from holding the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
