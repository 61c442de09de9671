/*
 * Abstract binding base for a login form. The constructor stores the checkbox, input field, form
 * layout, login button and notice text in public final fields. Subclasses implement setModel, and
 * getModel returns the LoginModel they keep in loginModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.my.model.LoginModel;

public abstract class LoginBinding extends ViewDataBinding {
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount,androidx.appcompat.widget.AppCompatCheckBox appCompatCheckBox, 
    android.widget.EditText editTextInput,
    android.widget.LinearLayout linearLayoutForm,
    android.widget.LinearLayout linearLayoutRemeber, android.widget.RelativeLayout relativeLayoutPsw,
    android.widget.TextView textView8,
    com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView textViewLogin,
    android.widget.TextView textViewNotice,
    android.widget.TextView textViewNoticeQuestion) {
        super(bindingComponent, root, localFieldCount);
        // hintText is the textViewNotice argument, not textViewNoticeQuestion, and loginButton is
        // the PressedTextView argument.
        rememberCheckBox = appCompatCheckBox;
        inputText = editTextInput;
        formLayout = linearLayoutForm;
        loginButton = textViewLogin;
        hintText = textViewNotice;
    }
    // views
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;
    public final android.widget.EditText inputText;
    public final android.widget.LinearLayout formLayout;
    public final com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView loginButton;
    public final android.widget.TextView hintText;
    // variables
    protected LoginModel loginModel;

    public abstract void setModel(@Nullable LoginModel loginModel);

    /**
     * Returns null until a subclass's setModel stores a model.
     */
    public LoginModel getModel() {
        return loginModel;
    }

}
