/*
 * Snapshot the form renders: draft, in-flight flag, error message and success reference.
 */
package online.selrilin.android

data class QuoteState(
    val draft: QuoteDraft = QuoteDraft(),
    val pending: Boolean = false,
    val error: String? = null,
    val reference: String? = null,
)
