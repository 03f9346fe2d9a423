/*
 * Wires ModInstallActivity's toolbar, three item rows, download list and native-ad template from a
 * root view, and clears them on unbind. It follows the same rules as the other binding class: the
 * layout must be set first, and a missing or mistyped view throws. The three row ids come from
 * com.yandex.div.R rather than the app's R class.
 */
package com.rensazo.mods.glgl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrito.animmods.R;

public class ModInstallActivity_ViewBinding implements Unbinder {
  private ModInstallActivity target;

  public ModInstallActivity_ViewBinding(ModInstallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModInstallActivity_ViewBinding(ModInstallActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These lookups need the item1 to item3 ids from com.yandex.div.R to be present in the
    // inflated layout.
    target.item1 = Utils.findRequiredViewAsType(source, com.yandex.div.R.id.item1, "field 'item1'", LinearLayout.class);
    target.item2 = Utils.findRequiredViewAsType(source, com.yandex.div.R.id.item2, "field 'item2'", LinearLayout.class);
    target.item3 = Utils.findRequiredViewAsType(source, com.yandex.div.R.id.item3, "field 'item3'", LinearLayout.class);
    target.layoutDownloads = Utils.findRequiredViewAsType(source, R.id.layout_downloads, "field 'layoutDownloads'", LinearLayout.class);
    target.templateView2 = Utils.findRequiredViewAsType(source, R.id.my_template, "field 'templateView2'", TemplateView.class);
  }

  @Override
  public void unbind() {
    ModInstallActivity target = this.target;
    // Guards against clearing twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.layoutDownloads = null;
    target.templateView2 = null;
  }
}
