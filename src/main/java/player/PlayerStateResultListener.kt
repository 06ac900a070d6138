/*
 * Applies choices delivered as a fragment result: a series to switch to, a playback speed, a video
 * quality and an audio track. requestKey is ignored and each bundle key is checked on its own, so
 * one bundle may carry several choices, applied in that order. Speed, quality and audio changes
 * are also reported to amplitudeStats. A series switch starts a streams-then-ads load chain that
 * ends in SeriesStreamsLoadedObserver.
 */
package player

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.analytics.toQualityProperty
import app.download.VideoQuality
import app.model.PlayerListItem
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import innova.films.android.tv.utils.PlayerSettings
import innova.films.android.tv.utils.amplitude.properties.SwitchAudiotrackProperties
import innova.films.android.tv.utils.amplitude.properties.SwitchQualityProperties
import innova.films.android.tv.utils.amplitude.properties.SwitchSpeedProperties
import io.realm.Realm
import model.Item

class PlayerStateResultListener(val fragment: PlayerFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.containsKey("series")) {
            fragment.playerActivity.hideSeasons()
            val selectedSeries = bundle.getParcelable<PlayerListItem>("series")
            if (selectedSeries != null) {
                // Streams for the selected series are requested with the current film's slug;
                // RetryPlaybackAction exits the player if it is invoked.
                fragment.viewModel.loadFilmStreams(
                    fragment.viewModel.currentFilm?.slug,
                    selectedSeries.seriesId,
                    StreamsRequestCallback(fragment, selectedSeries),
                    RetryPlaybackAction(fragment),
                )
            }
        }
        if (bundle.containsKey("player_speed")) {
            val speed_ = bundle.getFloat("player_speed")
            fragment.setPlaybackSpeed(speed_)
            fragment.viewModel.amplitudeStats.trackEventWithProps(8, SwitchSpeedProperties(speed_))
        }
        if (bundle.containsKey("player_quality")) {
            // The int is an index into VideoQuality.entries, so 0 picks the first entry and an
            // out-of-range value throws.
            var quality_ = VideoQuality.entries[bundle.getInt("player_quality")]
            // The run block yields Unit, so the default-quality fallback applies only when
            // currentFilm is null. The Realm write is skipped while the realm is null or closed,
            // and its outcome is ignored.
            fragment.viewModel.currentFilm?.run {
                // Persist the chosen quality for this film
                val item = Item(this.filmId, quality_.toString())
                val realm = fragment.viewModel.realm
                if (realm != null && !realm.isClosed) {
                    realm.executeTransactionAsync(
                        Realm.Transaction { it.insertOrUpdate(item) },
                        Realm.Transaction.OnSuccess { },
                        Realm.Transaction.OnError { },
                    )
                }
            } ?: run {
                quality_ = PlayerSettings.defaultPlayQuality
            }
            fragment.applyQuality(quality_)
            // The event carries fragment.selectedQuality as read after applyQuality, not quality_
            // itself.
            fragment.viewModel.amplitudeStats.trackEventWithProps(
                6,
                SwitchQualityProperties(fragment.selectedQuality.toQualityProperty()),
            )
        }
        if (bundle.containsKey("player_audiotrack")) {
            val trackName = bundle.getString("player_audiotrack")
            trackName?.let { qualityName ->
                val groups = fragment.player?.currentTrackGroups
                val videoTracks = mutableListOf<TrackGroup>()
                var trackGroup: TrackGroup? = null
                if (groups != null) {
                    // Keeps the groups whose first format has an audio MIME type plus a non-null
                    // id and language.
                    for (trackIndex in 0 until groups.length) {
                        val renderer = groups[trackIndex]
                        val type = renderer.getFormat(0).sampleMimeType
                        val language = renderer.getFormat(0).language
                        val name = renderer.getFormat(0).id
                        if (type != null && type.startsWith("audio") && name != null && language != null) {
                            videoTracks.add(groups[trackIndex])
                        }
                    }
                    // The bundle value is matched against Format.id; when ids repeat, the last
                    // matching group wins.
                    trackGroup = videoTracks.lastOrNull { q: TrackGroup -> qualityName == q.getFormat(0).id }
                    val index = trackGroup?.let(groups::indexOf)
                    if (index != null) {
                        // Force the chosen audio group through a track selection override
                        val player = fragment.player!!
                        // The override selects track 0 of that group and replaces any earlier
                        // override for the same track type.
                        player.trackSelectionParameters = player.trackSelectionParameters
                            .buildUpon()
                            .setOverrideForType(TrackSelectionOverride(groups[index], ImmutableList.of(0)))
                            .build()
                    }
                }
                val selectedQuality = trackGroup?.getFormat(0)
                selectedQuality?.label?.let {
                    fragment.viewModel.amplitudeStats.trackEventWithProps(7, SwitchAudiotrackProperties(it))
                }
                // With no player or no matching id this becomes null, and no override is applied
                // and no event is sent.
                fragment.selectedAudio.current = selectedQuality
            }
        }
    }
}
