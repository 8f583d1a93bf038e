package app.screens;

import app.api.ApiService;
import app.context.ScreenContext;

/** A screen registry's current state: the screen context its screens are built in and the API their actions call. */
public class ScreenState {
    public final ScreenContext resourceHolder;
    private final ApiService apiService;

    public ScreenState(ScreenContext resourceHolder, ApiService apiService) {
        this.resourceHolder = resourceHolder;
        this.apiService = apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
