package unnamed;

/** The player's episode panel (kept by the player, not yet read). */
public class EpisodePanel {
}
