package nl.pellatix.edition.feed.domain.model

/**
 * Visits the given list, then each root's direct subsections. It is one level only; grandchildren
 * are never passed to the visitor.
 */
private fun dfs(rootSections: List<Section>, visitor: (sections: List<Section>) -> Unit) {
    visitor(rootSections)
    rootSections.forEach {
        if (it.subSections != null) visitor(it.subSections)
    }
}

// returns a list of the given sections followed by their direct subsections
fun List<Section>.withAllSubSections(): ArrayList<Section> {
    // use a DFS (depth-first search) to get a list of all the Sections here
    val sections = ArrayList<Section>(size)
    dfs(this) { sections.addAll(it) }
    return sections
}

/**
 * The result is this section followed by its direct subsections.
 */
fun Section.withSubSections(): ArrayList<Section> {
    return listOf(this).withAllSubSections()
}
