/*
 * Looks up each child view of an InformationAdapter row by its resource id, casts it to the
 * field's type and stores it in the holder. unbind later clears those fields and works only once
 * per instance.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class InformationAdapter$ViewHolder_ViewBinding<T extends InformationAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  public InformationAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    //查找R.id.tv_title控件并以TextView类型进行强转赋值给target.tvTitle，之后所有相关的tvTitle都可操控该控件
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Every lookup here is required. If the row layout lacks one of these ids, or the view there
    // has another type, Butter Knife throws instead of leaving the field null, and the quoted
    // string names the field in that error.
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.viewImages = finder.findRequiredViewAsType(source, R.id.view_images, "field 'viewImages'", LinearLayout.class);
    target.viewVoice = finder.findRequiredViewAsType(source, R.id.view_voice, "field 'viewVoice'", LinearLayout.class);
    target.viewVideo = finder.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.viewDocs = finder.findRequiredViewAsType(source, R.id.view_docs, "field 'viewDocs'", LinearLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHeat = finder.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
  }

  /**
   * <br/>解绑方法
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvType = null;
    target.viewImages = null;
    target.viewVoice = null;
    target.viewVideo = null;
    target.viewDocs = null;
    target.tvTime = null;
    target.tvHeat = null;

    this.target = null;
  }
}
