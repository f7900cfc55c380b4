/*
 * Wraps the embedded ad skin layout in a typed binding: a ConstraintLayout root, a LinearLayout of
 * playback controls and three ImageViews for fullscreen, mute and play/pause. inflate creates the
 * tree from R.layout.mcdpg_ad_skin_embed and passes it to bind. bind casts the root first and then
 * finds the four children by id one at a time. adControls is not looked up, because it is the root
 * itself.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.player.legacy.engine.R;

public final class McdpgAdSkinEmbedBinding implements ViewBinding {
    /**
     * bind sets this to the root ConstraintLayout, so it and getRoot return the same view.
     */
    @NonNull
    public final ConstraintLayout adControls;

    @NonNull
    public final LinearLayout adPlaybackControlsContainer;

    @NonNull
    public final ImageView adSkinFullscreen;

    @NonNull
    public final ImageView adSkinMute;

    @NonNull
    public final ImageView adSkinPlayPause;

    @NonNull
    private final ConstraintLayout rootView;

    private McdpgAdSkinEmbedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3) {
        this.rootView = constraintLayout;
        this.adControls = constraintLayout2;
        this.adPlaybackControlsContainer = linearLayout;
        this.adSkinFullscreen = imageView;
        this.adSkinMute = imageView2;
        this.adSkinPlayPause = imageView3;
    }

    @NonNull
    public static McdpgAdSkinEmbedBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException even when all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.ad_playback_controls_container;
        // The lookup order is container, fullscreen, mute, play/pause. id is reassigned before
        // each find, so the thrown message names the first view that is absent.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.ad_skin_fullscreen;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ad_skin_mute;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.ad_skin_play_pause;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        // Reached only when all four lookups succeed. The ImageViews are matched
                        // to fields by argument position, so the order fullscreen, mute,
                        // play/pause must stay the same as in the constructor.
                        return new McdpgAdSkinEmbedBinding(constraintLayout, constraintLayout, linearLayout, imageView, imageView2, imageView3);
                    }
                }
            }
        }
        // If, for example, ad_skin_mute is absent, id still holds that id here, and the message
        // carries its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static McdpgAdSkinEmbedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params. With z true, the view is added to viewGroup,
        // which must then be non-null, before bind checks its children.
        View inflate = layoutInflater.inflate(R.layout.mcdpg_ad_skin_embed, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
