package nl.pellatix.data.datamodel.eom

/**
 * Interface to indicate a external or inner source.
 */
public interface FlexSource
