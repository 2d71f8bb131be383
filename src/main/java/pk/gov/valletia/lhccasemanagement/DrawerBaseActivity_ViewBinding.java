/*
 * Binds the toolbar, drawer layout and navigation view of DrawerBaseActivity from a source view
 * and clears them on unbind. ButterKnife's required-view lookup fails if any id is absent or has
 * another type.
 */
package pk.gov.valletia.lhccasemanagement;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import butterknife.internal.Utils;

public class DrawerBaseActivity_ViewBinding implements Unbinder {
  public DrawerBaseActivity target;

  public DrawerBaseActivity_ViewBinding(DrawerBaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    DrawerBaseActivity target = this.target;
    // The first unbind nulls target, so a second call throws and the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.navigationView = null;
  }
}
