/*
 * Keeps one music row's views in step with a MusicBean and an AdapterDubbingListenter. setMusic
 * and setListener store the value, set a dirty bit and ask for a rebind. executeBindings later
 * takes and clears the bits under the lock and touches only the views each bit covers. The
 * constructor finds the eight views through mapBindings, clears their tags and marks everything
 * dirty, so the first pass binds every view. Clicks reach the listener through two reusable stub
 * classes, one per callback.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.LocalMusicItemBinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fensazo.dubtts.make.bean.MusicBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.sc.zlhx.mixing.R;

/**
 * Binds one music row: the MusicBean fills the name, source, size and play icon, and the listener
 * takes the row and play-area clicks.
 */
public class ItemLocalmusicListBindingImpl extends LocalMusicItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 6 and 7, after the tagged views 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    // listener caches
    private OnClickListenerImpl mListenerOnclickPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnclickItemAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ItemLocalmusicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of views mapped: slots 0 to 5 by tag and slots 6 and 7 by id. These
        // match the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLocalmusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, so onFieldChange never has work to do.
        // Slot 0 is the row root, slot 1 the play area, slot 2 the cover image, slots 3 to 5 the
        // texts, slot 6 the duration and slot 7 the progress bar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings found these views by their tags; the tags are cleared now that the fields
        // hold the views.
        this.coverImage.setTag(null);
        // Slot 1 fills both the superclass's play-area field and this field, and the play click
        // listener is set on this one.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first pass fills every view even before music or
        // listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both groups of views, because executeBindings tests 0x5 and 0x6
                // and both contain 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending while any bit is set, including the -1 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMusic(MusicBean Music) {
        this.musicBean = Music;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2. The texts and icon
            // are rebound, and the click listeners stay as they were.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the id that setVariable maps to music, so observers of this binding hear of the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(AdapterDubbingListenter Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id that setVariable maps to listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setMusic((MusicBean) variable);
        }
        else if (2 == variableId) {
            setListener((AdapterDubbingListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock. A setter that runs during
            // this pass then sets a fresh bit and asks for a further rebind, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterDubbingListenter listener = this.listener;
        OnClickListenerImpl listenerOnclickPlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnclickItemAndroidViewViewOnClickListener = null;
        MusicBean music = this.musicBean;
        String musicResourceName = null;
        String musicCSource = null;
        String musicResourceSize = null;
        boolean musicCPlay = false;
        android.graphics.drawable.Drawable coverImageBackground = null;

        // 0x5 is listener (0x1) or all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null listener leaves both locals null, so the pass below clears the click
                // handlers of both views.
                if (listener != null) {
                    // read listener::onclickPlay
                    listenerOnclickPlayAndroidViewViewOnClickListener = (((mListenerOnclickPlayAndroidViewViewOnClickListener == null) ? (mListenerOnclickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickPlayAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onclickItem
                    listenerOnclickItemAndroidViewViewOnClickListener = (((mListenerOnclickItemAndroidViewViewOnClickListener == null) ? (mListenerOnclickItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnclickItemAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x6 is music (0x2) or all (0x4). A null music shows no texts and the play icon.
        if ((dirtyFlags & 0x6L) != 0) {
                if (music != null) {
                    musicResourceName = music.getResource_name();
                    musicCSource = music.getC_source();
                    musicResourceSize = music.getResource_size();
                    musicCPlay = music.getC_play();
                }
                // read music.c_play ? icon_dubbing_playing : icon_dubbing_play
                coverImageBackground = AppCompatResources.getDrawable(this.coverImage.getContext(), musicCPlay ? R.drawable.icon_dubbing_playing : R.drawable.icon_dubbing_play);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The play area calls onclickPlay, and a tap anywhere else on the row calls
            // onclickItem.
            this.mboundView1.setOnClickListener(listenerOnclickPlayAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener(listenerOnclickItemAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.coverImage, coverImageBackground);
            TextViewBindingAdapter.setText(this.titleText, musicResourceName);
            TextViewBindingAdapter.setText(this.artistText, musicCSource);
            TextViewBindingAdapter.setText(this.sizeText, musicResourceSize);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AdapterDubbingListenter value;
        /**
         * Returns null for a null target, so the view gets no listener at all. Otherwise it
         * returns itself, so the call can be chained.
         */
        public OnClickListenerImpl setValue(AdapterDubbingListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickPlay(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards the click to onclickItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AdapterDubbingListenter value;
        public OnClickListenerImpl1 setValue(AdapterDubbingListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickItem(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): music
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
