package serializers

/** Serializes a Kotlin object declaration: always the one instance, described by its annotations. */
class ObjectInstanceSerializer(@JvmField val serialName: String, @JvmField val objectInstance: Any) {
    @JvmField
    var annotationList: List<Annotation> = emptyList()
}
