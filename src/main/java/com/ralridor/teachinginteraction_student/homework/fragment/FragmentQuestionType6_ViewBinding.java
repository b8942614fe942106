/*
 * Sets the fragment's six annotated view fields from the inflated source when constructed and
 * clears them in unbind. Unbinder here is single-use because target is dropped after the first
 * call.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

public class FragmentQuestionType6_ViewBinding<T extends FragmentQuestionType6> implements Unbinder {
  protected T target;

  public FragmentQuestionType6_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here with the
    // quoted field name in the message.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewImags = finder.findRequiredViewAsType(source, R.id.view_images, "field 'viewImags'", MultiImageView.class);
    target.viewVoice = finder.findRequiredViewAsType(source, R.id.view_voice, "field 'viewVoice'", LinearLayout.class);
    target.viewVideo = finder.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.viewDocs = finder.findRequiredViewAsType(source, R.id.view_docs, "field 'viewDocs'", LinearLayout.class);
    target.viewAnswers = finder.findRequiredViewAsType(source, R.id.view_answers, "field 'viewAnswers'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.viewImags = null;
    target.viewVoice = null;
    target.viewVideo = null;
    target.viewDocs = null;
    target.viewAnswers = null;

    this.target = null;
  }
}
