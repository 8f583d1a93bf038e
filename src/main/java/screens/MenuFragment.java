package screens;

import androidx.fragment.app.Fragment;

/** The side menu screen; its entries depend on the app configuration. */
public final class MenuFragment extends Fragment {
    public AppConfig config;

    public AppConfig appConfig() {
        return config;
    }
}
