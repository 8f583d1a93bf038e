/*
 * Keeps, for each model class name, a set of ModelVersion entries, creating the set on that name's
 * first registration.
 */
package app.model

import common.ModelVersion

object ModelRegistry {
    @JvmField
    val modelsByClassName: MutableMap<String, MutableSet<ModelVersion>> = mutableMapOf()

    @JvmStatic
    fun register(modelClass: String, version: Int, modelVersion: String, isPrimary: Boolean) {
        val versions = modelsByClassName.getOrPut(modelClass) { mutableSetOf() }
        versions.add(ModelVersion(modelVersion, version, isPrimary))
    }
}
