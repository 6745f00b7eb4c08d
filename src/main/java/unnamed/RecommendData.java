package unnamed;

/** The home's recommendation data, handed to the home screen through DataCache under "tjlist". */
public class RecommendData {
}
