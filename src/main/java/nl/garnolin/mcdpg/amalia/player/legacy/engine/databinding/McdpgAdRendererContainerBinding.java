/*
 * Wraps the ad renderer layout in a typed binding: a ConstraintLayout root holding two FrameLayout
 * containers and an AdVideoLayer. inflate builds the tree from
 * R.layout.mcdpg_ad_renderer_container and hands it to bind. bind looks up the three children by
 * id in a fixed order and throws on the first one it cannot find, so a returned binding always has
 * all fields set.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.player.legacy.engine.R;
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view.AdVideoLayer;

public final class McdpgAdRendererContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adOverlayContainer;

    @NonNull
    public final FrameLayout adSkinContainer;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdVideoLayer videoLayer;

    private McdpgAdRendererContainerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull AdVideoLayer adVideoLayer) {
        this.rootView = constraintLayout;
        this.adOverlayContainer = frameLayout;
        this.adSkinContainer = frameLayout2;
        this.videoLayer = adVideoLayer;
    }

    @NonNull
    public static McdpgAdRendererContainerBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.ad_overlay_container;
        // The lookups run in the order overlay container, skin container, video layer. id is
        // reassigned before each find, so the exception below names exactly the first child that
        // is missing.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.ad_skin_container;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.video_layer;
                AdVideoLayer adVideoLayer = (AdVideoLayer) ViewBindings.findChildViewById(view, id);
                if (adVideoLayer != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout throws ClassCastException here and not earlier.
                    return new McdpgAdRendererContainerBinding((ConstraintLayout) view, frameLayout, frameLayout2, adVideoLayer);
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the stored id into its full
        // resource name, so a missing video layer, for example, reports the video_layer id in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static McdpgAdRendererContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.mcdpg_ad_renderer_container, viewGroup, false);
        // The view is added to viewGroup before bind runs, so if a child is missing the exception
        // comes after the view is already attached; viewGroup must be non-null when z is true.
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
