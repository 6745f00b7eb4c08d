package unnamed;

/** The detail of the episode the player shows (kept by the player, not yet read). */
public class EpisodeDetail {
}
