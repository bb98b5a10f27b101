package online.selrilin.android

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HttpsQuoteGateway(
    private val endpoint: String = System.getProperty("quote.endpoint") ?: "https://selrilin.online/api/quote",
) : QuoteGateway {
    override suspend fun submit(draft: QuoteDraft, requestKey: String): String = withContext(Dispatchers.IO) {
        val http = URL(endpoint).openConnection() as HttpURLConnection
        http.doOutput = true // a POST
        http.outputStream.write(JSONObject(mapOf(
            "name" to draft.name, "email" to draft.email, "phone" to draft.phone, "company" to draft.company,
            "expertise" to draft.expertise, "message" to draft.fullMessage(), "consent" to draft.consent,
            "requestKey" to requestKey,
        )).toString().toByteArray())
        val ok = http.responseCode in 200..299
        val text = runCatching {
            JSONObject((if (ok) http.inputStream else http.errorStream).reader().readText()).getString(if (ok) "reference" else "error")
        }.getOrNull()
        if (ok && text != null) text else throw IOException(text)
    }
}
