package converter

import com.pelmevex.app164890.qfim.entity.EmSyncMessage
import com.pelmevex.app164890.qfim.sync.SyncMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Turns a synced message of one type into a QfMessage. */
open class TypeConverter(private val type: String) : SyncMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == type

    override fun convert(emMessage: EmSyncMessage): QfMessage = buildQfMessage(emMessage)
}

class TextConverter : TypeConverter("txt")

class CmdConverter : TypeConverter("cmd")

class ImageConverter : TypeConverter("img")

class FileConverter : TypeConverter("file")

class AudioConverter : TypeConverter("audio")

/** The types no other converter takes ("video", "loc", unknown ones). */
class FallbackConverter : TypeConverter("") {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type !in listOf("txt", "cmd", "img", "file", "audio")
}
