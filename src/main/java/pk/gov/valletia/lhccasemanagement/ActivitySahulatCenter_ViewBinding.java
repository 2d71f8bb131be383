/*
 * Hooks the center screen's phone and email views to its onPhoneClick and onEmailClick handlers.
 * It keeps each view so that unbind can detach that view's listener. Unbinding twice throws.
 */
package pk.gov.valletia.lhccasemanagement;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivitySahulatCenter_ViewBinding implements Unbinder {
  public ActivitySahulatCenter target;

  public View phoneView;

  public View emailView;

  public ActivitySahulatCenter_ViewBinding(final ActivitySahulatCenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhoneClick'");
    phoneView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // the clicked view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'onEmailClick'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySahulatCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding references to the released target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
