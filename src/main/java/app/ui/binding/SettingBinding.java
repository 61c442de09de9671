package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.my.model.SettingModel;

/**
 * Base for settings; the three linear layouts map to first, second and third in argument order,
 * and titleText takes the first text view.
 */
public abstract class SettingBinding extends ViewDataBinding {
    protected SettingBinding(Object bindingComponent, View root, int localFieldCount,android.widget.LinearLayout linearLayout, 
    android.widget.LinearLayout linearLayout2,
    android.widget.LinearLayout linearLayout3,
    PublicTitleBinding viewTitle,
    android.widget.TextView textView,
    android.widget.TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        firstLayout = linearLayout;
        secondLayout = linearLayout2;
        thirdLayout = linearLayout3;
        titleBar = viewTitle;
        titleText = textView;
    }
    // views
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final PublicTitleBinding titleBar;
    public final android.widget.TextView titleText;
    // variables
    protected SettingModel settingModel;

    public abstract void setSettingModel(@Nullable SettingModel settingModel);

    public SettingModel getSettingModel() {
        return settingModel;
    }

}
