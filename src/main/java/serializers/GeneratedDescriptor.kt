package serializers

import descriptors.ClassDescriptorImpl

/** A descriptor made for a generated serializer: element names and element descriptors by index. */
class GeneratedDescriptor(
    private val name: String,
    @JvmField val names: Array<String>,
    private val elements: Array<ClassDescriptorImpl>,
) {
    fun serialName(): String = name

    fun elementDescriptor(index: Int): ClassDescriptorImpl = elements[index]
}
