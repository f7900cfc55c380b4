/*
 * The host alone decides what ending the destination's flow does.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui

/**
 * The activity that hosts a [MCDPGDestinationFragment]; it is told when the destination's flow ends.
 */
public interface MCDPGDestinationHost {
    public fun onDestinationFinish()
}
