/*
 * Abstract binding base for a settings screen. Three row layouts, an included title bar and a
 * version text view are kept in public final fields. The SettingModel given to the subclass's
 * setSettingModel is kept in settingModel and read back by getSettingModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.my.model.SettingModel;

/**
 * Base for settings; the three linear layouts are the about, user agreement and privacy rows in
 * argument order, and versionText takes the first text view.
 */
public abstract class SettingBinding extends ViewDataBinding {
    protected SettingBinding(Object bindingComponent, View root, int localFieldCount,android.widget.LinearLayout linearLayout, 
    android.widget.LinearLayout linearLayout2,
    android.widget.LinearLayout linearLayout3,
    PublicTitleBinding viewTitle,
    android.widget.TextView textView,
    android.widget.TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        aboutLayout = linearLayout;
        agreementLayout = linearLayout2;
        privacyLayout = linearLayout3;
        // titleBar holds the included title binding passed as viewTitle.
        titleBar = viewTitle;
        versionText = textView;
    }
    // views
    public final android.widget.LinearLayout aboutLayout;
    public final android.widget.LinearLayout agreementLayout;
    public final android.widget.LinearLayout privacyLayout;
    public final PublicTitleBinding titleBar;
    public final android.widget.TextView versionText;
    // variables
    protected SettingModel settingModel;

    public abstract void setSettingModel(@Nullable SettingModel settingModel);

    /**
     * Returns null until a subclass's setSettingModel stores a model.
     */
    public SettingModel getSettingModel() {
        return settingModel;
    }

}
