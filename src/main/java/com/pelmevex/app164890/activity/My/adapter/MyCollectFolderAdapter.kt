/*
 * Binds each collect folder entity into a row showing its name and total count, with the default
 * marker shown only when isDefault equals 1. A tap on the row's menu frame passes the entity and
 * the row's position to itemClickListener, which the owner sets after construction.
 */
package com.pelmevex.app164890.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app164890.R
import com.qianfanyun.base.entity.my.CollectFolderEntity
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

class MyCollectFolderAdapter :
    BaseQuickAdapter<CollectFolderEntity>(R.layout.item_collect_folder, arrayListOf()) {

    /*
    func：溢出菜单点击回调
    parm1：数据模型
    parm2：位置
    */
    var itemClickListener: ((data: CollectFolderEntity, position: Int) -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = "${item.total}"

        // Only the value 1 counts as default; 0 or any other value hides the marker with GONE, so
        // it takes no layout space.
        if (item.isDefault == 1){
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        } else{
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }

        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // rows that moved after earlier removals.
            itemClickListener?.invoke(item, helper.adapterPosition)
        }
    }
}
