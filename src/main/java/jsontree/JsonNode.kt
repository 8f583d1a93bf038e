package jsontree

/** A node of a JSON tree. */
abstract class JsonNode
