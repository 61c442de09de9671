/*
 * Binds one speaker row to a PlayerBean and an AdapterDubbingListenter, rebinding only the group
 * whose input changed. setPlayer and setListener set bits 0x2 and 0x1 in mDirtyFlags under the
 * lock and request a rebind. executeBindings then applies the cover image, texts and play-icon
 * drawable for the player bits, or the row and play-icon click listeners for the listener bits.
 * Neither variable is observed, so a change inside a PlayerBean, such as c_play, shows only after
 * setPlayer or invalidateAll runs again.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.DubbingListItemBinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.make.bean.PlayerBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.sc.zlhx.mixing.R;

/**
 * Binds one speaker row: the PlayerBean fills the cover, name, introduction and play icon, and the
 * listener takes the row and play-icon clicks.
 */
public class ItemDubbingListBindingImpl extends DubbingListItemBinding  {

    /**
     * With no included layouts, mapBindings resolves all views from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 5 to 7, after the tagged views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views take slots 5 to 7, after the tagged views 0 to 4.
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.img_status, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listener caches
    private OnClickListenerImpl mListenerOnclickPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnclickItemAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ItemDubbingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 8 covers slots 0 to 7, matching the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDubbingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed fields means no LiveData or observable is tracked. The casts must
        // follow the parameter order of the DubbingListItemBinding constructor.
        super(bindingComponent, root, 0
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.playIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view and listener even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, 0x5 and 0x6, so every group is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    public void setPlayer(PlayerBean Player) {
        // Setting a player ORs in 0x2. That matches 0x6 but not 0x5, so only the image, texts and
        // icon are redrawn and the click listeners stay as they were.
        this.player = Player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(AdapterDubbingListenter Listener) {
        // Setting a listener ORs in 0x1. That matches only 0x5, so just the two click listeners
        // are replaced.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 and 2 are the variable ids this binding accepts, the same ids the setters report
        // through notifyPropertyChanged.
        if (1 == variableId) {
            setPlayer((PlayerBean) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterDubbingListenter listener = this.listener;
        OnClickListenerImpl listenerOnclickPlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnclickItemAndroidViewViewOnClickListener = null;
        PlayerBean player = this.player;
        String playerResourceImg = null;
        String playerResourceName = null;
        String playerResourceIntroduce = null;
        boolean playerCPlay = false;
        android.graphics.drawable.Drawable playIconBackground = null;

        // 0x5 is listener (0x1) or all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null listener leaves both locals null, so the row and the play icon end up
                // with no click handling.
                if (listener != null) {
                    // read listener::onclickPlay
                    listenerOnclickPlayAndroidViewViewOnClickListener = (((mListenerOnclickPlayAndroidViewViewOnClickListener == null) ? (mListenerOnclickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickPlayAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onclickItem
                    listenerOnclickItemAndroidViewViewOnClickListener = (((mListenerOnclickItemAndroidViewViewOnClickListener == null) ? (mListenerOnclickItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnclickItemAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x6 is player (0x2) or all (0x4). A null player shows no texts and the play icon.
        if ((dirtyFlags & 0x6L) != 0) {
                if (player != null) {
                    playerResourceImg = player.getResource_img();
                    playerResourceName = player.getResource_name();
                    playerResourceIntroduce = player.getResource_introduce();
                    // c_play decides the icon: true shows icon_dubbing_playing and false shows
                    // icon_dubbing_play. A null player keeps the default false.
                    playerCPlay = player.getC_play();
                }
                // read player.c_play ? icon_dubbing_playing : icon_dubbing_play
                playIconBackground = AppCompatResources.getDrawable(this.playIcon.getContext(), playerCPlay ? R.drawable.icon_dubbing_playing : R.drawable.icon_dubbing_play);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The whole row goes to onclickItem and the icon goes to onclickPlay. A tap on the
            // icon reaches only the icon's own listener.
            this.mboundView0.setOnClickListener(listenerOnclickItemAndroidViewViewOnClickListener);
            this.playIcon.setOnClickListener(listenerOnclickPlayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the player is null, all three strings are null and are passed on as they are.
            ImgBindingAdapterKt.bindImageFromUrl(this.coverImage, playerResourceImg);
            TextViewBindingAdapter.setText(this.nameText, playerResourceName);
            TextViewBindingAdapter.setText(this.timeText, playerResourceIntroduce);
            // The icon state is set as the view's background, not as an image source.
            ViewBindingAdapter.setBackground(this.playIcon, playIconBackground);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AdapterDubbingListenter value;
        public OnClickListenerImpl setValue(AdapterDubbingListenter value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings clear the view's click
            // listener instead of installing one that would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through, so the listener can tell which row or icon fired.
            this.value.onclickPlay(arg0); 
        }
    }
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
        flag 1 (0x2L): player
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
