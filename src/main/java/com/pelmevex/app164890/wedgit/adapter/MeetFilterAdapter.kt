/*
 * Shows a list of filter groups, one row per ListOptionsEntity. A row named "habitation" shows a
 * location picker instead of options. Tapping its text opens one shared AddressDialog, and its
 * second control hands the location TextView to the listener. Every other row shows its options in
 * a grid driven by a nested MeetFilterItemAdapter, whose picks are forwarded to the listener.
 * Groups with many options also get a text toggle that collapses and expands the grid. setData
 * replaces the list and rebinds every row.
 */
package com.pelmevex.app164890.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app164890.R
import com.pelmevex.app164890.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

class MeetFilterAdapter(
    private var context: Context,
    private var defaultProvince: String,
    private var defaultCity: String,
    private var listener: FilterCallback
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {
    /**
     * Stays null until setData is called; while null, getItemCount reports 0 rows.
     */
    private var data: List<MakeFriendsData.ListOptionsEntity>? = null

    interface FilterCallback {
        fun onLocationClicked(tv: TextView)
        fun onOptionPicked(bean: MakeFriendsData.OptionsEntity?)
        fun onAddressPicked(addr: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false)
        return ItemHold(view)
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val bean = data?.get(position)
        // Names containing "height" or "income" use a three-column grid and all others use four,
        // so "want_height" also gets three columns.
        val isNeedGird3 = bean?.name?.contains("height") == true || bean?.name?.contains("income") == true
        var mAdapter: MeetFilterItemAdapter? = null
        //区域选择
        if (bean?.name.equals("habitation")) {
            holder.rootLayout.visibility = View.VISIBLE
            holder.recyclerView.visibility = View.GONE
            // When province and city are the same string it is shown once, e.g. "A" and "A" give
            // "A" rather than "AA".
            if (defaultCity == defaultProvince) {
                holder.locationText.text = defaultProvince
            } else {
                holder.locationText.text = defaultProvince + defaultCity
            }
            holder.locationLayout.setOnClickListener{
                // The dialog is built on the first tap and reused after that. Its start values and
                // its selection callback are fixed at that moment, so the callback writes to the
                // locationText of the holder bound then.
                if(addressDialog == null){
                    addressDialog = AddressDialog(context, defaultProvince, defaultCity).also {
                        it.setOnAddressSelectedListener {
                            // Here it is the chosen address string, shown in the row and passed on
                            // to onAddressPicked.
                            holder.locationText.text = it
                            listener.onAddressPicked(it)
                        }
                    }
                }
                addressDialog?.show()
            }
            holder.againLocationLayout.setOnClickListener{
                listener.onLocationClicked(holder.locationText)
            }
        } else {
            holder.rootLayout.visibility = View.GONE
            holder.recyclerView.visibility = View.VISIBLE
            holder.recyclerView.layoutManager = if (isNeedGird3) GridLayoutManager(context, 3) else GridLayoutManager(context, 4)
            // A new nested adapter is built on every bind, and each option it reports is forwarded
            // to onOptionPicked.
            mAdapter = MeetFilterItemAdapter(context, bean?.name, bean?.desc) {
                listener.onOptionPicked(it)
            }
            holder.recyclerView.adapter = mAdapter
            mAdapter.setData(bean?.options)
        }

        // The toggle appears for a three-column group with more than 6 options or for any group
        // other than "want_height" with more than 8. For example, "income" with 7 options gets it,
        // while "want_height" needs 7 or more to pass the first rule.
        var isNeedMenu = false
        if (isNeedGird3 && mAdapter != null && mAdapter.itemCount > 6) {
            isNeedMenu = true
        }
        if (!bean?.name.equals("want_height") && mAdapter != null && mAdapter.itemCount > 8) {
            isNeedMenu = true
        }
        if (bean?.name.equals("habitation")) {//区域选择不显示更多功能
            isNeedMenu = false
        }
        if (isNeedMenu) {
            holder.menuText.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            // Each bind shows the grid expanded with the collapse label, so a collapsed state is
            // not kept when the row is rebound. The divider is visible only while the grid is
            // collapsed.
            holder.menuText.text = context.getString(R.string.plate_collapse)
            holder.menuText.setOnClickListener {
                if (holder.recyclerView.visibility == View.VISIBLE) {
                    holder.recyclerView.visibility = View.GONE
                    holder.lineView.visibility = View.VISIBLE
                    holder.menuText.text = context.getString(R.string.plate_expand)
                } else {
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.lineView.visibility = View.GONE
                    holder.menuText.text = context.getString(R.string.plate_collapse)
                }
            }

        } else {
            // Rows without the toggle hide both the toggle text and the divider.
            holder.menuText.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        }
        holder.nameText.text = bean?.desc
    }


    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    fun setData(list: List<MakeFriendsData.ListOptionsEntity>?) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * Each lookup ends in !!, so the item_meetfilters layout must contain every one of these ids.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById<TextView>(R.id.tv_name_item_meet_filter)!!
        var menuText: TextView = itemView.findViewById<TextView>(R.id.tv_menu_item_meet_filter)!!
        var lineView: View = itemView.findViewById<View>(R.id.line_item_meet_filter)!!
        var rootLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.root_location_item_meet_filter)!!
        var locationLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_location_item_meet_filter)!!
        var locationText: TextView = itemView.findViewById<TextView>(R.id.tv_location_item_meet_filter)!!
        var againLocationLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_again_location_item_meet_filter)!!
        var recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_item_meet_filter)!!
    }

    /**
     * One dialog for the whole adapter, shared by every habitation row binding.
     */
    private var addressDialog: AddressDialog? = null

}
