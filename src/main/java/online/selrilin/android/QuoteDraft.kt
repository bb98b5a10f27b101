/*
 * Holds the quote form's fields as an immutable value. It checks them against length, format and
 * consent rules, and builds the text body sent with the request. Location and stage only reach
 * that body when expertise equals "accompagnement-foncier".
 */
package online.selrilin.android

data class QuoteDraft(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val company: String = "",
    val expertise: String = "autre",
    val prestation: String = "",
    val location: String = "",
    val stage: String = "",
    val message: String = "",
    val consent: Boolean = false,
) {
    /**
     * Rules are checked in order and only the first failure's message is returned; null means
     * every rule passed.
     */
    fun validationError(): String? {
        val cleanEmail = email.trim()
        val emailPattern = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

        return when {
            name.trim().length !in 2..100 -> "Indiquez votre nom (2 à 100 caractères)."
            // The pattern is matched on the trimmed address, but the 254 limit counts the raw
            // input, surrounding spaces included.
            !cleanEmail.matches(emailPattern) || email.length > 254 ->
                "Indiquez une adresse email valide."
            // The pattern uses `*`, so an empty phone passes.
            phone.length > 30 || !phone.matches(Regex("^[+\\d\\s().-]*$")) ->
                "Vérifiez votre numéro de téléphone."
            company.length > 150 -> "Le nom de l’entreprise est trop long."
            message.trim().length !in 20..4500 -> "Décrivez votre projet en 20 à 4 500 caractères."
            location.length > 150 -> "La localisation est trop longue."
            !consent -> "Votre accord est nécessaire pour traiter la demande."
            else -> null
        }
    }

    /**
     * Joins the optional lines and the message with blank lines. For example, prestation "Audit"
     * with expertise "autre" gives "Prestation : Audit", a blank line, then the trimmed message.
     */
    fun fullMessage(): String =
        listOf(
            prestation.takeIf(String::isNotBlank)?.let { "Prestation : $it" },
            location.takeIf { expertise == "accompagnement-foncier" && it.isNotBlank() }
                ?.let { "Localisation du terrain : $it" },
            stage.takeIf { expertise == "accompagnement-foncier" && it.isNotBlank() }
                ?.let { "État du dossier : $it" },
            message.trim(),
        ).filterNotNull().joinToString("\n\n")
}
