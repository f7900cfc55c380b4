/*
 * View binding for the subscription info component layout. It keeps typed references to the
 * ConstraintLayout root, four optional guidelines and eight required text views. bind is the only
 * way to build an instance, and ActivitySubscriptionInfoDpgBinding also calls it for its included
 * view. bind treats the passed view itself as the component, fetches the guidelines without
 * checks, then looks up each text view in a fixed order. At the first text view it cannot find, it
 * throws an exception naming it.
 */
package nl.pellatix.edition.feature.component.temptation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.pellatix.edition.feature.component.temptation.R;

public final class ComponentSubscriptionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the passed root once and hands it to the
   * constructor in both positions.
   */
  @NonNull
  public final ConstraintLayout componentSubscriptionInfo;

  /**
   * May be null when the layout has no view with this id. Check it before use; the same holds for
   * the other three guidelines.
   */
  @Nullable
  public final Guideline subscribeInfoGuidelineLeft;

  @Nullable
  public final Guideline subscribeInfoGuidelineRight;

  @Nullable
  public final Guideline subscribeInfoGuidelineTitleLeft;

  @Nullable
  public final Guideline subscribeInfoGuidelineTitleRight;

  /**
   * This and the following text views are non-null whenever an instance exists, since bind throws
   * rather than construct one with any of them missing.
   */
  @NonNull
  public final TextView subscribeInfoHeader;

  @NonNull
  public final TextView subscribeInfoIntroText;

  @NonNull
  public final TextView subscribeInfoItunesSteps;

  @NonNull
  public final TextView subscribeInfoItunesSubtitle;

  @NonNull
  public final TextView subscribeInfoItunesText;

  @NonNull
  public final TextView subscribeInfoNewspaperConnect;

  @NonNull
  public final TextView subscribeInfoNewspaperContactDetails;

  @NonNull
  public final TextView subscribeInfoNewspaperSubtitle;

  private ComponentSubscriptionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout componentSubscriptionInfo,
      @Nullable Guideline subscribeInfoGuidelineLeft,
      @Nullable Guideline subscribeInfoGuidelineRight,
      @Nullable Guideline subscribeInfoGuidelineTitleLeft,
      @Nullable Guideline subscribeInfoGuidelineTitleRight, @NonNull TextView subscribeInfoHeader,
      @NonNull TextView subscribeInfoIntroText, @NonNull TextView subscribeInfoItunesSteps,
      @NonNull TextView subscribeInfoItunesSubtitle, @NonNull TextView subscribeInfoItunesText,
      @NonNull TextView subscribeInfoNewspaperConnect,
      @NonNull TextView subscribeInfoNewspaperContactDetails,
      @NonNull TextView subscribeInfoNewspaperSubtitle) {
    // Plain assignments with no copying or validation. Every rule on which fields may be null is
    // enforced earlier, in bind.
    this.rootView = rootView;
    this.componentSubscriptionInfo = componentSubscriptionInfo;
    this.subscribeInfoGuidelineLeft = subscribeInfoGuidelineLeft;
    this.subscribeInfoGuidelineRight = subscribeInfoGuidelineRight;
    this.subscribeInfoGuidelineTitleLeft = subscribeInfoGuidelineTitleLeft;
    this.subscribeInfoGuidelineTitleRight = subscribeInfoGuidelineTitleRight;
    this.subscribeInfoHeader = subscribeInfoHeader;
    this.subscribeInfoIntroText = subscribeInfoIntroText;
    this.subscribeInfoItunesSteps = subscribeInfoItunesSteps;
    this.subscribeInfoItunesSubtitle = subscribeInfoItunesSubtitle;
    this.subscribeInfoItunesText = subscribeInfoItunesText;
    this.subscribeInfoNewspaperConnect = subscribeInfoNewspaperConnect;
    this.subscribeInfoNewspaperContactDetails = subscribeInfoNewspaperContactDetails;
    this.subscribeInfoNewspaperSubtitle = subscribeInfoNewspaperSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSubscriptionInfoBinding bind(@NonNull View rootView) {
    // id holds the required view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself is the component, not a child, so no lookup is needed. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any view is searched.
      ConstraintLayout componentSubscriptionInfo = (ConstraintLayout) rootView;

      // The guidelines are optional and may be absent in some layout variants.
      Guideline subscribeInfoGuidelineLeft = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_info_guideline_left);
      // None of the four guideline lookups assigns id. A missing guideline therefore never changes
      // which view the error message names.
      Guideline subscribeInfoGuidelineRight = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_info_guideline_right);
      Guideline subscribeInfoGuidelineTitleLeft = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_info_guideline_title_left);
      Guideline subscribeInfoGuidelineTitleRight = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_info_guideline_title_right);

      // Required views are checked in this order and the first missing one wins. For example, if
      // both the header and the intro text are absent, only the header is reported.
      id = R.id.subscribe_info_header;
      TextView subscribeInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoHeader == null) {
        break missingId;
      }

      id = R.id.subscribe_info_intro_text;
      TextView subscribeInfoIntroText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoIntroText == null) {
        break missingId;
      }

      // The id is assigned before each lookup, so when the break fires, id always names the view
      // just searched for.
      id = R.id.subscribe_info_itunes_steps;
      TextView subscribeInfoItunesSteps = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoItunesSteps == null) {
        break missingId;
      }

      id = R.id.subscribe_info_itunes_subtitle;
      TextView subscribeInfoItunesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoItunesSubtitle == null) {
        break missingId;
      }

      id = R.id.subscribe_info_itunes_text;
      TextView subscribeInfoItunesText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoItunesText == null) {
        break missingId;
      }

      // The three remaining checks follow the same pattern. Missing any of them also ends bind
      // without building an instance.
      id = R.id.subscribe_info_newspaper_connect;
      TextView subscribeInfoNewspaperConnect = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoNewspaperConnect == null) {
        break missingId;
      }

      id = R.id.subscribe_info_newspaper_contact_details;
      TextView subscribeInfoNewspaperContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoNewspaperContactDetails == null) {
        break missingId;
      }

      id = R.id.subscribe_info_newspaper_subtitle;
      TextView subscribeInfoNewspaperSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoNewspaperSubtitle == null) {
        break missingId;
      }

      // The cast root is passed again as the first argument, so getRoot() and
      // componentSubscriptionInfo return the same view.
      return new ComponentSubscriptionInfoBinding((ConstraintLayout) rootView,
          componentSubscriptionInfo, subscribeInfoGuidelineLeft, subscribeInfoGuidelineRight,
          subscribeInfoGuidelineTitleLeft, subscribeInfoGuidelineTitleRight, subscribeInfoHeader,
          subscribeInfoIntroText, subscribeInfoItunesSteps, subscribeInfoItunesSubtitle,
          subscribeInfoItunesText, subscribeInfoNewspaperConnect,
          subscribeInfoNewspaperContactDetails, subscribeInfoNewspaperSubtitle);
    }
    // Reached only through a break, so id holds the required view that was absent. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field. Callers binding
    // layout variants must include every required text view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
