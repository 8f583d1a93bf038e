package app.maps;

import java.util.List;

import app.model.RouteLeg;

/** The server's answer for a route request: one leg per route found, or null. */
public final class RoutesResponse {
    public List<RouteLeg> routes;
}
