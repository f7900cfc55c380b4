package nl.garnolin.mcdpg.amalia.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/**
 * Common naming for the Koin qualifiers used in Amalia.
 */
public interface AmaliaKoinQualifier {
    /**
     * Creates a Koin Named Qualifier from "Amalia", the simple class name of the qualifier and the given name,
     * joined with dashes.
     */
    public fun name(name: String): StringQualifier {
        // For example, an object named Player with name "Url" yields "Amalia-Player-Url". An
        // anonymous class has a null simple name, which appears as "null".
        return named(listOf("Amalia", this::class.simpleName, name).joinToString("-"))
    }
}
