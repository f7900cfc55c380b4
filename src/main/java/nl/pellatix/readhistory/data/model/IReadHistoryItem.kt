package nl.pellatix.readhistory.data.model

/**
 * Item that read history will persist, identified by [readHistoryKey].
 */
public interface IReadHistoryItem {
    /**
     * A null key means the item cannot be looked up or stored in read history.
     */
    public val readHistoryKey: String?
    public val excludeFromReadState: Boolean
}
