/*
 * Abstract binding for an editing screen. It exposes a save button, four add and subtract image
 * buttons, three seek bars, five texts for times and playing, and a nested PublicTitleBinding for
 * the title bar. Three variables, an EditModel, a TitleListenter and an Activity, are set through
 * abstract setters that a subclass implements. The view fields are final and assigned once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.EditModel;

public abstract class EditBindingBase extends ViewDataBinding {

    /**
     * Protected holders for the title listener and the model. Unlike the item bindings in this
     * package, this class has no getters to read them back.
     */
    protected TitleListenter mTitleListener;
    protected EditModel mEditModel;
    // views
    public final Button saveButton;
    public final ImageView backAddButton;
    public final ImageView backSubButton;
    public final ImageView texAddButton;
    public final ImageView texSubButton;
    public final SeekBar anchorSeekBar;
    public final SeekBar backgroundSeekBar;
    public final SeekBar progressSeekBar;
    /**
     * The title bar is itself a binding, so its views are reached through this field rather than
     * as direct fields here.
     */
    public final PublicTitleBinding titleBar;
    public final TextView endTimeText;
    public final TextView backTimeText;
    public final TextView playText;
    public final TextView startTimeText;
    public final TextView texTimeText;

    protected EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , ImageView backAddButton
        , ImageView backSubButton
        , ImageView texAddButton
        , ImageView texSubButton
        , android.widget.LinearLayout bgVolumeLayout
        , SeekBar anchorSeekBar
        , SeekBar backgroundSeekBar
        , SeekBar progressSeekBar
        , PublicTitleBinding titleBar
        , TextView endTimeText
        , TextView backTimeText
        , TextView playText
        , TextView startTimeText
        , TextView texTimeText
    ) {
        // The background volume layout is accepted but not exposed. Only the views listed below
        // become public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.backAddButton = backAddButton;
        this.backSubButton = backSubButton;
        this.texAddButton = texAddButton;
        this.texSubButton = texSubButton;
        this.anchorSeekBar = anchorSeekBar;
        this.backgroundSeekBar = backgroundSeekBar;
        this.progressSeekBar = progressSeekBar;
        this.titleBar = titleBar;
        this.endTimeText = endTimeText;
        this.backTimeText = backTimeText;
        this.playText = playText;
        this.startTimeText = startTimeText;
        this.texTimeText = texTimeText;
    }
    public abstract void setModel(EditModel Model);

    public abstract void setTitleListener(TitleListenter TitleListener);

    /**
     * The screen that shows this binding; it takes part in no expression.
     */
    public abstract void setHandler(android.app.Activity Handler);
}
