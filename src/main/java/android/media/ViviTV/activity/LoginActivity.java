package android.media.ViviTV.activity;

/** Placeholder until its screen issue lands: the screen the start opens. */
public class LoginActivity extends BaseActivity {
}
