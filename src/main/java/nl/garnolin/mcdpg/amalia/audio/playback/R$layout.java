package nl.garnolin.mcdpg.amalia.audio.playback;

/**
 * Layout IDs; inflate() uses mcdpg_fragment_audio_player, so that layout must contain every view
 * bind() requires.
 */
public final class R$layout {
  public static int mcdpg_activity_podcast_for_auth_gate_resolver = 2131624094;

  public static int mcdpg_fragment_audio_player = 2131624106;
}
