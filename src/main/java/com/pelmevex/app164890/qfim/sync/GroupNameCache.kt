/*
 * Keeps a process-wide map from group id to name, and lookups return an empty string when the map
 * is unset or lacks the id.
 */
package com.pelmevex.app164890.qfim.sync

object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        if (groupNames != null && groupNames!!.containsKey(emGroupId)) {
            return groupNames!![emGroupId]!!
        }
        return ""
    }
}
