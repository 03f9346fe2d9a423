/*
 * Wires each view field of ModActivity to the view with the matching id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view,
 * so the layout must already be set. findRequiredViewAsType throws when a view is missing or has
 * another type, and names the field in the message. unbind works once: it nulls target, so a
 * second call throws IllegalStateException.
 */
package com.rensazo.mods.glgl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrito.animmods.R;

public class ModActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ModActivity target;

  public ModActivity_ViewBinding(ModActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModActivity_ViewBinding(ModActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'textType'", TextView.class);
    target.textMcVercion = Utils.findRequiredViewAsType(source, R.id.item_mc_version, "field 'textMcVercion'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.textDownloads = Utils.findRequiredViewAsType(source, R.id.item_downloads, "field 'textDownloads'", TextView.class);
    target.textRating = Utils.findRequiredViewAsType(source, R.id.item_rating_count, "field 'textRating'", TextView.class);
    target.textText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textText'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'textTitle'", TextView.class);
    target.textRef = Utils.findRequiredViewAsType(source, R.id.item_ref, "field 'textRef'", TextView.class);
    target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layout_images, "field 'layoutImages'", LinearLayout.class);
    target.layoutDownloads = Utils.findRequiredViewAsType(source, R.id.layout_downloads, "field 'layoutDownloads'", LinearLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'next'", Button.class);
    // The layout's my_template view must be this package's TemplateView or the lookup fails.
    target.templateView = Utils.findRequiredViewAsType(source, R.id.my_template, "field 'templateView'", TemplateView.class);
    target.textComplete = Utils.findRequiredViewAsType(source, R.id.item_complete, "field 'textComplete'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.moremods = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'moremods'", Button.class);
  }

  @Override
  public void unbind() {
    ModActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.textType = null;
    target.textMcVercion = null;
    target.imageView = null;
    target.textDownloads = null;
    target.textRating = null;
    target.textText = null;
    target.textTitle = null;
    target.textRef = null;
    target.layoutImages = null;
    target.layoutDownloads = null;
    target.next = null;
    target.templateView = null;
    target.textComplete = null;
    target.layoutTop = null;
    target.moremods = null;
  }
}
