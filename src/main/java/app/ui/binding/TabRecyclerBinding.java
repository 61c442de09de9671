/*
 * Base binding for a screen with a tab list, a content list and the shared title bar included as a
 * nested binding. The title listener held here is forwarded to that nested binding by
 * TabRecyclerBindingImpl when it executes its bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class TabRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RecyclerView tabRecyclerView;

  public final PublicTitleBinding publicTitle;

  protected TitleListenter mTitleListener;

  protected TabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView tabRecyclerView, PublicTitleBinding publicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabRecyclerView = tabRecyclerView;
    this.publicTitle = publicTitle;
  }

  public abstract void setTitleListener(TitleListenter titleListener);
}
