/*
 * Abstract binding base for a tabbed screen holding an included title bar and the sureButton text
 * view; the listener set by the subclass's setTitleListener is kept in mTitleListener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class TitleTabBinding extends ViewDataBinding {
    protected TitleTabBinding(Object bindingComponent, View root, int localFieldCount,  PublicTitleBinding viewTitle,
                              com.google.android.material.tabs.TabLayout tabLayout,
                              android.widget.TextView textView,
                              androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        // titleBar comes from viewTitle, and sureButton comes from the single TextView argument.
        titleBar = viewTitle;
        sureButton = textView;
    }
    // views
    public final PublicTitleBinding titleBar;
    public final android.widget.TextView sureButton;
    // variables
    protected TitleListenter mTitleListener;

    public abstract void setTitleListener(@Nullable TitleListenter titleListener);

    /**
     * Returns null until a subclass's setter stores a listener.
     */
    public TitleListenter getTitleListener() {
        return mTitleListener;
    }

}
