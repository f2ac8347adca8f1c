/*
 * Picks a converter for each synced message by asking every registered converter in list order and
 * returning what the last accepting one produced.
 */
package com.pelmevex.app164890.qfim.sync

import com.pelmevex.app164890.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.AudioConverter
import converter.CmdConverter
import converter.FallbackConverter
import converter.FileConverter
import converter.ImageConverter
import converter.TextConverter

object SyncMessageRouter {
    var converters: MutableList<SyncMessageConverter> = mutableListOf()
    var fallbackConverter = FallbackConverter()

    init {
        converters.add(TextConverter())
        converters.add(CmdConverter())
        converters.add(ImageConverter())
        converters.add(FileConverter())
        converters.add(AudioConverter())
        converters.add(FallbackConverter())
    }

    // 依次匹配，以最后一个接受该消息的转换器结果为准
    fun dispatch(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        // All converters are tried, not just the first match, so a later acceptance overwrites an
        // earlier result; if none accepts, null is returned.
        converters.forEach {
            if (it.accepts(emMessage)) {
               qfMessage = it.convert(emMessage)
            }
        }
        return qfMessage
    }
}
