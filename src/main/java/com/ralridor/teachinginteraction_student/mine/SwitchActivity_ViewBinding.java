/*
 * Looks up SwitchActivity's views by id, stores them in the activity's fields, and routes clicks
 * on the connect and back views to onViewClicked. The constructor does all of the wiring at once.
 * unbind undoes it by nulling the fields and detaching both click listeners, and it may be called
 * only once.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class SwitchActivity_ViewBinding<T extends SwitchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from the connect and back views.
   */
  private View connectView;

  private View topBackView;

  public SwitchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.ip = finder.findRequiredViewAsType(source, R.id.ip, "field 'ip'", EditText.class);
    View view;
    // The connect view is looked up once and used twice: castView stores it in the field, and the
    // same view gets the click listener.
    view = finder.findRequiredView(source, R.id.connect, "field 'connect' and method 'onViewClicked'");
    target.connect = finder.castView(view, R.id.connect, "field 'connect'", Button.class);
    connectView = view;
    // The debouncing listener ignores extra clicks that arrive before it re-enables itself on the
    // next main-loop pass, so a quick double tap on connect runs the restart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exploit = finder.findRequiredViewAsType(source, R.id.exploit, "field 'exploit'", Switch.class);
    target.test = finder.findRequiredViewAsType(source, R.id.test, "field 'test'", Switch.class);
    target.online = finder.findRequiredViewAsType(source, R.id.online, "field 'online'", Switch.class);
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.ip = null;
    target.connect = null;
    target.exploit = null;
    target.test = null;
    target.online = null;

    connectView.setOnClickListener(null);
    connectView = null;

    topBackView.setOnClickListener(null);
    topBackView = null;

    this.target = null;
  }
}
