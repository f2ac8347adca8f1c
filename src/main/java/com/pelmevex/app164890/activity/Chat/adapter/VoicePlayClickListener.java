/*
 * Toggles playback of one voice message through a single MediaPlayer kept in a static field, so
 * starting any message releases whichever one was playing. The adapter's playingMessageId and
 * isVoicePlaying fields are the shared record of what is playing: play reads them to choose
 * between stopping and switching, and stop clears them. One listener is made per row, with its
 * message and unread mark, and a tap runs play.
 */
package com.pelmevex.app164890.activity.Chat.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

/**
 * Plays a voice message when its row is tapped, from the local file or its address; a second tap
 * on the playing message stops it. Playing hides the row's unread mark.
 */
public class VoicePlayClickListener implements View.OnClickListener {

    private static MediaPlayer player;
    private final QfMessage message;
    private final ImageView voiceIcon;
    private final View unreadView;
    private final ChatActivityAdapter adapter;
    /**
     * When true, tapping the message that is already playing restarts it instead of only stopping
     * it.
     */
    private boolean fromReference;

    public VoicePlayClickListener(QfMessage message, ImageView voiceIcon, View unreadView, ChatActivityAdapter adapter, boolean unread) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadView = unreadView;
        this.adapter = adapter;
        if (unreadView != null) {
            unreadView.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setFromReference(boolean fromReference) {
        this.fromReference = fromReference;
    }

    @Override
    public void onClick(View v) {
        play();
    }

    public void play() {
        // This is read before stop(), which clears playingMessageId; read after, it would always
        // be false.
        boolean playing = message.getId().equals(adapter.playingMessageId);
        stop();
        if (playing && !fromReference) {
            return;
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        // The local file wins; the URL is used only when local_path is null or empty.
        String source = TextUtils.isEmpty(content.getLocal_path()) ? content.getUrl() : content.getLocal_path();
        player = new MediaPlayer();
        try {
            player.setDataSource(source);
            // When the clip ends, stop() releases the player and marks the adapter idle.
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
        } catch (Exception e) {
            stop();
            return;
        }
        adapter.playingMessageId = message.getId();
        adapter.isVoicePlaying = true;
        adapter.setOnMessageListener(this);
        if (unreadView != null) {
            unreadView.setVisibility(View.INVISIBLE);
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        adapter.playingMessageId = null;
        adapter.isVoicePlaying = false;
    }
}
