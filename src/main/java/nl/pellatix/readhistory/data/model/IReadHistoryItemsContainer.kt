/*
 * Exposes a possibly null list of items tracked by read history.
 */
package nl.pellatix.readhistory.data.model

public interface IReadHistoryItemsContainer {
    public val readHistoryItems: List<IReadHistoryItem>?
}
