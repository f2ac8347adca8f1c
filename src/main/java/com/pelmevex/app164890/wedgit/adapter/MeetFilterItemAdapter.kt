/*
 * Shows a list of option entries as rounded text chips, with a chip drawn in accent colours when
 * its entity's enable equals 1. setData supplies the list. Each bind writes the adapter's name and
 * desc onto its entity and styles the chip by that flag. A tap on an unmarked chip marks it,
 * clears every other entry through setSelectedIndex, redraws all rows and hands the entity to the
 * click callback.
 */
package com.pelmevex.app164890.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app164890.R
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.ShapeUtils

class MeetFilterItemAdapter (context:Context, names : String?, des : String?, itemclick: (item:MakeFriendsData.OptionsEntity?) -> Unit) :
    RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var mContext: Context = context
    private var name: String? = names
    private var desc: String? = des
    private var itemClick: (MakeFriendsData.OptionsEntity?) -> Unit = itemclick

    private var optionsList : List<MakeFriendsData.OptionsEntity>? = null
    /**
     * Declared after mContext, so the context is already assigned when the 20dp radius is
     * converted to pixels.
     */
    private val cornerRadius = DensityUtils.dp2px(mContext, 20f)

    override fun getItemCount(): Int {
        return optionsList?.size?:0
    }

    /**
     * Clears enable on every entry except index but does not set it on index; the click handler
     * sets that first. Example: three entries with entry 0 marked and a tap on entry 2 make entry
     * 2 equal 1, then entries 0 and 1 equal 0.
     */
    fun setSelectedIndex(index : Int) {
        val size : Int = optionsList?.size?:0
        for (i in 0 until size) {
            if(i != index) {
                optionsList?.get(i)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val entity = optionsList?.get(position)
        // Binding writes into the list's entity objects, so the callback later receives an entity
        // that already carries this adapter's name and desc.
        entity?.name=name
        entity?.desc=desc
        holder.textView.text = entity?.text
        if(entity?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            ShapeUtils.setStrokeBackground(
                holder.textView,
                Color.parseColor("#1a757BF7"),
                cornerRadius,
                Color.parseColor("#757BF7"),
                DensityUtils.dp2px(mContext, 0.5f)
            )

        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            ShapeUtils.setBackground(
                holder.textView,
                Color.parseColor("#F2F2F2"),
                cornerRadius
            )
        }
        holder.textView.setOnClickListener {
            // A tap on the chip that is already marked does nothing, so the callback fires only
            // when the selection changes.
            if(entity?.enable==1) {
                return@setOnClickListener
            }
            entity?.enable=1
            setSelectedIndex(position)
            itemClick.invoke(entity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val itemHold = ItemHold(
            LayoutInflater.from(mContext).inflate(R.layout.item_meetfilter, parent, false)
        )
        return itemHold
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var textView: TextView = itemView.findViewById<TextView>(R.id.tv_item_meet_filter)!!

        /**
         * Gives the default unselected look; onBindViewHolder repaints the background on every
         * bind anyway.
         */
        init {
            ShapeUtils.setBackground(
                textView,
                Color.parseColor("#F2F2F2"),
                DensityUtils.dp2px(mContext, 20f)
            )
        }
    }

    /**
     * Keeps the given list reference and redraws everything; a null list shows no rows.
     */
    fun setData(list: List<MakeFriendsData.OptionsEntity>?) {
        optionsList = list
        notifyDataSetChanged()
    }
}
