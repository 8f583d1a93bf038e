package app.sqlite

/** Makes the open helper of a database from its configuration. */
interface LabelProvider {
    fun create(configuration: LabelConfiguration): LabelResult
}
