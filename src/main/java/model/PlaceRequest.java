package model;

/** The request sent for one place's details; sent as JSON. */
public final class PlaceRequest {
}
