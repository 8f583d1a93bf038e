package mappers;

import api.ApiResponse;

import vehicles.Vehicle;

/** Reads a vehicle from an API answer. */
public interface VehicleMapper {
    Vehicle map(ApiResponse response);
}
