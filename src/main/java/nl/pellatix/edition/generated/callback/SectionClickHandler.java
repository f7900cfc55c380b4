/*
 * Forwards a section click from the tablet widget's SectionClickHandler contract to one shared
 * Listener. It adds the integer source id set at construction, so one receiver can serve several
 * click sources.
 */
package nl.pellatix.edition.generated.callback;

import nl.pellatix.data.datamodel.Section;

public final class SectionClickHandler implements nl.pellatix.edition.ui.tabletedition.widget.SectionClickHandler {
    final Listener mListener;
    final int mSourceId;

    public SectionClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onSectionClicked(Section section) {
        // The Section arrives as received; null handling is left to the listener.
        mListener._internalCallbackOnSectionClicked(mSourceId, section);
    }

    public interface Listener {
        void _internalCallbackOnSectionClicked(int sourceId, nl.pellatix.data.datamodel.Section callbackArg_0);
    }
}
