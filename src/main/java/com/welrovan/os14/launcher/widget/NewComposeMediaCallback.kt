/*
 * Keeps a NewComposeWidgetView in step with a media session. The title goes to songTv, the artist
 * goes to singerTv, and the playback state drives musicButton's selected flag. Null metadata or
 * state leaves the views unchanged.
 */
package com.welrovan.os14.launcher.widget

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState

class NewComposeMediaCallback(val composeWidgetView: NewComposeWidgetView) : MediaController.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadata?) {
        super.onMetadataChanged(metadata)
        metadata?.let {
            val title = it.getString(MediaMetadata.METADATA_KEY_TITLE)
            val artist = it.getString(MediaMetadata.METADATA_KEY_ARTIST)
            composeWidgetView.singerTv?.text = artist
            composeWidgetView.songTv?.text = title
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        super.onPlaybackStateChanged(state)
        state?.let {
            // The button is selected only while playing; any other state, including paused or
            // buffering, deselects it.
            if (it.state == PlaybackState.STATE_PLAYING) {
                composeWidgetView.musicButton?.isSelected = true
            } else {
                composeWidgetView.musicButton?.isSelected = false
            }
        }
    }
}
