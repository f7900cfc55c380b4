/*
 * Keeps the edition viewer screen's views in step with an observable EditionBindingModel and an
 * EditionCallbacks object. Setters and observed property changes only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits, reads only the model properties whose
 * bits are set, and pushes them into the views and the two included top-navigation header
 * bindings. Section taps on the starting and ending section navigation go through two
 * SectionClickHandler instances back to _internalCallbackOnSectionClicked, which hands them to the
 * current callbacks.
 */
package nl.pellatix.edition.databinding;

import android.gesture.GestureOverlayView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import nl.pellatix.data.datamodel.Edition;
import nl.pellatix.data.datamodel.Section;
import nl.pellatix.edition.R;
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage;
import nl.pellatix.edition.generated.callback.SectionClickHandler;
import nl.pellatix.edition.ui.DataBindingAdapters;
import nl.pellatix.edition.ui.tabletedition.EditionBindingModel;
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks;
import nl.pellatix.edition.ui.tabletedition.widget.FixedAspectRatio;
import nl.pellatix.edition.ui.tabletedition.widget.MaskingContainer;
import nl.pellatix.edition.ui.tabletedition.widget.RelativeSwipeEffectDecorator;
import nl.pellatix.edition.ui.tabletedition.widget.SectionNavigationLayout;
import nl.pellatix.edition.ui.tabletedition.widget.SwipeEffectDecoratorLayer;
import nl.pellatix.edition.ui.tabletedition.widget.SwipeEffectHandler;
import nl.pellatix.edition.ui.tabletedition.widget.TopNavigation;
import nl.pellatix.ui.widget.BlurCopyView;

public class ActivityEditionViewerBindingImpl extends ActivityEditionViewerBinding implements SectionClickHandler.Listener {

	/**
	 * Marks which binding slots hold included layouts: slots 3 and 4 each contain one
	 * include_top_navigation_custom_header, whose bindings land in slots 11 and 12 of the 15-slot
	 * array.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;
	/**
	 * Views that have an id but no expressions, with their slots: copyBlur at 13 and the
	 * fixed-aspect-ratio view at 14.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new IncludedLayouts(15);
		sIncludes.setIncludes(3, new String[]{"include_top_navigation_custom_header"}, new int[]{11}, new int[]{R.layout.include_top_navigation_custom_header});
		sIncludes.setIncludes(4, new String[]{"include_top_navigation_custom_header"}, new int[]{12}, new int[]{R.layout.include_top_navigation_custom_header});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.copyBlur, 13);
		sViewsWithIds.put(R.id.edition_viewer_fixed_aspect_ratio, 14);
	}

	/**
	 * Pending-work bits: 0x1 means the model was replaced. 0x2 and 0x4 mean the left or right
	 * header changed, and 0x8 means the callbacks were replaced. 0x10 through 0x2000 each stand
	 * for one observed model property, and 0x4000 means a full rebind. It starts at -1, so every
	 * bit is set until the constructor's invalidateAll replaces it.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final SwipeEffectDecoratorLayer mboundView10;
	@NonNull
	private final FrameLayout mboundView9;
	/**
	 * Handlers with source ids 2 and 1. A full rebind attaches them to the ending and starting
	 * section navigation, and both report back through _internalCallbackOnSectionClicked.
	 */
	@Nullable
	private final nl.pellatix.edition.ui.tabletedition.widget.SectionClickHandler mCallback2;
	@Nullable
	private final nl.pellatix.edition.ui.tabletedition.widget.SectionClickHandler mCallback1;

	public ActivityEditionViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree and fills a 15-entry array using the include and id
		// tables above; the private constructor then casts each slot to its view type.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private ActivityEditionViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 3
				, (BlurCopyView) bindings[13]
				, (TopNavigation) bindings[3]
				, (TopNavigation) bindings[4]
				, (FixedAspectRatio) bindings[14]
				, (FrameLayout) bindings[0]
				, (SectionNavigationLayout) bindings[8]
				, (ViewPager) bindings[1]
				, (IncludeTopNavigationCustomHeaderBinding) bindings[11]
				, (IncludeTopNavigationCustomHeaderBinding) bindings[12]
				, (GestureOverlayView) bindings[5]
				, (MaskingContainer) bindings[6]
				, (SectionNavigationLayout) bindings[7]
				, (MaskingContainer) bindings[2]
		);
		// The tag of each view that the bindings found is cleared.
		this.customHeaderLeft.setTag(null);
		this.customHeaderRight.setTag(null);
		this.editionViewerRoot.setTag(null);
		this.endingSectionNavigation.setTag(null);
		this.gridList.setTag(null);
		// Registers both header bindings as children, so their state counts in hasPendingBindings
		// and they rebind through this binding.
		setContainedBinding(this.includeTopNavigationLeft);
		setContainedBinding(this.includeTopNavigationRight);
		// Slot 10 has no id and receives the swipe effect decorators. Slot 9 follows the paywall
		// visibility.
		this.mboundView10 = (SwipeEffectDecoratorLayer) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView9 = (FrameLayout) bindings[9];
		this.mboundView9.setTag(null);
		this.paywallContainer.setTag(null);
		this.sectionNavigationContainer.setTag(null);
		this.startingSectionNavigation.setTag(null);
		this.topNavigationContainer.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new SectionClickHandler(this, 2);
		mCallback1 = new SectionClickHandler(this, 1);
		// Forces a first full bind, so every view gets a value even before a model or callbacks
		// are set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs the bit. 0x4000 is in every mask that executeBindings
			// checks, so on its own it makes the next pass rebind everything, including the
			// one-time click-handler and canJustScroll setup.
			mDirtyFlags = 0x4000L;
		}
		// The headers are invalidated too, so they fully rebind in the same pass.
		includeTopNavigationLeft.invalidateAll();
		includeTopNavigationRight.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports pending work if this binding or either header still has dirty bits.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includeTopNavigationLeft.hasPendingBindings()) {
			return true;
		}
		if (includeTopNavigationRight.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Picks the setter by variable id: 19 is the model and 4 the callbacks, the same ids the
		// setters pass to notifyPropertyChanged. Any other id returns false and changes nothing.
		if (19 == variableId) {
			setModel((EditionBindingModel) variable);
		} else if (4 == variableId) {
			setCallbacks((EditionCallbacks) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable EditionBindingModel Model) {
		// Moves the property-change observer under local id 0 to the new model, so its later
		// changes arrive in onChangeModel. Passing null stops the observation.
		updateRegistration(0, Model);
		this.mModel = Model;
		synchronized (this) {
			// Bit 0x1 is in every mask that reads the model, so a new model makes the next pass
			// reread all of its properties.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	@Override
	public void setCallbacks(@Nullable EditionCallbacks Callbacks) {
		// The callbacks are not observed. Only replacing the object sets 0x8, which reruns the
		// grid's edition binding and the header callbacks.
		this.mCallbacks = Callbacks;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0, 1 and 2 are the model, the left header and the right header. Returns true
		// only when the change became a dirty bit.
		switch (localFieldId) {
			case 0:
				return onChangeModel((EditionBindingModel) object, fieldId);
			case 1:
				return onChangeIncludeTopNavigationLeft((IncludeTopNavigationCustomHeaderBinding) object, fieldId);
			case 2:
				return onChangeIncludeTopNavigationRight((IncludeTopNavigationCustomHeaderBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(EditionBindingModel Model, int fieldId) {
		// Field id 0 marks the whole model as changed (0x1). Each other known property id sets its
		// own bit, and unknown ids return false, so no rebind follows. For example, field id 31
		// sets 0x2000; only the 0x6001 mask in executeBindings matches it, so only the
		// paywall-related views are updated.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 6) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == 8) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 32) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		} else if (fieldId == 27) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		} else if (fieldId == 13) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		} else if (fieldId == 22) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		} else if (fieldId == 25) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		} else if (fieldId == 23) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		} else if (fieldId == 31) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeIncludeTopNavigationLeft(IncludeTopNavigationCustomHeaderBinding IncludeTopNavigationLeft, int fieldId) {
		// Only field id 0 counts. It sets 0x2, which keeps hasPendingBindings true until the next
		// pass clears the flags.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeIncludeTopNavigationRight(IncludeTopNavigationCustomHeaderBinding IncludeTopNavigationRight, int fieldId) {
		// Mirrors the left header, using bit 0x4.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copies and clears the flags under the lock, so changes that arrive while the views
		// update set fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Edition balconyModelEdition = null;
		float balconyModelScrollProgress = 0f;
		ArrayList<RelativeSwipeEffectDecorator> balconyModelEffectDecorators = null;
		EditionBindingModel.PageProperties balconyModelLeft = null;
		// The model and callbacks are read once into locals. If the model is null, every value
		// below keeps its default (null, 0 or false), so the views get zero colors, a GONE paywall
		// and clickable section navigation.
		EditionBindingModel balconyModel = mModel;
		EditionWithCurrentPage balconyModelEditionWithCurrentPage = null;
		boolean balconyModelShowingPaywall = false;
		EditionBindingModel.PageProperties balconyModelRight = null;
		boolean balconyModelJustScroll = false;
		boolean balconyModelReactNativeBalconyTeaserRightVisible = false;
		boolean balconyModelReactNativeBalconyTeaserLeftVisible = false;
		SwipeEffectHandler balconyModelSwipeEffectHandler = null;
		EditionCallbacks callbacks = mCallbacks;

		int paywallVisibility = 0;
		boolean sectionNavigationClickable = false;
		boolean paywallEventsInterceptionEnabled = false;
		int balconyModelLeftBottomDividerColor = 0;
		int balconyModelLeftBottomNavTopColor = 0;
		int balconyModelLeftBottomTextColor = 0;
		int balconyModelLeftNavigationBackgroundColor = 0;
		int balconyModelRightBottomNavTopColor = 0;
		int balconyModelRightBottomDividerColor = 0;
		int balconyModelRightBottomTextColor = 0;
		int balconyModelRightNavigationBackgroundColor = 0;

		// Read phase: 0x7ff9 covers every bit except the two header bits. Each inner block reads
		// only the properties its mask names; for example, flags of 0x100 read only
		// scrollProgress.
		if ((dirtyFlags & 0x7ff9L) != 0) {


			if (((dirtyFlags & 0x4101L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.scrollProgress
					balconyModelScrollProgress = balconyModel.getScrollProgress();
				}
			}
			if (((dirtyFlags & 0x4041L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.swipeEffectHandler
					balconyModelSwipeEffectHandler = balconyModel.getSwipeEffectHandler();
				}
			}
			// edition and editionWithCurrentPage are read together under 0x4039. That mask also
			// holds the callbacks bit 0x8, because the grid binding below takes all three values.
			if (((dirtyFlags & 0x4039L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.edition
					balconyModelEdition = balconyModel.getEdition();
					// read balconyModel.editionWithCurrentPage
					balconyModelEditionWithCurrentPage = balconyModel.getEditionWithCurrentPage();
				}
			}
			if (((dirtyFlags & 0x4001L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.effectDecorators
					balconyModelEffectDecorators = balconyModel.getEffectDecorators();
				}
			}
			// If the left page is null, all four left colors stay 0.
			if (((dirtyFlags & 0x4201L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.left
					balconyModelLeft = balconyModel.getLeft();
				}


				if (balconyModelLeft != null) {
					// read balconyModel.left.bottomDividerColor
					balconyModelLeftBottomDividerColor = balconyModelLeft.getBottomDividerColor();
					// read balconyModel.left.bottomNavTopColor
					balconyModelLeftBottomNavTopColor = balconyModelLeft.getBottomNavTopColor();
					// read balconyModel.left.bottomTextColor
					balconyModelLeftBottomTextColor = balconyModelLeft.getBottomTextColor();
					// read balconyModel.left.navigationBackgroundColor
					balconyModelLeftNavigationBackgroundColor = balconyModelLeft.getNavigationBackgroundColor();
				}
			}
			// One flag drives three outputs. When true, the paywall is visible, section navigation
			// is not clickable and the paywall intercepts events. When false, the paywall and the
			// slot-9 view are GONE and navigation is clickable.
			if (((dirtyFlags & 0x6001L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.showingPaywall
					balconyModelShowingPaywall = balconyModel.getShowingPaywall();
				}
				if ((dirtyFlags & 0x6001L) != 0) {
					if (balconyModelShowingPaywall) {
						dirtyFlags |= 0x10000L;
					} else {
						dirtyFlags |= 0x8000L;
					}
				}


				// read balconyModel.showingPaywall ? View.VISIBLE : View.GONE
				paywallVisibility = ((balconyModelShowingPaywall) ? (View.VISIBLE) : (View.GONE));
				// read !balconyModel.showingPaywall
				sectionNavigationClickable = !balconyModelShowingPaywall;
				// read balconyModel.showingPaywall ? true : false
				paywallEventsInterceptionEnabled = ((balconyModelShowingPaywall) ? (true) : (false));
			}
			// If the right page is null, all four right colors stay 0.
			if (((dirtyFlags & 0x4801L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.right
					balconyModelRight = balconyModel.getRight();
				}


				if (balconyModelRight != null) {
					// read balconyModel.right.bottomNavTopColor
					balconyModelRightBottomNavTopColor = balconyModelRight.getBottomNavTopColor();
					// read balconyModel.right.bottomDividerColor
					balconyModelRightBottomDividerColor = balconyModelRight.getBottomDividerColor();
					// read balconyModel.right.bottomTextColor
					balconyModelRightBottomTextColor = balconyModelRight.getBottomTextColor();
					// read balconyModel.right.navigationBackgroundColor
					balconyModelRightNavigationBackgroundColor = balconyModelRight.getNavigationBackgroundColor();
				}
			}
			if (((dirtyFlags & 0x4081L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.justScroll
					balconyModelJustScroll = balconyModel.getJustScroll();
				}
			}
			if (((dirtyFlags & 0x5001L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.reactNativeBalconyTeaserRightVisible
					balconyModelReactNativeBalconyTeaserRightVisible = balconyModel.getReactNativeBalconyTeaserRightVisible();
				}
			}
			if (((dirtyFlags & 0x4401L) != 0)) {
				if (balconyModel != null) {
					// read balconyModel.reactNativeBalconyTeaserLeftVisible
					balconyModelReactNativeBalconyTeaserLeftVisible = balconyModel.getReactNativeBalconyTeaserLeftVisible();
				}
			}
		}
		// batch finished

		if ((dirtyFlags & 0x4801L) != 0) {

			// api target 1

			DataBindingAdapters.setBackGround(this.endingSectionNavigation, balconyModelRightNavigationBackgroundColor);
			// Write phase: each block applies the values read above only when its mask matches, so
			// views whose inputs did not change are left alone. Right-page colors go to the ending
			// section navigation, and the right page info goes to the right header.
			this.endingSectionNavigation.setDividerColor(balconyModelRightBottomDividerColor);
			this.endingSectionNavigation.setDividerTopColor(balconyModelRightBottomNavTopColor);
			this.endingSectionNavigation.setTextColor(balconyModelRightBottomTextColor);
			this.includeTopNavigationRight.setPageInfo(balconyModelRight);
		}
		// Both section navigations get the same edition, whenever the model is replaced or its
		// edition property changes.
		if ((dirtyFlags & 0x4011L) != 0) {

			// api target 1

			this.endingSectionNavigation.setEdition(balconyModelEdition);
			this.startingSectionNavigation.setEdition(balconyModelEdition);
		}
		// Runs only on a full rebind. It attaches the two click handlers and fixes canJustScroll:
		// false for section navigation and true for top navigation.
		if ((dirtyFlags & 0x4000L) != 0) {

			// api target 1

			this.endingSectionNavigation.onSectionClicked(mCallback2);
			this.sectionNavigationContainer.setCanJustScroll(false);
			this.startingSectionNavigation.onSectionClicked(mCallback1);
			this.topNavigationContainer.setCanJustScroll(true);
		}
		if ((dirtyFlags & 0x4041L) != 0) {

			// api target 1

			DataBindingAdapters.sendSwipesTo(this.gridList, balconyModelSwipeEffectHandler);
		}
		// The grid is rebound when the edition, the current page, the model or the callbacks
		// change, because it takes all of them.
		if ((dirtyFlags & 0x4039L) != 0) {

			// api target 1

			DataBindingAdapters.setEdition(this.gridList, balconyModelEdition, balconyModelEditionWithCurrentPage, callbacks);
		}
		// Header callbacks are pushed only when the callbacks are replaced or on a full rebind.
		if ((dirtyFlags & 0x4008L) != 0) {

			// api target 1

			this.includeTopNavigationLeft.setCallbacks(callbacks);
			this.includeTopNavigationRight.setCallbacks(callbacks);
		}
		// Both headers receive the same model, and the slot-10 layer receives the model's effect
		// decorators.
		if ((dirtyFlags & 0x4001L) != 0) {

			// api target 1

			this.includeTopNavigationLeft.setModel(balconyModel);
			this.includeTopNavigationRight.setModel(balconyModel);
			DataBindingAdapters.sendSwipesTo(this.mboundView10, balconyModelEffectDecorators);
		}
		if ((dirtyFlags & 0x4201L) != 0) {

			// api target 1

			this.includeTopNavigationLeft.setPageInfo(balconyModelLeft);
			DataBindingAdapters.setBackGround(this.startingSectionNavigation, balconyModelLeftNavigationBackgroundColor);
			this.startingSectionNavigation.setDividerColor(balconyModelLeftBottomDividerColor);
			this.startingSectionNavigation.setDividerTopColor(balconyModelLeftBottomNavTopColor);
			this.startingSectionNavigation.setTextColor(balconyModelLeftBottomTextColor);
		}
		if ((dirtyFlags & 0x4401L) != 0) {

			// api target 1

			this.includeTopNavigationLeft.setReactNativeBalconyTeaserVisible(balconyModelReactNativeBalconyTeaserLeftVisible);
		}
		if ((dirtyFlags & 0x5001L) != 0) {

			// api target 1

			this.includeTopNavigationRight.setReactNativeBalconyTeaserVisible(balconyModelReactNativeBalconyTeaserRightVisible);
		}
		// Event interception on the paywall container is set only when getBuildSdkInt() reports at
		// least 4; visibility and clickability are set either way.
		if ((dirtyFlags & 0x6001L) != 0) {

			// api target 1

			this.mboundView9.setVisibility(paywallVisibility);
			this.paywallContainer.setVisibility(paywallVisibility);
			this.sectionNavigationContainer.setClickable(sectionNavigationClickable);
			if (getBuildSdkInt() >= 4) {
				this.paywallContainer.setEventsInterceptionEnabled(paywallEventsInterceptionEnabled);
			}
		}
		// justScroll and scrollProgress each go to both containers, so section and top navigation
		// stay in step.
		if ((dirtyFlags & 0x4081L) != 0) {

			// api target 1

			this.sectionNavigationContainer.setJustScrolling(balconyModelJustScroll);
			this.topNavigationContainer.setJustScrolling(balconyModelJustScroll);
		}
		if ((dirtyFlags & 0x4101L) != 0) {

			// api target 1

			this.sectionNavigationContainer.setSwipeProgress(balconyModelScrollProgress);
			this.topNavigationContainer.setSwipeProgress(balconyModelScrollProgress);
		}
		// Runs the headers' own pending bindings last, after they have received this pass's model,
		// callbacks, page info and teaser flags.
		executeBindingsOn(includeTopNavigationLeft);
		executeBindingsOn(includeTopNavigationRight);
	}

	// callback impls
	@Override
	public final void _internalCallbackOnSectionClicked(int sourceId, Section section) {
		// localize variables for thread safety
		EditionCallbacks callbacks = mCallbacks;

		// Source id 1 comes from the starting section navigation and 2 from the ending one. Both
		// pass the tapped section to the callbacks read above, and a tap while no callbacks are
		// set is dropped.
		switch (sourceId) {
			case 1: {
				// callbacks != null
				boolean callbacksJavaLangObjectNull1 = (callbacks) != (null);
				if (callbacksJavaLangObjectNull1) {
					callbacks.onSectionClicked(section);
				}
				break;
			}
			case 2: {
				// callbacks != null
				boolean callbacksJavaLangObjectNull3 = (callbacks) != (null);
				if (callbacksJavaLangObjectNull3) {
					callbacks.onSectionClicked(section);
				}
				break;
			}
		}
	}
}
