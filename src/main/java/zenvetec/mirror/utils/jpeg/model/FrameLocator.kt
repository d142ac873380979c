/*
 * Holds an id with its frame pointers, turned into JSON by toString and parsed back by
 * getFrameLocator using Gson.
 */
package zenvetec.mirror.utils.jpeg.model

import com.google.gson.Gson

data class FrameLocator(
    val id: Long,
    val framePointers: List<FramePointer> = emptyList()
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun getFrameLocator(text: String): FrameLocator = Gson().fromJson(text,
            FrameLocator::class.java)
    }
}
