package nl.pellatix.data.datamodel.eom

/**
 * An item rendered as a stack of Flexbox layers.
 */
public interface FlexItem {

    /**
     * An item contains layers of a Flexbox. These layers are rendered from top to bottom.
     */
    public val layers: List<Flexbox>
}
