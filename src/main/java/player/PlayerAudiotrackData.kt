/*
 * Mutable holder for the selected audio format and all available formats.
 */
package player

import com.google.android.exoplayer2.Format as m_2

data class PlayerAudiotrackData(var current: m_2?, var list: MutableList<m_2>?)
