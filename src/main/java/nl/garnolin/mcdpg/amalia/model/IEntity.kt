package nl.garnolin.mcdpg.amalia.model

/**
 * Uniquely identifiable entity
 */
interface IEntity {
    /**
     * Unique identifier of this entity
     */
    fun key(): String

    /**
     * Called when this entity is inserted; does nothing by default
     */
    fun insert() {}
}
