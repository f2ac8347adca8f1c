/*
 * Turns a synced EmSyncMessage into a QfMessage: subclasses pick messages in accepts and build
 * results in convert, and buildQfMessage offers a shared mapping. That mapping derives the numeric
 * fields, copies named ext keys under new names via putExtValue, then merges every other ext entry
 * through copyExtras. Group targets come from GroupNameCache, so an unfilled cache leaves them
 * empty.
 */
package com.pelmevex.app164890.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app164890.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.AtMessageHelper
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

abstract class SyncMessageConverter {
    /**
     * 判断是否接受该消息
     */
    abstract fun accepts(emMessage: EmSyncMessage): Boolean

    /**
     * 转换成QfMessage消息
     */
    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    fun buildQfMessage(emMessage: EmSyncMessage): QfMessage {
        // msgType 0 maps to chatType 1 and any other value maps to 2, which takes the group branch
        // below.
        val chatType = if (emMessage.msgType == 0) 1 else 2
        var messageType = 1
        // Unknown types keep 1, and files share 2 with images; for example, "video" gives 4.
        when (emMessage.type) {
            "txt" -> messageType = 1
            "img" -> messageType = 2
            "audio" -> messageType = 3
            "video" -> messageType = 4
            "loc" -> messageType = 5
            "cmd" -> messageType = 0
            "file" -> messageType = 2
        }
        // Direction 0 gives sendStatus 1, else 0; isRead() of 1 gives readStatus 2, else 1.
        val sendStatus = if (emMessage.msgDirection == 0) 1 else 0
        val readStatus = if (emMessage.isRead() == 1) 2 else 1
        val status = emMessage.status
        val timestamp = emMessage.msgTime
        var content = ""
        // Only text messages get content, taken from the body's msg field.
        when (emMessage.type) {
            "txt" -> {
                content = emMessage.body.getString("msg")
            }
        }
        val fromId = emMessage.from
        var toId = emMessage.to
        if (chatType == 2) {
            toId = GroupNameCache.getGroupName(toId)
        }
        val ext = JSONObject()
        putExtValue(ext, emMessage, "from_uid", "fromid")
        putExtValue(ext, emMessage, "from_nickname", "from")
        putExtValue(ext, emMessage, "from_avatar", "fheadimg")
        ext["to_uid"] = toId
        putExtValue(ext, emMessage, "to_avatar", "theadimg")
        if (chatType == 1) {
            putExtValue(ext, emMessage, "to_nickname", "to")
        } else {
            putExtValue(ext, emMessage, "group_name", "groupname")
            putExtValue(ext, emMessage, "group_avatar", "groupimage")
            if (messageType == 1) {
                ext["group_at"] = AtMessageHelper.parseAt(content)
            }
        }
        // Runs last, so an ext key matching a name set above, such as group_at, replaces that
        // value.
        copyExtras(emMessage, ext)
        // Status 2 stays 2 and any other status becomes 3.
        return QfMessage(
            emMessage.msgId, chatType,
            fromId, toId, messageType,
            if (status == 2) 2 else 3, readStatus,
            timestamp, content, ext.toJSONString(), sendStatus
        )
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) {
            emMessage.ext.getString(key)
        } else {
            ""
        }
    }

    fun putExtValue(
        ext: JSONObject,
        message: EmSyncMessage,
        qfExtName: String,
        emMessageName: String,
    ) {
        val value = getExtString(message, emMessageName)
        if (value.isNotEmpty()) {
            ext[qfExtName] = value
        }
    }

    // 复制其余扩展字段，JSON字符串会被解析为对象
    fun copyExtras(message: EmSyncMessage, jsonObject: JSONObject) {
        val ignoreList =
            listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        val messageExt = message.ext
        for ((key, value) in messageExt) {
            if (ignoreList.contains(key)) {
                continue
            }
            // JSON-valid strings are stored parsed, so {"a":1} becomes a nested object; other
            // values are copied as they are.
            if (value is String && JSONValidator.from(value).validate()) {
                jsonObject[key] = JSON.parse(value.toString())
            } else {
                jsonObject[key] = value
            }
        }
    }
}
