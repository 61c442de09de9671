/*
 * Base binding for the shared title bar that other layouts include. It exposes the back and
 * right-side containers and the title and right-side text views, and holds a title listener that
 * an including binding, such as TabRecyclerBindingImpl, passes in through setTitleListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class PublicTitleBinding extends ViewDataBinding {
  public final LinearLayout backButton;

  public final LinearLayout rightLayout;

  public final TextView titleText;

  public final TextView rightText;

  protected TitleListenter mTitleListener;

  protected PublicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: leftLayout is stored as backButton, titleView as
    // titleText and subtitleView as rightText.
    this.backButton = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleView;
    this.rightText = subtitleView;
  }

  public abstract void setTitleListener(TitleListenter titleListener);
}
