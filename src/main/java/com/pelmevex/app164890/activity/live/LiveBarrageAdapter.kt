/*
 * Keeps a live room's barrage entries in one list that only grows and shows each entry as a plain
 * TextView. add appends and notifies only the inserted range. The id getters split the current
 * entries by type. Gift rows read as sender, content and count; any other row reads as level,
 * sender and content.
 */
package com.pelmevex.app164890.activity.live

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app164890.entity.live.LiveBarrageEntity

/**
 * A live room's barrage rows: bullets (type 0) and gifts (type 1).
 */
class LiveBarrageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val rows = ArrayList<LiveBarrageEntity>()

    fun add(barrages: List<LiveBarrageEntity>) {
        val start = rows.size
        rows.addAll(barrages)
        // Notifying from the old size leaves existing rows in place: adding 3 rows to 5 inserts
        // positions 5 to 7.
        notifyItemRangeInserted(start, barrages.size)
    }

    /**
     * Ids come back in list order, and duplicates are kept.
     */
    fun getGiftIds() = rows.filter { it.type == 1 }.map { it.id }

    fun getBarrageIds() = rows.filter { it.type == 0 }.map { it.id }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any type other than 1 uses the bullet format, and only that format is trimmed, so an
        // empty level leaves no leading space.
        val row = rows[position]
        (holder.itemView as TextView).text =
            if (row.type == 1) "${row.username} ${row.content} x${row.giftNum}" else "${row.level} ${row.username}: ${row.content}".trim()
    }
}
