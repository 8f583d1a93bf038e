package service;

/** The app's core service as the application graph provides it (di.SwitchingProvider kind 0). */
public interface CoreService {
}
