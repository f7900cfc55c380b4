/*
 * Defines each body text style's medium variant by pointing it at the compact object of the same
 * name and brand, so both widths give the same value. Each object has one member per brand, and a
 * new brand needs a member here and in the matching compact object. The last object breaks the
 * pattern: it is a compact style that reuses the quote author styles for the organisation line.
 */
package nl.pellatix.edition.article.model.body.style

/**
 * The medium (tablet) text styles. They equal the compact ones: the article text keeps one size
 * on every width.
 */
internal object AnswerStyleMedium {
    /**
     * Reads AnswerStyleCompact.DeMorgen when this object first initialises, so a change to the
     * compact value also reaches the medium one.
     */
    val DeMorgen = AnswerStyleCompact.DeMorgen
    val Humo = AnswerStyleCompact.Humo
    val Libelle = AnswerStyleCompact.Libelle
    val Margriet = AnswerStyleCompact.Margriet
    val Parool = AnswerStyleCompact.Parool
    val Trouw = AnswerStyleCompact.Trouw
    val Volkskrant = AnswerStyleCompact.Volkskrant
    val Neutral = AnswerStyleCompact.Neutral
}

/**
 * Chapter headers in the plain body. The group variant below is a separate object with its own
 * compact source.
 */
internal object ChapterHeaderStyleMedium {
    val DeMorgen = ChapterHeaderStyleCompact.DeMorgen
    val Humo = ChapterHeaderStyleCompact.Humo
    val Libelle = ChapterHeaderStyleCompact.Libelle
    val Margriet = ChapterHeaderStyleCompact.Margriet
    val Parool = ChapterHeaderStyleCompact.Parool
    val Trouw = ChapterHeaderStyleCompact.Trouw
    val Volkskrant = ChapterHeaderStyleCompact.Volkskrant
    val Neutral = ChapterHeaderStyleCompact.Neutral
}

/**
 * Chapter headers inside a group block.
 */
internal object GroupChapterHeaderStyleMedium {
    val DeMorgen = GroupChapterHeaderStyleCompact.DeMorgen
    val Humo = GroupChapterHeaderStyleCompact.Humo
    val Libelle = GroupChapterHeaderStyleCompact.Libelle
    val Margriet = GroupChapterHeaderStyleCompact.Margriet
    val Parool = GroupChapterHeaderStyleCompact.Parool
    val Trouw = GroupChapterHeaderStyleCompact.Trouw
    val Volkskrant = GroupChapterHeaderStyleCompact.Volkskrant
    val Neutral = GroupChapterHeaderStyleCompact.Neutral
}

/**
 * Paragraphs inside a group block.
 */
internal object GroupParagraphStyleMedium {
    val DeMorgen = GroupParagraphStyleCompact.DeMorgen
    val Humo = GroupParagraphStyleCompact.Humo
    val Libelle = GroupParagraphStyleCompact.Libelle
    val Margriet = GroupParagraphStyleCompact.Margriet
    val Parool = GroupParagraphStyleCompact.Parool
    val Trouw = GroupParagraphStyleCompact.Trouw
    val Volkskrant = GroupParagraphStyleCompact.Volkskrant
    val Neutral = GroupParagraphStyleCompact.Neutral
}

/**
 * Sub headers inside a group block.
 */
internal object GroupSubHeaderStyleMedium {
    val DeMorgen = GroupSubHeaderStyleCompact.DeMorgen
    val Humo = GroupSubHeaderStyleCompact.Humo
    val Libelle = GroupSubHeaderStyleCompact.Libelle
    val Margriet = GroupSubHeaderStyleCompact.Margriet
    val Parool = GroupSubHeaderStyleCompact.Parool
    val Trouw = GroupSubHeaderStyleCompact.Trouw
    val Volkskrant = GroupSubHeaderStyleCompact.Volkskrant
    val Neutral = GroupSubHeaderStyleCompact.Neutral
}

/**
 * Plain body paragraphs.
 */
internal object ParagraphStyleMedium {
    val DeMorgen = ParagraphStyleCompact.DeMorgen
    val Humo = ParagraphStyleCompact.Humo
    val Libelle = ParagraphStyleCompact.Libelle
    val Margriet = ParagraphStyleCompact.Margriet
    val Parool = ParagraphStyleCompact.Parool
    val Trouw = ParagraphStyleCompact.Trouw
    val Volkskrant = ParagraphStyleCompact.Volkskrant
    val Neutral = ParagraphStyleCompact.Neutral
}

/**
 * Question text. Answers use AnswerStyleMedium above.
 */
internal object QuestionStyleMedium {
    val DeMorgen = QuestionStyleCompact.DeMorgen
    val Humo = QuestionStyleCompact.Humo
    val Libelle = QuestionStyleCompact.Libelle
    val Margriet = QuestionStyleCompact.Margriet
    val Parool = QuestionStyleCompact.Parool
    val Trouw = QuestionStyleCompact.Trouw
    val Volkskrant = QuestionStyleCompact.Volkskrant
    val Neutral = QuestionStyleCompact.Neutral
}

/**
 * Quote text. The organisation line under a quote has its own compact object further down.
 */
internal object QuoteStyleMedium {
    val DeMorgen = QuoteStyleCompact.DeMorgen
    val Humo = QuoteStyleCompact.Humo
    val Libelle = QuoteStyleCompact.Libelle
    val Margriet = QuoteStyleCompact.Margriet
    val Parool = QuoteStyleCompact.Parool
    val Trouw = QuoteStyleCompact.Trouw
    val Volkskrant = QuoteStyleCompact.Volkskrant
    val Neutral = QuoteStyleCompact.Neutral
}

/**
 * Description text of a review block.
 */
internal object ReviewDescriptionStyleMedium {
    val DeMorgen = ReviewDescriptionStyleCompact.DeMorgen
    val Humo = ReviewDescriptionStyleCompact.Humo
    val Libelle = ReviewDescriptionStyleCompact.Libelle
    val Margriet = ReviewDescriptionStyleCompact.Margriet
    val Parool = ReviewDescriptionStyleCompact.Parool
    val Trouw = ReviewDescriptionStyleCompact.Trouw
    val Volkskrant = ReviewDescriptionStyleCompact.Volkskrant
    val Neutral = ReviewDescriptionStyleCompact.Neutral
}

/**
 * Title of a review block.
 */
internal object ReviewTitleStyleMedium {
    val DeMorgen = ReviewTitleStyleCompact.DeMorgen
    val Humo = ReviewTitleStyleCompact.Humo
    val Libelle = ReviewTitleStyleCompact.Libelle
    val Margriet = ReviewTitleStyleCompact.Margriet
    val Parool = ReviewTitleStyleCompact.Parool
    val Trouw = ReviewTitleStyleCompact.Trouw
    val Volkskrant = ReviewTitleStyleCompact.Volkskrant
    val Neutral = ReviewTitleStyleCompact.Neutral
}

/**
 * Only this object has a ninth member: an alternative sub header style for one brand.
 */
internal object SubHeaderStyleMedium {
    val DeMorgen = SubHeaderStyleCompact.DeMorgen
    val Humo = SubHeaderStyleCompact.Humo
    val Libelle = SubHeaderStyleCompact.Libelle
    /**
     * Points at the alternative compact style. Other brands have no second sub header style here.
     */
    val LibelleAlternative = SubHeaderStyleCompact.LibelleAlternative
    val Margriet = SubHeaderStyleCompact.Margriet
    val Parool = SubHeaderStyleCompact.Parool
    val Trouw = SubHeaderStyleCompact.Trouw
    val Volkskrant = SubHeaderStyleCompact.Volkskrant
    val Neutral = SubHeaderStyleCompact.Neutral
}

/**
 * The organisation line under a quote's author, in the author's style.
 */
internal object QuoteOrganisationStyleCompact {
    /**
     * Example: a DeMorgen quote's organisation line gets QuoteAuthorStyleCompact.DeMorgen, the
     * style its author object names.
     */
    val DeMorgen = QuoteAuthorStyleCompact.DeMorgen
    val Humo = QuoteAuthorStyleCompact.Humo
    val Libelle = QuoteAuthorStyleCompact.Libelle
    val Margriet = QuoteAuthorStyleCompact.Margriet
    val Parool = QuoteAuthorStyleCompact.Parool
    val Trouw = QuoteAuthorStyleCompact.Trouw
    val Volkskrant = QuoteAuthorStyleCompact.Volkskrant
    val Neutral = QuoteAuthorStyleCompact.Neutral
}
