package jsonencoding

import jsontree.JsonNode

/** Encodes into a JSON object tree; tags are the keys of the elements being written, innermost last. */
class TreeNodeEncoder {
    @JvmField
    val tags = ArrayList<String>()

    @JvmField
    val content = LinkedHashMap<String, JsonNode>()

    fun putNode(key: String, node: JsonNode) {
        content[key] = node
    }
}
