/*
 * Submits a draft under a caller-supplied request key and returns a reference.
 */
package online.selrilin.android

interface QuoteGateway {
    suspend fun submit(draft: QuoteDraft, requestKey: String): String
}
