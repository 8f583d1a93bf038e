package descriptors

/** Describes a class for serialization: its serial name and, per element, a name and a descriptor. */
class ClassDescriptorImpl(
    private val name: String,
    @JvmField val elementNames: Array<String>,
    @JvmField val elementDescriptors: Array<ClassDescriptorImpl>,
) {
    fun serialName(): String = name
}
