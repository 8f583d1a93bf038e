package tipping;

import tipsapi.TipsService;

/** Holds the tips service for the use case that changes tips (service is a tipsapi.TipsService). */
public final class TipsServiceWrapper {
    public final Object service;

    public TipsServiceWrapper(TipsService service) {
        this.service = service;
    }
}
