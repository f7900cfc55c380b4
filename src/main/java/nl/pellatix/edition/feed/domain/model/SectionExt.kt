package nl.pellatix.edition.feed.domain.model

/**
 * Visits the given list, then recursively each root's subsections, so every level of nesting is
 * passed to the visitor.
 */
private fun dfs(rootSections: List<Section>, visitor: (sections: List<Section>) -> Unit) {
    visitor(rootSections)
    rootSections.forEach {
        if (it.subSections != null) dfs(it.subSections, visitor)
    }
}

// returns a list of the given sections followed by all of their nested subsections
fun List<Section>.withAllSubSections(): ArrayList<Section> {
    // use a DFS (depth-first search) to get a list of all the Sections here
    val sections = ArrayList<Section>(size)
    dfs(this) { sections.addAll(it) }
    return sections
}

/**
 * The result is this section followed by all of its nested subsections.
 */
fun Section.withSubSections(): ArrayList<Section> {
    return listOf(this).withAllSubSections()
}
