package descriptors

/** Collects what a class descriptor is built from; annotations start empty. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var annotations: List<Annotation> = emptyList()
}
