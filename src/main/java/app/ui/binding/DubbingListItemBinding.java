/*
 * Abstract binding for one dubbing list row. It holds the row's cover image, two icons and three
 * text views, plus two variables, a PlayerBean and a listener, whose setters a subclass supplies.
 * The inflate methods load item_dubbing_list and cast the binding created for that layout to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.bean.PlayerBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;

public abstract class DubbingListItemBinding extends ViewDataBinding {

    protected AdapterDubbingListenter listener;
    public final com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView coverImage;
    public final ImageView playIcon;
    public final ImageView statusIcon;
    protected PlayerBean player;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView sizeText;

    /**
     * The root LinearLayout and the ProgressBar arrive as arguments but are not stored; only the
     * cover, the two icons and the three text views become fields.
     */
    protected DubbingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView coverImage
        , ImageView playIcon
        , ImageView statusIcon
        , android.widget.LinearLayout root
        , android.widget.ProgressBar progress
        , TextView nameText
        , TextView timeText
        , TextView sizeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.sizeText = sizeText;
    }
    /**
     * A subclass decides how a new player or listener is stored and shown. The getters below only
     * return the protected fields, which stay null until a subclass stores a value.
     */
    public abstract void setPlayer(PlayerBean Player);
    public abstract void setListener(AdapterDubbingListenter Listener);

    public AdapterDubbingListenter getListener() {
        return listener;
    }

    public PlayerBean getPlayer() {
        return player;
    }
    public static DubbingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so a caller without a custom component needs only
        // the inflater, the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DubbingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DubbingListItemBinding)ViewDataBinding.inflateInternal(inflater, com.sc.zlhx.mixing.R.layout.item_dubbing_list, root, attachToRoot, bindingComponent);
    }
}
