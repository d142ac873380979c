package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

class StackTrace (
    @SerializedName("id") val id: Long,
    @SerializedName("framePointers") val framePointers: List<FramePointer> = emptyList()
) {
    companion object {
        /**
         * Typed parse is kept only when id is non-zero and at least one frame pointer was read;
         * otherwise the raw JSON tree is scanned.
         */
        fun parse(s: String): StackTrace {
            val framePointerType = FramePointerListType().type
            val trace = Gson().fromJson(s, StackTrace::class.java)
            if (trace.id != 0.toLong() && !trace.framePointers.isEmpty()) {
                return trace
            } else {
                // Fallback: take the first numeric top-level value as id and every numeric value inside array objects as frame pointers
                var id: Long = 0
                val l = mutableListOf<FramePointer>()
                // Throws if the top-level JSON value is not an object.
                val json = JsonParser.parseString(s).asJsonObject
                for ((_, value1) in json.entrySet()) {
                    if (value1.isJsonArray) {
                        for (frame in value1.asJsonArray) {
                            if (frame.isJsonObject) {
                                for ((_, value2) in frame.asJsonObject.entrySet()) {
                                    if (value2.isJsonPrimitive && value2.asJsonPrimitive.isNumber) {
                                        // Each number is narrowed to Int, and frames from every
                                        // array are merged into one list in document order.
                                        l.add(FramePointer(value2.asInt))
                                    }
                                }
                            }
                        }
                    } else if (value1.isJsonPrimitive && value1.asJsonPrimitive.isNumber) {
                        // Every numeric top-level value overwrites the previous one, so the last
                        // one read becomes the id.
                        id = value1.asLong
                    }
                }
                // An object with no matching values yields id 0 and an empty list.
                return StackTrace(id, l)
            }
        }
    }

    /**
     * Equal when ids match and frame lists match element by element in order; hashCode uses the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackTrace) return false
        if (this.id != other.id) return false
        if (this.framePointers != other.framePointers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + framePointers.hashCode()
        return result
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
