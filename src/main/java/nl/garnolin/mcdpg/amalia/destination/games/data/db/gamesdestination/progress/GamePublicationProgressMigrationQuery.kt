/*
 * Holds the CREATE TABLE statement that the version 1 to 2 migration runs to add the progress
 * table.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress

internal object GamePublicationProgressMigrationQuery {
    /**
     * The column names, types, nullability and composite key mirror GamePublicationProgressEntity.
     * IF NOT EXISTS lets the statement run without error if the table is already there.
     */
    val createTableQueryV2 = """
        CREATE TABLE IF NOT EXISTS `GamePublicationProgress` (
            `gamePublicationId` TEXT NOT NULL,
            `gameId` TEXT NOT NULL,
            `gameVariantId` TEXT NOT NULL,
            `createdAt` INTEGER NOT NULL,
            `unit` TEXT NOT NULL,
            `rank` TEXT,
            `value` TEXT NOT NULL,
            PRIMARY KEY(`gamePublicationId`, `createdAt`)
        )
    """.trimIndent()
}
