package online.selrilin.android

/**
 * A single service entry with its display content.
 *
 * @property slug       url-friendly slug — kept as the key / route id
 * @property title      display title
 * @property short      one-line summary
 * @property intro      longer intro text
 * @property need       the felt-need headline
 * @property description text describing the service
 * @property items      bullet deliverables
 * @property detail     extra long-form paragraph
 * @property cta        call-to-action sentence
 * @property image      image asset key
 * @property eyebrow    small label shown above the title
 * @property options    options offered for this service
 */
data class Service(
    val slug: String,
    val title: String,
    val short: String,
    val intro: String,
    val need: String,
    val description: String,
    val items: List<String>,
    val detail: String,
    val cta: String,
    val image: String,
    val eyebrow: String,
    val options: List<String>,
)
