package unnamed;

/** A pending lookup of an episode's streams (kept by the player, not yet read). */
public class EpisodeQuery {
}
