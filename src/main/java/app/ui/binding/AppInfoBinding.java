/*
 * Base binding for the app-info layout. It keeps the version text view and the included title-bar
 * binding as public final fields, so callers can reach them after inflation; the subclass does the
 * view lookup and rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppInfoBinding extends ViewDataBinding {
  public final TextView versionView;

  public final PublicTitleBinding publicTitle;

  protected AppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView textViewFree, TextView textViewTitle, TextView versionView,
      PublicTitleBinding publicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionView = versionView;
    this.publicTitle = publicTitle;
  }
}
