/*
 * Binds ptv and iv in ImagePreviewActivity to the views with ids R.id.ptv and R.id.iv, and nulls
 * them on unbind. Without an explicit root, lookups start from the window decor view.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if ptv is missing or is not a PhotoView, naming the field in the message.
    target.ptv = Utils.findRequiredViewAsType(source, R.id.ptv, "field 'ptv'", PhotoView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptv = null;
    target.iv = null;

    super.unbind();
  }
}
