/*
 * Abstract binding for one local music row. It holds a cover image, a root layout and four text
 * views for title, artist, duration and size, plus a MusicBean and a listener whose setters a
 * subclass supplies. The inflate methods load item_localmusic_list and cast the binding to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.bean.MusicBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;

public abstract class LocalMusicItemBinding extends ViewDataBinding {

    protected AdapterDubbingListenter listener;
    public final ImageView coverImage;
    protected MusicBean musicBean;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView durationText;
    public final TextView sizeText;

    protected LocalMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , android.widget.LinearLayout layout
        , android.widget.LinearLayout root
        , android.widget.ProgressBar progress
        , TextView titleText
        , TextView artistText
        , TextView durationText
        , TextView sizeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        // The constructor's root argument, not its layout argument, becomes rootLayout; the layout
        // and progress arguments are taken but not kept.
        this.rootLayout = root;
        this.titleText = titleText;
        this.artistText = artistText;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }
    public abstract void setMusic(MusicBean Music);
    public abstract void setListener(AdapterDubbingListenter Listener);

    public AdapterDubbingListenter getListener() {
        return listener;
    }

    /**
     * Returns the protected musicBean field as it stands; it is null until a subclass stores a
     * value.
     */
    public MusicBean getMusic() {
        return musicBean;
    }
    public static LocalMusicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so a caller needs only the inflater, the parent and
        // the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LocalMusicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LocalMusicItemBinding)ViewDataBinding.inflateInternal(inflater, com.sc.zlhx.mixing.R.layout.item_localmusic_list, root, attachToRoot, bindingComponent);
    }
}
