/*
 * Abstract binding for a tabbed pager screen. Only the included title bar is kept as a field, and
 * subclasses store the listener given to setListener in mListener.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.view.NoScrollViewPager;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  protected TitleListenter mListener;

  public final PublicTitleBinding mPublicTitle;

  protected TabPagerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, PublicTitleBinding publicTitle,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPublicTitle = publicTitle;
  }

  public abstract void setListener(TitleListenter listener);
}
