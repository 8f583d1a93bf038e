// Stand-in for the card scanner's model source.
package sources

import fetching.FetchedModel
import loading.ModelBuffer

/** Loads a model into memory; null when it cannot be loaded. */
interface ModelSource {
    suspend fun loadModel(md: FetchedModel): ModelBuffer?
}
