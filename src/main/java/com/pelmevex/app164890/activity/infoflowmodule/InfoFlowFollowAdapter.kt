/*
 * Feeds a single follow-feed row into a module-based list. The adapter reports one item of a fixed
 * view type with a linear layout and hands the whole InfoFollowEntity to InfoFlowFollowViewHolder.
 * The holder also gets this adapter, the shared delegate adapter, the recycled view pool and a
 * listener whose delete callback removes that user from the delegate adapter. updateLike changes
 * the held entity's like flag and count in place.
 */
package com.pelmevex.app164890.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app164890.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import com.wangjing.utilslibrary.StringUtils
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter
import follow.FollowUserHelper

class InfoFlowFollowAdapter(
    private val mContext: Context,
    var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: InfoFlowDelegateAdapter
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {
    /**
     * Exactly one row, even while data is null.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getEntity(): InfoFollowEntity? {
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        return InfoFlowFollowViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false))
    }

    override fun onBindViewHolder(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        // A new listener is built on each bind, and only deletion does anything: it passes the uid
        // on to the delegate adapter.
        holder.bindData(mContext, data, mFragmentManager, this, mDelegateAdapter, recycledViewPool, object: FollowUserHelper.OnFollowUserListener{
            override fun onFollow(id: Int) {
            }

            override fun onDeleteUser(uid: Int) {
                mDelegateAdapter.deleteUserWithId(uid)
            }
        })
    }

    /**
     * Changes the entity only and asks for no redraw. Example: like_num "5" with isLike 1 becomes
     * "6", and with any other value becomes "4". An empty or non-numeric count is treated as 0, so
     * a like gives "1" and an unlike leaves it unchanged.
     */
    fun updateLike(isLike: Int) {
        data?.set_like(isLike)
        var likeNum = 0
        if (!data?.getLike_num().isNullOrEmpty() && StringUtils.isNumber(data?.getLike_num())) {
            likeNum = Integer.parseInt(data!!.getLike_num()!!)
        }
        if (isLike == 1) {
            data?.setLike_num((likeNum + 1).toString())
        } else if (likeNum > 0) {
            data?.setLike_num((likeNum - 1).toString())
        }
    }
}
