/*
 * Supplies API-layer objects from an ApiComponent on each get(): case id 0 wraps the component's
 * ApiService in a new ApiHolder, and every other id returns the ApiService itself.
 */
package app.localization;

import javax.inject.Provider;
import app.flow.ApiHolder;

import app.api.ApiComponent;

import app.connection.ApiService;

public final class BundleSwitchProvider implements Provider {
    public final int caseId;
    public final ApiComponent module;

    public BundleSwitchProvider(ApiComponent module, int caseId) {
        this.caseId = caseId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                ApiService apiService = module.getApiService();
                return new ApiHolder(apiService);
            default:
                return module.getApiService();
        }
    }
}
