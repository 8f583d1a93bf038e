package common

/** One registered version of a model class: its version name, number and whether it is the primary one. */
data class ModelVersion(val name: String, val version: Int, val isPrimary: Boolean)
