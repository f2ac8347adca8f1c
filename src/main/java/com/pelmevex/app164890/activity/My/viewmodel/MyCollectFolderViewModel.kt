/*
 * Loads the user's collect folders and exposes two read-only LiveData streams: one holds the
 * folder list, the other the load status. loadFolders can be called again to reload. It reports
 * Loading only while no list has arrived yet, so a reload keeps the old list on screen until a new
 * result or error comes in.
 */
package com.pelmevex.app164890.activity.My.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CashApi
import callback.ApiCallback
import com.qianfanyun.base.base.kt.BaseViewModel
import com.qianfanyun.base.base.kt.LoadStatus
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import network.ApiManager
import retrofit2.Call

/** The user's collect folders (CashApi.getCollectFolders) and how their load stands. */
class MyCollectFolderViewModel : BaseViewModel() {

    /**
     * Both fields are changed only inside loadFolders. Observers get them through the getters as
     * read-only LiveData.
     */
    private val loadState = MutableLiveData<LoadStatus>()
    private val folderData = MutableLiveData<List<CollectFolderEntity>>()

    fun getLoadState(): LiveData<LoadStatus> = loadState

    fun getFolderData(): LiveData<List<CollectFolderEntity>> = folderData

    fun loadFolders() {
        // A null value means no list has arrived yet. Only then does the view get Loading. A
        // reload shows no Loading state.
        if (folderData.value == null) loadState.value = LoadStatus.Loading
        ApiManager.getInstance().create(CashApi::class.java).getCollectFolders()
            .enqueue(object : ApiCallback<BaseEntity<List<CollectFolderEntity>>>() {
                override fun onSuc(data: BaseEntity<List<CollectFolderEntity>>) {
                    // The status is set before the list, so observers see Empty or Success before
                    // the new list arrives. Both a null and an empty list give Empty, and the
                    // result is still stored.
                    loadState.value = if (data.data.isNullOrEmpty()) LoadStatus.Empty else LoadStatus.Success
                    folderData.value = data.data
                }

                override fun onOtherRet(data: BaseEntity<List<CollectFolderEntity>>, ret: Int) {
                    // A non-success return code becomes Error with that code. The list keeps its
                    // last value.
                    loadState.value = LoadStatus.Error(ret)
                }

                override fun onFail(call: Call<BaseEntity<List<CollectFolderEntity>>>, t: Throwable, httpCode: Int) {
                    // A network failure reports the HTTP code instead of a return code.
                    loadState.value = LoadStatus.Error(httpCode)
                }
            })
    }
}
