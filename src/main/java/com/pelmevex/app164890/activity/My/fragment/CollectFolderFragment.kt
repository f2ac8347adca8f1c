/*
 * Shows the user's collect folders in a pull-to-refresh list fed by MyCollectFolderViewModel. init
 * registers on the event bus and maps load states to the load service. It then builds the adapter,
 * where a row tap opens the folder's items and the menu frame opens a dialog, and finally observes
 * folder data and starts the first load. Edit, remove and move events each reload the list, and
 * the folder-data observer stops the refresh spinner when new data arrives.
 */
package com.pelmevex.app164890.activity.My.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.My.CollectFolderItemsActivity
import com.pelmevex.app164890.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app164890.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app164890.databinding.FragmentCollectFolderBinding
import com.qianfanyun.base.base.BaseBindingFragment
import com.qianfanyun.base.base.kt.LoadStatus
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent
import com.qianfanyun.base.entity.event.my.MoveCollectFolderEvent
import com.qianfanyun.base.entity.event.my.RemoveCollectEvent
import com.pelmevex.app164890.util.EventBusHelper
import com.qianfanyun.base.wedgit.dialog.collect.CollectFolderMenuDialog

/*
func：我的收藏文件夹列表
*/
class CollectFolderFragment :
    BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {

    /**
     * Created in init; onFolderItemClick dereferences it with !!, so row taps rely on init having
     * run.
     */
    var adapter: MyCollectFolderAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getInstance().unregister(this)
    }

    override fun init() {
        EventBusHelper.getInstance().register(this)
        mBinding.swipeRefreshLayout.apply {
            setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light
            )
            setOnRefreshListener { refreshFolders() }
        }

        // Each LoadStatus switches the load service to the matching view, and Error also passes
        // its code on.
        mViewModel.getLoadState().observe(this) {
            when (it) {
                is LoadStatus.Loading -> mLoadService.showLoading()
                is LoadStatus.Success -> mLoadService.showSuccess(false)
                is LoadStatus.Error -> mLoadService.showFailed(false, it.code)
                is LoadStatus.Empty -> mLoadService.showEmpty(false)
            }
        }

        adapter = MyCollectFolderAdapter().apply {
            setOnRecyclerViewItemClickListener { view, position ->
                onFolderItemClick(view, position)
            }
        }

        // Delete from the menu dialog removes the row locally at the position captured when the
        // menu was tapped, without asking the view model to reload.
        adapter?.itemClickListener = { entity, position ->
            val folderMenuDialog = CollectFolderMenuDialog(entity)
            folderMenuDialog.setOnDeleteListener {
                adapter?.remove(position)
            }

            folderMenuDialog.show(childFragmentManager, "")

        }

        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        // The list is fully replaced here for both the first load and later refreshes, and the
        // pull-to-refresh spinner is turned off.
        mViewModel.getFolderData().observe(this) {
            adapter?.setNewData(it)
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        // The first load is started only after both observers are attached.
        mViewModel.loadFolders()
    }

    private fun refreshFolders() {
        mViewModel.loadFolders()
    }

    private fun onFolderItemClick(view: View, position: Int) {
        // The position indexes straight into the adapter data, so position 2 opens the third
        // folder.
        val entity = adapter!!.data[position]
        val intent =
            Intent(mContext, CollectFolderItemsActivity::class.java).apply {
                // The folder's id and name travel to the items screen under these extra keys.
                putExtra("favorite_id", entity.id)
                putExtra("favorite_name", entity.name)
            }
        startActivity(intent)
    }

    fun onEvent(event: EditCollectFolderEvent) {
        // Only the edit event shows the spinner before reloading. Remove and move events reload
        // without changing it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.loadFolders()
    }

    fun onEvent(event: RemoveCollectEvent) {
        mViewModel.loadFolders()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        mViewModel.loadFolders()
    }

}
