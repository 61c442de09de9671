/*
 * Abstract binding base for a tab screen that stores an included title bar and the sureButton text
 * view as public fields. Subclasses implement the two setters and keep their values in mListener
 * and mSampleTextModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.SampleTextModel;

public abstract class SampleTabBinding extends ViewDataBinding {
    protected SampleTabBinding(Object bindingComponent, View root, int localFieldCount,  PublicTitleBinding viewTitle,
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
    protected TitleListenter mListener;
    protected SampleTextModel mSampleTextModel;

    public abstract void setSampleTextModel(@Nullable SampleTextModel sampleTextModel);

    public abstract void setListener(@Nullable TitleListenter listener);

    /**
     * Returns null until a subclass's setSampleTextModel stores a model.
     */
    public SampleTextModel getSampleTextModel() {
        return mSampleTextModel;
    }

}
