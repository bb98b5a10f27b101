/*
 * Drives the quote form. `update` and `choose` edit the draft held in the state flow, and `submit`
 * validates it and sends it through the gateway on the view model's scope. While pending is true,
 * edits and new submissions are ignored, so the draft being sent cannot change mid-flight.
 */
package online.selrilin.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QuoteViewModel(
    private val gateway: QuoteGateway = HttpsQuoteGateway(),
) : ViewModel() {
    private val mutable = MutableStateFlow(QuoteState())
    val state: StateFlow<QuoteState> = mutable.asStateFlow()

    // Kept across retries of the same draft; cleared when the draft changes or a submission succeeds.
    private var requestKey: String? = null

    fun update(transform: (QuoteDraft) -> QuoteDraft) {
        if (mutable.value.pending) return
        requestKey = null
        mutable.value = mutable.value.copy(draft = transform(mutable.value.draft), error = null, reference = null)
    }

    fun choose(slug: String) {
        update { it.copy(expertise = slug, prestation = "", location = "", stage = "") }
    }

    fun submit() {
        val current = mutable.value
        if (current.pending) return
        current.draft.validationError()?.let { error ->
            mutable.value = current.copy(error = error)
            return
        }
        // A retry of an unchanged draft after a failure reuses the previous key; a new UUID is
        // made only when none is held.
        val id = requestKey ?: UUID.randomUUID().toString().also { requestKey = it }
        mutable.value = current.copy(pending = true, error = null)

        viewModelScope.launch {
            try {
                val reference = gateway.submit(current.draft, id)
                // Success replaces the whole state, resetting the draft to its defaults while
                // keeping the returned reference.
                mutable.value = QuoteState(reference = reference)
                requestKey = null
            } catch (error: Exception) {
                // Coroutine cancellation is rethrown rather than shown as a form error.
                if (error is CancellationException) throw error
                // The draft is kept, so the user can retry with the same request key.
                mutable.value = mutable.value.copy(
                    pending = false,
                    error = error.message ?: "L’envoi n’a pas abouti. Réessayez.",
                )
            }
        }
    }
}
