package online.selrilin.android

// slug|title|short|intro|need|description|items|detail|cta|eyebrow|options; the image is named by the slug.
val services = listOf(
    "creation-entreprise|Création d’entreprise|Lancer sa société|Pas à pas|Un projet ?|Statuts|Statuts;Immatriculation|Suivi|Créer|Créer|SARL;SAS",
    "expertise-judiciaire|Expertise judiciaire|Un avis chiffré|Pour le juge|Un litige ?|Rapport|Préjudice;Rapport|Impartial|Demander|Juger|Amiable;Judiciaire",
    "audit-financier|Audit financier|Comptes sûrs|Contrôle|Un doute ?|Revue|Bilan;Contrôle|Conseils|Auditer|Vérifier|Légal;Contractuel",
    "conseil-en-gestion|Conseil en gestion|Piloter mieux|Décider|Des pertes ?|Budgets|Budget;Trésorerie|Suivi|Consulter|Piloter|Diagnostic;Suivi",
    "formation-recyclage|Formation et recyclage|Équipes à jour|Former|Des règles ?|Cours|Comptabilité;Fiscalité|Supports|Former|Former|Inter;Intra",
    "assistance-fiscale-comptable|Assistance fiscale et comptable|Comptes tenus|Pour vous|Pressé ?|Déclarations|Bilan;Impôts|Échéances|Confier|Déclarer|Tenue;Bilan",
    "accompagnement-foncier|Accompagnement foncier|Un terrain sûr|Démarches|Un terrain ?|Titres|Titres;Bornage|Jusqu’au titre|Sécuriser|Foncier|Achat;Titre",
).map { line ->
    val f = line.split("|")
    Service(f[0], f[1], f[2], f[3], f[4], f[5], f[6].split(";"), f[7], f[8], f[0].replace('-', '_'), f[9], f[10].split(";"))
}
